package unnamed;

/** Kotlin's Function0 as the shrunk files give it: a() is its invoke. */
public interface io1 extends Action0, ActionRunnable {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
