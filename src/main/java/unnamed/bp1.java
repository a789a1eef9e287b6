package unnamed;

/** A composable body with a scope and one argument (Compose's Function4 lambda): scope, argument, composer, changed. */
public interface bp1 {
    Object p(Object scope, Object argument, Object composer, Object changed);
}
