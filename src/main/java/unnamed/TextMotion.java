/*
 * Identifies text motion by a kind number and an animated flag, with two shared constants;
 * instances compare by both fields, so any equal instance behaves like the matching constant.
 */
package unnamed;

public final class TextMotion {
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);

    public final int kind;
    public final boolean animated;

    public TextMotion(int kind, boolean animated) {
        this.kind = kind;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof TextMotion)) return false;
        TextMotion _o = (TextMotion)_other;
        if (this.kind != _o.kind) return false;
        if (this.animated != _o.animated) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int _h = Integer.hashCode(this.kind) * 31;
        return Boolean.hashCode(this.animated) + _h;
    }

    @Override
    public final String toString() {
        // A fresh TextMotion(2, false) still prints Static; any pair matching neither constant,
        // such as (1, false), prints Invalid.
        if (equals(STATIC)) return "TextMotion.Static";
        if (equals(ANIMATED)) return "TextMotion.Animated";
        return "Invalid";
    }
}
