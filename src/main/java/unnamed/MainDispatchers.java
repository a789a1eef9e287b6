/*
 * Chooses the main coroutine dispatcher once, when the class loads.
 */
package unnamed;

public abstract class MainDispatchers {
    public static final MainCoroutineDispatcher MAIN_DISPATCHER = initMainDispatcher();

    private static MainCoroutineDispatcher initMainDispatcher() {
        int value = SystemProps.value;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // Reading the property is not allowed; fall back to the default.
        }
        MainCoroutineDispatcher dispatcher;
        // The loaded main dispatcher is used only when the property reads true. A missing,
        // unreadable or other value gives FallbackExecutor, as does a null loaded dispatcher; for
        // example, an unset property yields FallbackExecutor.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = FallbackExecutor.INSTANCE;
        } else {
            SharedDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
            HandlerDispatcher main = MainLoader.dispatcher;
            dispatcher = main;
            HandlerDispatcher immediate = main != null ? main.immediate : null;
            if (dispatcher == null) {
                dispatcher = FallbackExecutor.INSTANCE;
            }
        }
        return dispatcher;
    }
}
