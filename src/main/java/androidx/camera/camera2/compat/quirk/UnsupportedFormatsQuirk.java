package androidx.camera.camera2.compat.quirk;

import unnamed.Quirk;

/**
 * Quirk denoting that on certain devices, specific formats are not supported.
 */
public final class UnsupportedFormatsQuirk implements Quirk {
}
