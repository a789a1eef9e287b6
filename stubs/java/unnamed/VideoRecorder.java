/*
 * Stands for CameraX's Recorder (not served): records one clip at a time into a file. The plain
 * camera has no encoder, so a clip is a small MP4 whose movie header carries the recorded length and
 * whose media data holds the camera's frames as JPEG, one for each 100 ms.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class VideoRecorder {
    public final RecorderConfig config;
    public RecordingState state = RecordingState.IDLING;

    VideoRecorder(RecorderConfig config) {
        this.config = config;
    }

    public VideoQuality quality() {
        return ((VideoSpec) config.video).qualityChoice.choose();
    }

    synchronized void begin() {
        if (state != RecordingState.IDLING) {
            throw new IllegalStateException("A recording is already in progress: " + state);
        }
        state = RecordingState.RECORDING;
    }

    /** Writes the clip; its length is capped by the output's duration limit, its frames by the size limit. */
    synchronized long finish(FileOutputOptions output, List<Bitmap> frames, long durationMillis) throws IOException {
        state = RecordingState.STOPPING;
        try {
            if (output.durationLimitMillis > 0) {
                durationMillis = Math.min(durationMillis, output.durationLimitMillis);
            }
            ByteArrayOutputStream media = new ByteArrayOutputStream();
            for (Bitmap frame : frames) {
                if (output.fileSizeLimit > 0 && media.size() + 1024 > output.fileSizeLimit) {
                    break;
                }
                frame.compress(Bitmap.CompressFormat.JPEG, 80, media);
            }
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(output.file))) {
                out.writeInt(24);
                out.writeBytes("ftypisom");
                out.writeInt(0);
                out.writeBytes("isommp41");
                out.writeInt(8 + 108);
                out.writeBytes("moov");
                out.writeInt(108);
                out.writeBytes("mvhd");
                out.writeInt(0);
                out.writeInt(0);
                out.writeInt(0);
                out.writeInt(1000);
                out.writeInt((int) durationMillis);
                out.writeInt(0x00010000);
                out.writeShort(0x0100);
                out.write(new byte[10]);
                int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
                for (int value : matrix) {
                    out.writeInt(value);
                }
                out.write(new byte[24]);
                out.writeInt(1);
                out.writeInt(8 + media.size());
                out.writeBytes("mdat");
                media.writeTo(out);
            }
            return durationMillis;
        } finally {
            state = RecordingState.IDLING;
        }
    }
}
