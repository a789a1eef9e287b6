package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A tutorial pager's page (PagerScope, page, composer, changed). Pages wrap round every
 * {@link #pageCount}; the pages past the steps' count come first and stay empty (TutorialPager's
 * page 0, on which the dots are hidden too), the others show their step.
 */
public final class PagerContent implements Function4<Object, Object, Object, Object, Object> {
    public int pageCount;

    @Override
    public final Object invoke(Object pagerScope, Object page, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        List steps = TutorialScreens.TUTORIAL_STEPS;
        int step = (Integer) page % pageCount - (pageCount - steps.size());
        if (step >= 0) {
            TutorialScreens.StepContent((TutorialStep) steps.get(step), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
