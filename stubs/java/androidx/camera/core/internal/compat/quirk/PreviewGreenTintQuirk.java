/* Stands for CameraX's PreviewGreenTintQuirk (not served): a device quirk, found only on the devices it names. */
package androidx.camera.core.internal.compat.quirk;

import unnamed.Quirk;

public final class PreviewGreenTintQuirk implements Quirk {}
