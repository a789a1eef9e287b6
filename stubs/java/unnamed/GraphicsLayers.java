/* Stand-in: Compose's graphicsLayer modifier under a name some files call (see ContainerModifiers). */
package unnamed;

public class GraphicsLayers {
    public static ModifierChain graphicsLayer(Modifier modifier, Object block) {
        return ContainerModifiers.graphicsLayer(modifier, block);
    }
}
