/* Stand-in for Compose's ImageVector / Painter, the icon a row or button shows. */
package unnamed;

public interface IconSource {
}
