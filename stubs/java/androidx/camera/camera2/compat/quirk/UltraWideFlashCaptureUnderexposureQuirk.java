/* Stands for CameraX's UltraWideFlashCaptureUnderexposureQuirk (not served): a device quirk, found only on the devices it names. */
package androidx.camera.camera2.compat.quirk;

import unnamed.Quirk;

public final class UltraWideFlashCaptureUnderexposureQuirk implements Quirk {}
