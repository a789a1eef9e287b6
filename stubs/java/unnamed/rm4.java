/* Stand-in: TextFieldDefaults.colors under an obfuscated name (the text colours given; the rest left default). */
package unnamed;

public final class rm4 {
    public static bx4 v(long focusedText, long unfocusedText, long disabledText, Composer composer, int defaults) {
        return new bx4(focusedText, unfocusedText, disabledText);
    }
}
