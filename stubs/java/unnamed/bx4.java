/* Stand-in for Compose Material's TextFieldColors under an obfuscated name (kept only). */
package unnamed;

public record bx4(long focusedText, long unfocusedText, long disabledText) {
}
