/*
 * The clip a long hold on a friend's row records (CameraViewState.handle): close() ends the
 * recording and hands the file to the hold's task; closing it again does nothing.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class Handle {
    private final VideoCaptureCase.Recording recording;
    private final File file;
    private final FriendHoldTask task;
    private boolean closed;

    Handle(VideoCaptureCase.Recording recording, File file, FriendHoldTask task) {
        this.recording = recording;
        this.file = file;
        this.task = task;
    }

    public void close() {
        if (closed) return;
        closed = true;
        Uri uri = null;
        long durationMs = 0L;
        try {
            durationMs = recording.stop();
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            Log.w("YoCamera", "Recording failed", e);
        }
        task.video(uri, durationMs);
    }
}
