/* Stand-in: a name of Compose's FontFamily (see TextFont). */
package unnamed;

public interface TypefaceFamily {
}
