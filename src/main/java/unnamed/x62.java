package unnamed;

import kotlinx.coroutines.SupervisorKt;

/** kotlinx's SupervisorJob() as the shrunk files call it: e. */
public final class x62 {
    private x62() {
    }

    public static yq4 e() {
        return new yq4(SupervisorKt.SupervisorJob(null));
    }
}
