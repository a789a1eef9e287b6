package unnamed;

/** ln0 (Kotlin's Continuation) under the other name some files use. */
public interface nn0 extends ln0 {
}
