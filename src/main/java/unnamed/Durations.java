package unnamed;

/** Client timeouts and intervals: a count of seconds checked and turned into milliseconds. */
public final class Durations {
    private Durations() {
    }

    public static int duration(long seconds, String name) {
        if (seconds < 0L) throw new IllegalStateException(name + " < 0");
        long millis = seconds * 1000L;
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large");
        return (int) millis;
    }
}
