package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * A view model's own coroutine scope (androidx.lifecycle's viewModelScope): made on first use and
 * the same one after, running on the main thread, where one failed child does not cancel the rest.
 */
public final class ViewModelScopes {
    private static final Map<Object, ScopeHandle> scopes = new WeakHashMap<>();

    private ViewModelScopes() {
    }

    public static synchronized ScopeHandle scopeOf(Object viewModel) {
        ScopeHandle scope = scopes.get(viewModel);
        if (scope == null) {
            scope = new ScopeHandle(SupervisorKt.SupervisorJob(null)
                    .plus(Dispatchers.getMain().getImmediate()));
            scopes.put(viewModel, scope);
        }
        return scope;
    }
}
