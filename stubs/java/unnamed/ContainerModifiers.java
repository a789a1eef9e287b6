/* Stand-in for Compose's graphicsLayer modifier (the stand-in draws nothing, so the block is kept only). */
package unnamed;

public class ContainerModifiers {
    public static ModifierChain graphicsLayer(Modifier modifier, Object block) {
        return ModifierElement.chain(modifier).then(new ModifierElement());
    }
}
