package unnamed;

import java.util.regex.Pattern;

/** A regular expression compiled once (YoListKt.QUANTITY_REGEX): its Pattern. */
public final class RegexHolder {
    public final Pattern pattern;

    public RegexHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
