/* Stand-in: Compose Material's Button (see Buttons) under an obfuscated name, as g. */
package unnamed;

public class br extends Buttons {
    public static void g(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, border, content, composer, changed, defaults);
    }
}
