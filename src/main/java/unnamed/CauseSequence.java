/*
 * Builds values lazily, the way Kotlin's generateSequence does. Each iterator calls seed once to
 * get its first value. Each next then applies step to the value it is about to return, and the
 * walk stops at the first null.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Kotlin's generateSequence(seed) { step(it) }: the seed's value, then each step of the last one,
 * until a step gives null.
 */
public final class CauseSequence implements Sequence {
    public final byte kind;
    public Object seed;
    public Object step;

    public CauseSequence(byte kind) {
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // This runs when the iterator is made, not when the sequence is, so every iteration
            // calls seed again. A null seed gives an empty sequence.
            private Object next = ((Function0) seed).invoke();

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Object next() {
                if (next == null) {
                    throw new NoSuchElementException();
                }
                Object current = next;
                next = ((Function1) step).invoke(current);
                return current;
            }
        };
    }
}
