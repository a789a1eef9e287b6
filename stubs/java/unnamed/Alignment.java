/* Stand-in for Compose's Alignment: where a child sits in its parent (the stand-in lays nothing out). */
package unnamed;

public interface Alignment {
}
