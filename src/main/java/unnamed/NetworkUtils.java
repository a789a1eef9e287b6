package unnamed;

import android.os.Trace;

/** Android's Trace under the name the camera code calls it by. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    /**
     * Compose's rememberSaveable(inputs) { init() }: one value per call site, made again when the
     * inputs change. The stand-in's compositions live as long as their activity, so nothing is saved.
     */
    public static Object rememberSaved(Object[] inputs, Object init, Composer composer, int changed) {
        boolean inputsChanged = composer.changed(java.util.Arrays.asList(inputs));
        Object value = composer.rememberedValue();
        if (inputsChanged || value == qj0.a) {
            value = ((kotlin.jvm.functions.Function0) init).invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
