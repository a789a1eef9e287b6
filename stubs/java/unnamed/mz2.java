/* Stand-in: a name of Compose's Modifier (see Modifier). */
package unnamed;

public interface mz2 extends Modifier {
    /** then, as the obfuscated files call it. */
    default mz2 d(Modifier other) {
        return then(other);
    }
}
