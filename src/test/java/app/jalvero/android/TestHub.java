package app.jalvero.android;

import hub.HubServer;

import keystore.AndroidKeyStoreProvider;
import org.robolectric.RuntimeEnvironment;
import unnamed.AccountRecovery;
import unnamed.ServerConfig;
import unnamed.ThemeHolder;
import uniffi.yo.YoKt;

/**
 * The hub stand-in for tests: started once per JVM on 127.0.0.1, its URL in the {@code yo.hub.url}
 * property that ServerConfig reads (and in ServerConfig.url, in case it was read before). The
 * property, not a static field, marks it started, since each Robolectric sandbox loads its own copy
 * of this class.
 */
public final class TestHub {
    private TestHub() {}

    public static String url() {
        synchronized (System.class) {
            String url = System.getProperty("yo.hub.url");
            if (url == null) {
                try {
                    url = HubServer.start();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                System.setProperty("yo.hub.url", url);
            }
            ServerConfig.url = url;
            // The native core keeps one transport callback table, the last one registered; each Robolectric
            // sandbox loads the bindings again, so the caller's sandbox registers its own before it talks to the hub.
            uniffi.yo.uniffiCallbackInterfaceHttpTransport.INSTANCE.register$app(uniffi.yo.UniffiLib.INSTANCE);
            return url;
        }
    }

    private static AccountRecovery last;

    /**
     * The app's controller as the program builds it (ThemeHolder.get), once the device's keystore and this hub are set up.
     * The previous test's controller is ended first, so its loops don't poll the hub beside this one's.
     */
    public static AccountRecovery controller() {
        if (last != null) kotlinx.coroutines.CoroutineScopeKt.cancel(last.scope, null);
        AndroidKeyStoreProvider.install();
        YoKt.useHub(url(), false);
        return last = ThemeHolder.get(RuntimeEnvironment.getApplication());
    }
}
