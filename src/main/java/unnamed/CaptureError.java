/*
 * Value type pairing a capture request id with its exception, with equality, hashing and text over
 * both fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * An error from camera capture.
 */
public final class CaptureError {

    public int requestId;

    public m12 imageCaptureException;

    /**
     * The fence orders the two field stores before the returned reference can be published to
     * another thread.
     */
    public static CaptureError create(int requestId, m12 imageCaptureException) {
        CaptureError error = new CaptureError();
        error.requestId = requestId;
        error.imageCaptureException = imageCaptureException;
        VarHandle.storeStoreFence();
        return error;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CaptureError) {
            CaptureError other = (CaptureError) o;
            // imageCaptureException is dereferenced here and in hashCode, so it must be non-null
            // for both to work.
            if (requestId == other.requestId && imageCaptureException.equals(other.imageCaptureException)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (requestId ^ 0xf4243) * 1000003 ^ imageCaptureException.hashCode();
    }

    @Override
    public final String toString() {
        return "CaptureError{requestId=" + requestId + ", imageCaptureException=" + imageCaptureException + "}";
    }
}
