package androidx.camera.core.internal.compat.quirk;

import unnamed.Quirk;

/**
 * Quirk denoting that the device does not support simultaneous RAW and JPEG capture.
 */
public final class SimultaneousRawJpegNotSupportedQuirk implements Quirk {
}
