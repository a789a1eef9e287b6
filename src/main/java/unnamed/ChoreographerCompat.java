/*
 * Looks up Handler.createAsync by reflection during class initialization, to build an asynchronous
 * handler on the main looper. Any failure is caught and turned into a ResultFailure, so class
 * initialization itself does not throw.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public abstract class ChoreographerCompat {
    public static final int ASYNC_FLAG;
    private static volatile Choreographer choreographer;

    static {
        ASYNC_FLAG = 0;
        Object result;
        try {
            result = new HandlerHolder(createHandler(Looper.getMainLooper()));
        } catch (Throwable e) {
            result = CommonFunctions.failure(e);
        }
        // The holder is null when the lookup failed and the handler otherwise.
        HandlerHolder holder = (HandlerHolder) (result instanceof ResultFailure ? null : result);
    }

    public static final Handler createHandler(Looper looper) {
        try {
            Class[] parameterTypes = {Looper.class};
            // The receiver is null because createAsync is static. Any reflection failure, such as
            // the method being missing, is rethrown unchanged as an unchecked throw.
            Object handler = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
            return (Handler) handler;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable passes through as it is. The declared
        // return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
