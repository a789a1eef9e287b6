/*
 * Declares eighteen player callbacks, each with an empty default body, so an implementer overrides
 * only the events it cares about and the rest do nothing.
 */
package unnamed;

/**
 * Because every method has a default, adding a new default callback here leaves existing
 * implementers compiling; an abstract one would force each of them to define it.
 */
public interface PlayerEventListener {
    default void onPlaybackStateChanged(int i) {
    }

    default void onPositionDiscontinuity(PositionInfo positionInfo, PositionInfo positionInfo2, int i) {
    }

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onTimelineChanged(Timeline timeline, int i) {
    }

    default void onPlayerError(PlaybackError playbackError) {
    }

    default void onPlayerErrorChanged(PlaybackError playbackError) {
    }

    default void onIsLoadingChanged(boolean z) {
    }

    default void onPlayWhenReadyChanged(int i, boolean z) {
    }

    default void onDeviceVolumeChanged(int i, boolean z) {
    }

    default void onRepeatModeChanged(int i) {
    }

    default void onAvailableCommandsChanged(PlayerCommands playerCommands) {
    }

    default void onEvents(PlayerEvents playerEvents) {
    }

    default void onPlaybackSuppressionReasonChanged(int i) {
    }

    default void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    default void onSurfaceSizeChanged(int i, int i2) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onIsPlayingChanged(boolean z) {
    }
}
