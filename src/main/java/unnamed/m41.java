package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's mapped sequence as the shrunk files build it: each item of b through the function c. */
public final class m41 implements sf0 {
    public final byte kind;
    public Sequence b;
    public Function1 c;

    public m41(byte kind) {
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        return SequencesKt.map(b, c).iterator();
    }
}
