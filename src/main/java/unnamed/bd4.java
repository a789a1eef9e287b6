package unnamed;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence operations as the shrunk files call them: P drop, R take, Q joinToString. */
public final class bd4 {
    private bd4() {
    }

    public static vc4 P(Sequence sequence, int count) {
        Sequence dropped = SequencesKt.drop(sequence, count);
        return () -> dropped.iterator();
    }

    public static Sequence R(Sequence sequence, int count) {
        return SequencesKt.take(sequence, count);
    }

    public static String Q(Sequence sequence, String separator) {
        return SequencesKt.joinToString(sequence, separator, "", "", -1, "...", null);
    }
}
