/* Stand-in: Compose Material's Button (see Buttons) under a name some files call. */
package unnamed;

public class Chat extends Buttons {
    public static void run(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, shape, colors, border, content, composer, changed, defaults);
    }
}
