/*
 * Builds a VideoView for a local file and wires its playback callbacks to shared state. createView
 * copies the fields into locals and publishes the new view through readyState before the source is
 * set. It then attaches prepared, error and completion listeners, each filled with the state it
 * updates. The caller's argument must be an Android Context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.VideoView;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.List;

public final class VideoViewFactory implements Text {
    public File videoFile;
    public MutableValue readyState;
    public MutableValue errorState;
    public MutableValue completionState;
    public ProgressHolder progressState;
    public MutableValue playingState;
    public MutableValue preparedState;
    public AccountRecovery callbacks;
    public Resources resources;
    public Task listener;
    public long duration;
    public List errorListeners;
    public List preparedListeners;
    public List completionListeners;
    public int seekPosition;
    public LifecycleHolder lifecycleOwner;

    @Override
    public Object createView(Object context) {
        File videoFile = this.videoFile;
        MutableValue readyState = this.readyState;
        MutableValue errorState = this.errorState;
        MutableValue completionState = this.completionState;
        ProgressHolder progressState = this.progressState;
        MutableValue playingState = this.playingState;
        MutableValue preparedState = this.preparedState;
        AccountRecovery videoViewModel = this.callbacks;
        Resources resources = this.resources;
        Task listener = this.listener;
        long duration = this.duration;
        List errorListeners = this.errorListeners;
        List preparedListeners = this.preparedListeners;
        List completionListeners = this.completionListeners;
        int seekPosition = this.seekPosition;
        LifecycleHolder lifecycleOwner = this.lifecycleOwner;
        VideoView videoView = new VideoView((Context) context);
        // Marks the surface as secure, which keeps its content out of screenshots and off
        // non-secure displays.
        videoView.setSecure(true);
        // Published before the URI and listeners are set, so observers can see the view before
        // preparation starts.
        readyState.setValue(videoView);
        videoView.setVideoURI(Uri.fromFile(videoFile));
        VideoPreparedListener preparedListener = new VideoPreparedListener();
        preparedListener.view = videoView;
        preparedListener.errorState = errorState;
        preparedListener.completionState = completionState;
        preparedListener.progressState = progressState;
        preparedListener.playingState = playingState;
        preparedListener.preparedState = preparedState;
        // Orders the listener's field writes before the view gets a reference to it; the same
        // pattern repeats below.
        VarHandle.storeStoreFence();
        videoView.setOnPreparedListener(preparedListener);
        MediaErrorListener errorListener = new MediaErrorListener();
        errorListener.viewModel = videoViewModel;
        errorListener.resources = resources;
        errorListener.content = listener;
        // The error listener gets readyState, the same holder the new view was just stored in.
        errorListener.state = readyState;
        errorListener.delay = duration;
        // The three listener lists are passed on as given, without being copied.
        errorListener.errors = errorListeners;
        errorListener.pending = preparedListeners;
        errorListener.history = completionListeners;
        VarHandle.storeStoreFence();
        videoView.setOnErrorListener(errorListener);
        VideoCompletionListener completionListener = new VideoCompletionListener();
        // The completion listener carries only the seek position and the lifecycle holder.
        completionListener.seekPosition = seekPosition;
        completionListener.lifecycleOwner = lifecycleOwner;
        VarHandle.storeStoreFence();
        videoView.setOnCompletionListener(completionListener);
        return videoView;
    }
}
