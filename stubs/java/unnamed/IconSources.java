/* Stand-in: Compose's Icons.Default (see IconDefaults) under a name some files call. */
package unnamed;

public class IconSources extends IconDefaults {
}
