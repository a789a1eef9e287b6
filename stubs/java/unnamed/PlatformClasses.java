/*
 * Stand-in for the platform notification style classes newer than the android.jar the app builds
 * against (androidx.core reads them by name): callers check the SDK level before asking.
 */
package unnamed;

public final class PlatformClasses {
    private PlatformClasses() {
    }

    public static Class metricStyleClass() {
        return named("android.app.Notification$MetricStyle");
    }

    public static Class progressStyleClass() {
        return named("android.app.Notification$ProgressStyle");
    }

    private static Class named(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
