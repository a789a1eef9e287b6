package unnamed;

import java.util.regex.Matcher;

/** A match found in {@link #input}: the matcher left on it, and the range of the matched characters. */
public final class RegexMatch {
    public final Object matcher;
    public final CharSequence input;

    /** The matched characters' indices, both inclusive (an empty match has last = first - 1). */
    public static final class Range {
        public final int first;
        public final int last;

        Range(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public Range range() {
        Matcher m = (Matcher) matcher;
        return new Range(m.start(), m.end() - 1);
    }
}
