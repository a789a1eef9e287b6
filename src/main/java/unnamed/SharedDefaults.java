/*
 * Holds two process-wide values: a SharedHelper built at class load and a lazily computed value
 * from Initializer kind 4.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SharedDefaults {
    public static final SharedHelper sharedHelper;
    public static final LazyValue cachedValue = Token.lazy(new Initializer((byte) 4));

    static {
        SharedHelper helper = new SharedHelper();
        VarHandle.storeStoreFence();
        sharedHelper = helper;
    }
}
