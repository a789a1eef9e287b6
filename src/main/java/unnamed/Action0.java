package unnamed;

/** Task (Kotlin's Function0) under the name the screens take callbacks by. */
public interface Action0 extends Task {
}
