package androidx.camera.video.internal.compat.quirk;

import unnamed.Quirk;

/**
 * Quirk denoting the {@link android.media.MediaCodec} class will leak a thread when releasing an
 * encoder which has not been started while calling release.
 */
public final class VideoEncoderLeaksThreadOnReleaseWithoutStartQuirk implements Quirk {

    /**
     * Shared instance, so callers can use this one object instead of constructing their own.
     */
    public static final VideoEncoderLeaksThreadOnReleaseWithoutStartQuirk INSTANCE =
            new VideoEncoderLeaksThreadOnReleaseWithoutStartQuirk();
}
