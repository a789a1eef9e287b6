/*
 * Stand-in for Compose's recompose scope (androidx.compose.runtime.ScopeUpdateScope /
 * RecomposeScopeImpl): endRestartGroup hands it back and the body stores its restart lambda in it.
 * The stand-in recomposes from the root, so the lambda is only kept. Callers name it
 * ScopeUpdateScope, RecomposeScope and yu3; this is the one made.
 */
package unnamed;

public final class UiScope extends RecomposeScope {
}
