package unnamed;

import kotlin.jvm.functions.Function0;

import uniffi.yo.UniffiLib;

/**
 * The initializers of the app's lazy values, told apart by id: 3 makes the cleaner of the yo
 * bindings.
 */
public final class LazyInitializer implements Function0<Object> {
    private final byte id;

    public LazyInitializer(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 3:
                return UniffiLib.createCleaner();
            default:
                throw new IllegalArgumentException("no lazy initializer " + id);
        }
    }
}
