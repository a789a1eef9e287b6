package unnamed;

/** A remembered long a row's effect keeps between passes (the highest count a draft reached). */
public final class LongHolder {
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public long current() {
        return value;
    }
}
