package unnamed;

/** CoroutineLauncher under the name some files launch through. */
public final class Launcher extends CoroutineLauncher {
    private Launcher() {
    }
}
