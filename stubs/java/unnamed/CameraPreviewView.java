/* Stands for CameraX's PreviewView (not served): a view that shows the frames the preview hands it. */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class CameraPreviewView extends ImageView {
    public Bitmap frame;

    public interface FrameSink {
        void onFrame(Bitmap frame);
    }

    public CameraPreviewView(Context context) {
        super(context);
    }

    public FrameSink getSurfaceProvider() {
        return frame -> new Handler(Looper.getMainLooper()).post(() -> {
            this.frame = frame;
            setImageBitmap(frame);
        });
    }
}
