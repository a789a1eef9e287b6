package unnamed;

import java.util.Objects;

/** Kotlin's Pair under the shrunk name the settings read it by: X the first value, Y the second. */
public final class ze3 {
    public final Object X;
    public final Object Y;

    public ze3(Object first, Object second) {
        this.X = first;
        this.Y = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ze3 && Objects.equals(X, ((ze3) other).X) && Objects.equals(Y, ((ze3) other).Y);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(X) * 31 + Objects.hashCode(Y);
    }

    @Override
    public String toString() {
        return "(" + X + ", " + Y + ")";
    }
}
