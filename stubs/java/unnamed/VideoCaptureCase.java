/* Stands for CameraX's VideoCapture (not served): records the bound camera through its recorder. */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class VideoCaptureCase extends CameraUseCase {
    public final VideoRecorder recorder;

    VideoCaptureCase(VideoRecorder recorder, MutableOptions options) {
        super(options);
        this.recorder = recorder;
    }

    public Recording startRecording(FileOutputOptions output) {
        BoundCamera camera = requireCamera();
        recorder.begin();
        return new Recording(camera, output);
    }

    /** One clip being recorded; stop writes it. */
    public final class Recording {
        private final BoundCamera camera;
        private final FileOutputOptions output;
        private final long startedAt = SystemClock.elapsedRealtime();
        private final List<Bitmap> frames = new ArrayList<>();

        Recording(BoundCamera camera, FileOutputOptions output) {
            this.camera = camera;
            this.output = output;
            frames.add(camera.frame(rotationDegrees()));
        }

        /** Ends the recording and returns the clip's length in milliseconds. */
        public long stop() throws IOException {
            long duration = SystemClock.elapsedRealtime() - startedAt;
            for (long t = 100; t < duration; t += 100) {
                frames.add(camera.frame(rotationDegrees()));
            }
            return recorder.finish(output, frames, duration);
        }
    }
}
