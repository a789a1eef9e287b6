package unnamed;

import kotlin.sequences.Sequence;

/** Kotlin's Sequence as the shrunk files name it. */
public interface sf0 extends Sequence<Object> {
}
