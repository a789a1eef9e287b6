package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

/** Kotlin's emptyList() as the shrunk files read it: X. */
public final class y71 {
    public static final List X = EmptyList.INSTANCE;

    private y71() {
    }
}
