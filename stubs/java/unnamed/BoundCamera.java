/*
 * Stands for CameraX's Camera (not served): a device camera with the use cases bound to it. It has
 * no sensor, so each frame is a placeholder drawn from the lens, the frame number and the time.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

public final class BoundCamera implements CameraHandle {
    public static final int FRAME_WIDTH = 640;
    public static final int FRAME_HEIGHT = 480;

    public final CameraDetails info;
    public final List<CameraUseCase> useCases;
    private int frameNumber;

    BoundCamera(CameraDetails info, List<CameraUseCase> useCases) {
        this.info = info;
        this.useCases = useCases;
    }

    public CameraInfoBase getInfo() {
        return info;
    }

    @Override
    public CameraInfoHolder info() {
        return new CameraInfoHolder(info);
    }

    @Override
    public CameraControlHolder control() {
        return info.controls;
    }

    /** A placeholder frame: a band of shades that moves with each frame, upright for the rotation. */
    public synchronized Bitmap frame(int rotationDegrees) {
        boolean turned = rotationDegrees % 180 != 0;
        int width = turned ? FRAME_HEIGHT : FRAME_WIDTH;
        int height = turned ? FRAME_WIDTH : FRAME_HEIGHT;
        int base = info.lensFacing == 0 ? 0x305080 : 0x508030;
        int shift = frameNumber++ * 8 + (int) (System.currentTimeMillis() / 40 % 256);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int shade = (y + shift) & 0xFF;
            int color = 0xFF000000 | (base + (shade >> 2) * 0x010101);
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = color;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
