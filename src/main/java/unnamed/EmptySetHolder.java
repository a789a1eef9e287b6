package unnamed;

import java.util.Set;

import kotlin.collections.EmptySet;

/** Kotlin's emptySet() under the name some files read it by. */
public final class EmptySetHolder {
    public static final Set INSTANCE = EmptySet.INSTANCE;

    private EmptySetHolder() {
    }
}
