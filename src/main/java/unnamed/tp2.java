package unnamed;

/** The main dispatcher holder (mw1) as the shrunk files reach it: a. */
public final class tp2 {
    public static final mw1 a = new mw1();

    private tp2() {
    }
}
