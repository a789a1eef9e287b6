/*
 * Pairs a camera result holder with one shared default state in a ua0; that state is built once,
 * when the class loads.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.lang.invoke.VarHandle;

public abstract class CaptureResultMapper {
    public static final sm1 defaultState;

    static {
        sm1 emptyState = new sm1();
        emptyState.X = new h04(y71.X, null, null, null, null, 62);
        VarHandle.storeStoreFence();
        defaultState = emptyState;
    }

    public static ua0 fromCaptureResult(jb result) {
        // Each call makes a fresh tm1 around result, while every ua0 shares defaultState.
        tm1 resultState = new tm1();
        resultState.X = result;
        CaptureResult captureResult = result.X;
        captureResult.getFrameNumber();
        VarHandle.storeStoreFence();
        captureResult.getFrameNumber();
        return new ua0(defaultState, resultState);
    }
}
