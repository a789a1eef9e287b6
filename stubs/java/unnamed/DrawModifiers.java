/* Stand-in for Compose's drawWithContent and offset { } modifiers (the stand-in draws and places nothing). */
package unnamed;

public class DrawModifiers {
    public static ModifierChain drawWithContent(Modifier modifier, Object onDraw) {
        return ModifierElement.chain(modifier).then(new ModifierElement());
    }

    public static ModifierChain offset(Object offset) {
        return new ModifierElement();
    }

    public static ModifierChain drawBehind(Modifier modifier, Object onDraw) {
        return ModifierElement.chain(modifier).then(new ModifierElement());
    }
}
