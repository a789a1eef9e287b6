package unnamed;

/** Kotlin's Continuation as the shrunk files name it. */
public interface ln0 extends StateHolder2 {
}
