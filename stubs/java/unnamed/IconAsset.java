/* Stand-in: a name of Compose's ImageVector (see k22). */
package unnamed;

public interface IconAsset extends IconSource {
}
