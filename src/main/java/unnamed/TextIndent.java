/*
 * Immutable pair of first-line and rest-line indents held as raw long units; they are compared
 * with TextUnitUtils.equalsRaw and printed through TextUnitUtils.format, and DEFAULT holds zero
 * for both.
 */
package unnamed;

public final class TextIndent {

    public static final TextIndent DEFAULT = new TextIndent(Units.of(0), Units.of(0));
    public final long firstLine;
    public final long restLine;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) o;
        final long firstLine = textIndent.firstLine;
        if (!TextUnitUtils.equalsRaw(this.firstLine, firstLine)) {
            return false;
        }
        return TextUnitUtils.equalsRaw(restLine, textIndent.restLine);
    }

    @Override
    public final int hashCode() {
        TextUnitKind[] kinds = TextUnitUtils.precomputed;
        // Combines the two as 31 × hash(firstLine) + hash(restLine), so the order of the fields
        // matters to the result.
        int hashCode = Long.hashCode(this.firstLine);
        return Long.hashCode(this.restLine) + (hashCode * 31);
    }

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("TextIndent(firstLine=", TextUnitUtils.format(firstLine),
                ", restLine=", TextUnitUtils.format(restLine), ")");
    }
}
