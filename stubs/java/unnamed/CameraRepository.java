/*
 * Stands for CameraX's CameraRepository (not served): the cameras CameraManager lists, less those
 * with no lens facing and those the application's camera limiter excludes.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CameraRepository {
    public final Cameras cameras;

    CameraRepository(List<CameraDetails> cameras) {
        this.cameras = new Cameras(Collections.unmodifiableList(cameras));
    }

    static CameraRepository scan(Context context, LensSelector limiter) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        List<CameraDetails> found = new ArrayList<>();
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || (limiter != null && limiter.lensFacing != facing)) {
                    continue;
                }
                Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                found.add(new CameraDetails(id, characteristics, facing, maxZoom != null ? maxZoom : 1.0f));
            }
        } catch (CameraAccessException e) {
            // This stub reports a failure to list cameras as an unchecked IllegalStateException
            // from scan. CameraX's CameraRepository.init reports camera setup failures as its
            // checked InitializationException instead.
            throw new IllegalStateException("CameraManager failed to list cameras", e);
        }
        return new CameraRepository(found);
    }

    public static final class Cameras {
        private final List<CameraDetails> list;

        Cameras(List<CameraDetails> list) {
            this.list = list;
        }

        public List<CameraDetails> list() {
            return list;
        }
    }
}
