/* Stand-in: a name of Compose's Alignment.Horizontal (see HorizontalBias). */
package unnamed;

public interface HorizontalAlign {
}
