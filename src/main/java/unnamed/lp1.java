package unnamed;

/** io1 (Kotlin's Function0, a() its invoke) under the other name some files use. */
public interface lp1 extends io1 {
}
