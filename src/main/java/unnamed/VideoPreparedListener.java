package unnamed;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * A received video is ready (VideoViewFactory): its player is published for the mute switch
 * (MuteAudioCoroutine), the error and end marks clear, the position starts at 0 and it plays.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public VideoView view;
    public MutableValue errorState;
    public MutableValue completionState;
    public ProgressHolder progressState;
    public MutableValue playingState;
    public MutableValue preparedState;

    @Override
    public void onPrepared(MediaPlayer player) {
        preparedState.setValue(player);
        errorState.setValue(Boolean.FALSE);
        completionState.setValue(Boolean.FALSE);
        progressState.set(0f);
        view.start();
        playingState.setValue(Boolean.TRUE);
    }
}
