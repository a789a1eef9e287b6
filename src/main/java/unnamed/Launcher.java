package unnamed;

/** CoroutineLauncher under the name some files launch through; also Compose's Image (see ImageComposables) as Image. */
public final class Launcher extends CoroutineLauncher {
    private Launcher() {
    }

    public static void Image(Object painter, String contentDescription, Object modifier, Object alignment,
            Object contentScale, float alpha, Composer composer, int changed, int defaults) {
        ImageComposables.image(painter, contentDescription, modifier, composer);
    }
}
