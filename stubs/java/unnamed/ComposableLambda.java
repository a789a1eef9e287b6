/* Stand-in: Compose's ComposableLambdaImpl (see IconSlot) under a readable name some files make it by. ComposableBlock extends it. */
package unnamed;

public class ComposableLambda extends IconSlot {
    public ComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
