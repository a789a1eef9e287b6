/*
 * A singleton factory that wraps a new Handler, bound to the given looper and callback, inside a
 * HandlerWrapper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE;

    static {
        INSTANCE = new HandlerFactory();
    }

    public final HandlerWrapper createSession(Looper looper, Handler.Callback callback) {
        Object shared = HandlerWrapper.SHARED;
        Handler handler = new Handler(looper, callback);
        HandlerWrapper wrapper = new HandlerWrapper();
        wrapper.handler = handler;
        // The fence makes the handler field visible before the wrapper is returned to other
        // threads.
        VarHandle.storeStoreFence();
        return wrapper;
    }
}
