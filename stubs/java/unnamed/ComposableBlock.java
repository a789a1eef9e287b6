/* Stand-in: Compose's ComposableLambdaImpl (see IconSlot) under another name some files make it by. mi0 extends it. */
package unnamed;

public class ComposableBlock extends ComposableLambda {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
