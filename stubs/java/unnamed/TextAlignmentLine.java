/* Stand-in for Compose's HorizontalAlignmentLine (a text baseline a child can be aligned by; layout ignored). */
package unnamed;

public record TextAlignmentLine(String name) {
}
