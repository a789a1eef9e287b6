package unnamed;

import java.util.regex.Pattern;

/** Kotlin's Regex as the shrunk files give it: X is its compiled Pattern. */
public final class hw3 {
    public final Pattern X;

    public hw3(String pattern) {
        this.X = Pattern.compile(pattern);
    }

    @Override
    public String toString() {
        return X.toString();
    }
}
