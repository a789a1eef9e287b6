/*
 * Stand-in for Compose's rememberComposableLambda: one IconSlot per call site, given the newest
 * body on each pass. Lambdas, LambdaMemo, tv and al are the other names the files call it by.
 */
package unnamed;

public class ComposableLambdas {
    public static mi0 remember(int key, Object block, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == qj0.a) {
            slot = new mi0(key, true, block);
            composer.updateRememberedValue(slot);
        }
        ((IconSlot) slot).block = block;
        return (mi0) slot;
    }

    public static mi0 rememberLambda(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }
}
