package unnamed;

/** Kotlin's Ref.IntRef as the shrunk files give it: X is the shared int. */
public final class cw3 {
    public int X;
}
