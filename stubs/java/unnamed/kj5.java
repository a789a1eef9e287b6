/* Stand-in: Compose's graphicsLayer modifier under an obfuscated name: x (see ContainerModifiers). */
package unnamed;

public final class kj5 {
    public static ModifierChain x(Modifier modifier, Object block) {
        return ContainerModifiers.graphicsLayer(modifier, block);
    }
}
