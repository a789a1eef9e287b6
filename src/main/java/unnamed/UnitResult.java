package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under the name some lambdas return it by. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
