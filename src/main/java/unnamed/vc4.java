package unnamed;

/** sf0 (Kotlin's Sequence) under the name a dropped sequence is held by. */
public interface vc4 extends sf0 {
}
