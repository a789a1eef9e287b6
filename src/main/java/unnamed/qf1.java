/*
 * Filters a Kotlin sequence lazily. Each call to iterator builds a fresh filter or filterNot view
 * over source, keeping the items whose predicate result equals sendWhen.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's filtered sequence: the items of source for which predicate gives sendWhen. */
public final class qf1 implements sf0 {
    public final Sequence source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public qf1(Sequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        // When sendWhen is false, the items the predicate rejects are kept. No predicate runs
        // until the returned iterator is advanced.
        return (sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate)).iterator();
    }
}
