/*
 * The camera screen's camera (YoCamera): the CameraHolder that binds the lens, and what a hold on a
 * friend's row drives. enqueue starts a hold's capture: until CLIP_AFTER_MS has passed,
 * pendingEntry holds the clip's start and the photo's taking, and a release takes the photo; once
 * the hold lasts longer the clip records (handle) until the release closes it. Beside it the zoom
 * shown (zoomState) and its stops (zoomRatios), a zoom asked for while a row is held (pendingZoom),
 * the drag zoom's base and its one haptic, and the rest posted after a clip (pendingTask).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import uniffi.yo.YoKt;

public final class CameraViewState extends CameraHolder {
    /** A hold shorter than this sends a photo; a longer one records a clip. */
    static final long CLIP_AFTER_MS = 500L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ZoomState zoomState = new ZoomState(1.0f);
    public final MutableValue zoomRatios = MutableStateFactory.create(List.of(1.0));
    public CacheEntry pendingEntry;
    public Handle handle;
    public Runnable pendingTask;
    public Float pendingZoom;
    public boolean zoomPending;
    public Float baseZoom;
    public boolean hapticFired;

    public CameraViewState(Context context) {
        super(context);
    }

    /** Starts a hold's capture for task; without a bound camera there is nothing to capture. */
    public void enqueue(FriendHoldTask task) {
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
        if (imageCapture == null || videoCapture == null) {
            task.done();
            return;
        }
        Runnable clip = () -> {
            pendingEntry = null;
            FileOutputOptions output = new FileOutputOptions();
            output.file = new File(context.getCacheDir(), "clip-" + System.nanoTime() + ".mp4");
            output.durationLimitMillis = YoKt.productVideoLimitMs();
            output.fileSizeLimit = YoKt.productVideoLimitBytes();
            handle = new Handle(videoCapture.startRecording(output), output.file, task);
        };
        ActionFunction photo = new ActionFunction() {
            @Override
            public Object apply(Object ignored) {
                task.photo(imageCapture.takePicture());
                return Unit.INSTANCE;
            }
        };
        pendingEntry = new CacheEntry(clip, photo);
        handler.postDelayed(clip, CLIP_AFTER_MS);
    }

    /** A while after a clip: the zoom the drag raised goes back to 1 and the next drag starts afresh. */
    public void dismiss() {
        pendingTask = null;
        handle = null;
        baseZoom = null;
        hapticFired = false;
        zoomState.setValue(1.0f);
        if (camera != null) camera.control().setZoomRatio(1.0f);
    }
}
