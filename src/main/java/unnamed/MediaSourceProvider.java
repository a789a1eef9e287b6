/*
 * Creates an es from a timeline; the three change callbacks default to doing nothing.
 */
package unnamed;

public interface MediaSourceProvider {
    es createMediaSource(gu2 timeline);
    default void onDrmSessionChanged(oz newSession) {}
    default void onPlaybackChanged(boolean isPlaying) {}
    default void onRepeatModeChanged(int newRepeatMode) {}
}
