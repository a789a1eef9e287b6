/* Stand-in for Compose's WithAlignmentLineElement (Modifier.alignBy(line) in a Row; layout ignored). */
package unnamed;

public final class AlignmentLineElement extends ModifierElement {
    public TextAlignmentLine alignmentLine;
}
