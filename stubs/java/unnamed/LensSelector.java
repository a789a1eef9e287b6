/*
 * Stands for CameraX's CameraSelector (not served): picks the cameras with one lens facing
 * (CameraCharacteristics.LENS_FACING: 0 front, 1 back). PRIMARY is the front lens, ALTERNATE the back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LensSelector {
    public static final LensSelector PRIMARY = new LensSelector(0);
    public static final LensSelector ALTERNATE = new LensSelector(1);

    public final int lensFacing;

    LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LensSelector other && other.lensFacing == lensFacing;
    }

    @Override
    public int hashCode() {
        return lensFacing;
    }

    /** The cameras this selector accepts; none at all is an IllegalArgumentException. */
    public List<CameraDetails> filter(List<CameraDetails> cameras) {
        List<CameraDetails> matches = new ArrayList<>();
        for (CameraDetails camera : cameras) {
            if (camera.lensFacing == lensFacing) {
                matches.add(camera);
            }
        }
        if (matches.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found with lens facing " + lensFacing);
        }
        return matches;
    }
}
