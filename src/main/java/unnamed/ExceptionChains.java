package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** An error's chain of causes, the error first, at most limit of them. */
public final class ExceptionChains {
    private ExceptionChains() {
    }

    public static Sequence causes(Sequence chain, int limit) {
        return SequencesKt.take(chain, limit);
    }
}
