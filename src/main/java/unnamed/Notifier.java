package unnamed;

/**
 * A signal a screen gives when its input is done (the recovery key field, once a key parses); what
 * it was made with runs then, e.g. hiding the keyboard.
 */
public final class Notifier {
    private final Runnable listener;

    public Notifier(Runnable listener) {
        this.listener = listener;
    }

    public static void signal(Notifier notifier) {
        notifier.listener.run();
    }
}
