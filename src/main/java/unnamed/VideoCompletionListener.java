package unnamed;

import android.media.MediaPlayer;

/** A received video played to its end (VideoViewFactory): the viewer steps on from item seekPosition to the next. */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public int seekPosition;
    public LifecycleHolder lifecycleOwner;

    @Override
    public void onCompletion(MediaPlayer player) {
        lifecycleOwner.setIntValue(seekPosition + 1);
    }
}
