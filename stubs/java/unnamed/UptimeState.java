/* Stand-in: Compose's mutableLongStateOf as TutorialScreens makes it (new UptimeState(uptime)); a snapshot state (SnapshotMutableState). */
package unnamed;

public final class UptimeState extends androidx.compose.runtime.SnapshotMutableState {
    public UptimeState(long value) {
        super(value);
    }
}
