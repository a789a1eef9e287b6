/* Stand-in: Compose Material's Icon (see IconComposables) under a name some files call. */
package unnamed;

public class IconContent extends IconComposables {
}
