package unnamed;

import java.security.KeyStore;

import uniffi.yo.UniffiLib;

/**
 * The first value of a SynchronizedLazy, chosen by kind: 4 the loaded Android keystore, 18 the
 * table of which friend flag sets (blocked 1, request 2, gone 4) count as active, which is only
 * the set with none of them; 3 the cleaner of the yo bindings.
 */
public final class LazyInitializer implements Task {
    public final byte kind;

    public LazyInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                return UniffiLib.createCleaner();
            case 4: {
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    return keyStore;
                } catch (Exception e) {
                    // As in Kotlin, a checked exception goes to the caller unchanged.
                    throw LazyInitializer.<RuntimeException>sneakyThrow(e);
                }
            }
            default: {
                boolean[] active = new boolean[8];
                active[0] = true;
                return active;
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
