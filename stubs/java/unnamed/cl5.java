/* Stand-in: a clickable row (see Buttons.clickableRow) under an obfuscated name. */
package unnamed;

public class cl5 extends Buttons {
    public static void f(int changed, int defaults, Object content, Object onClick, Composer composer, Object modifier,
            Object leading, Object trailing, boolean selected) {
        clickableRow(changed, defaults, content, onClick, composer, modifier, leading, trailing, selected);
    }
}
