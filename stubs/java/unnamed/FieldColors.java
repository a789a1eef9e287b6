/* Stand-in for Material3's TextFieldColors: the container colours a field is given (the stand-in draws none). */
package unnamed;

public record FieldColors(long focusedContainer, long unfocusedContainer, long disabledContainer) {
}
