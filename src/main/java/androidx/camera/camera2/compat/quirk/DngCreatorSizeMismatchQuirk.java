package androidx.camera.camera2.compat.quirk;

import unnamed.Quirk;

/**
 * Quirk denoting that DngCreator needs the RAW stream size and the RAW ImageReader size to be
 * exactly equal.
 */
public final class DngCreatorSizeMismatchQuirk implements Quirk {
}
