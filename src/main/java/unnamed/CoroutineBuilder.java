package unnamed;

/** CoroutineLauncher under the name some files launch through. */
public final class CoroutineBuilder extends CoroutineLauncher {
    private CoroutineBuilder() {
    }
}
