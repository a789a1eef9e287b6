package unnamed;

import kotlinx.coroutines.SupervisorKt;

/** kotlinx's SupervisorJob() as the shrunk files call it: e. */
public final class x62 {
    private x62() {
    }

    public static yq4 e() {
        return new yq4(SupervisorKt.SupervisorJob(null));
    }

    private static k22 iconN;

    /** A material icon (Compose's Icons) under its getter's name; the stand-in names it by that. */
    public static k22 n() {
        if (iconN == null) iconN = new k22("x62.n", java.util.List.of());
        return iconN;
    }
}
