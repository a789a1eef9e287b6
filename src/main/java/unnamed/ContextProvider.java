/*
 * Supplies an object chosen by the kind byte fixed at construction, built from the context field,
 * which callers must set before get() because the constructor leaves it null. Kinds 0, 1 and 2
 * give a context service, session or store; every other value returns one shared process-wide
 * instance.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements InstanceProvider {
    public Context context;
    public final byte kind;

    public ContextProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return ContextServices.create(context);
            // Kinds 1 and 2 construct a new object on each call.
            case 1:
                return new ContextSession(context, new SessionOptions());
            case 2:
                return new ContextStore(context);
            default:
                {
                    SharedInstanceCompanion companion = SharedInstance.companion;
                    SharedInstance instance;
                    // Lazily builds the process-wide instance once.
                    synchronized (SharedInstance.class) {
                        // The context of the first caller builds the shared instance; later calls
                        // return it whatever context this provider holds.
                        instance = SharedInstance.instance;
                        if (instance == null) {
                            instance = new SharedInstanceBuilder(context).build();
                            SharedInstance.instance = instance;
                        }
                    }
                    return instance;
                }
        }
    }
}
