/* Stand-in for Material3's TextFieldDefaults.colors as some files call it: the container colours given, the rest left. */
package unnamed;

public final class FieldDefaults {
    public static FieldColors colors(long focusedContainer, long unfocusedContainer, long disabledContainer,
            Composer composer, int defaults) {
        return new FieldColors(focusedContainer, unfocusedContainer, disabledContainer);
    }
}
