/*
 * Stand-in for Compose's KeyboardActions under an obfuscated name: what the IME's actions do
 * (next, search, done ...). A set bit of mask means that action was left out.
 */
package unnamed;

public final class jc2 {
    public final Object onNext;
    public final Object onSearch;
    public final Object onDone;

    public jc2(Object onNext, Object onSearch, Object onDone, int mask) {
        this.onNext = onNext;
        this.onSearch = onSearch;
        this.onDone = onDone;
    }
}
