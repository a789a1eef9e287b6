package unnamed;

/** The app's id, sent to the hub in the Yo-App header of every request. */
public final class AppInfo {
    public static final String ID = "app.jalvero.android";

    private AppInfo() {
    }
}
