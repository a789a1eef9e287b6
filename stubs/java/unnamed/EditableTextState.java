/* Stand-in for Compose's TextFieldValue: the text a field holds (the cursor at its end). */
package unnamed;

public record EditableTextState(String text) {
}
