/* Stand-in for Compose Material's TextFieldColors under an obfuscated name (kept only; the stand-in draws nothing). */
package unnamed;

public final class bx4 {
    public final long focusedText;
    public final long unfocusedText;
    public final long disabledText;
    /** The colour the field's content (cursor) takes. */
    public final long contentColor;

    public bx4(long focusedText, long unfocusedText, long disabledText) {
        this.focusedText = focusedText;
        this.unfocusedText = unfocusedText;
        this.disabledText = disabledText;
        this.contentColor = focusedText;
    }
}
