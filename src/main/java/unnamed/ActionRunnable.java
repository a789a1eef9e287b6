package unnamed;

/** Task (Kotlin's Function0) under the name the files run it by. */
public interface ActionRunnable extends Task {
}
