package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable bodies of the tutorial; {@code kind} selects one. 0 is TutorialHeader's surface: the
 * steps' pager ({@link #primary} its state, {@link #secondary} the scope the dots scroll it in) and
 * its page dots. 13 is StepTitle's restart block ({@link #primary} the step, {@link #secondary} the
 * modifier).
 */
public final class ArrivalTask implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object primary;
    public Object secondary;

    public ArrivalTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 13) {
            TutorialScreens.StepTitle((TutorialStep) primary, (Modifier) secondary, composer, 1);
            return Unit.INSTANCE;
        }
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScopeOwner pagerState = (ScopeOwner) primary;
            int pageCount = TutorialScreens.TUTORIAL_STEPS.size();
            PagerContent content = new PagerContent();
            content.pageCount = pageCount;
            VarHandle.storeStoreFence();
            PagerComposables.HorizontalPager(pagerState, LayoutModifiers.horizontal, null, null, null, null, false, null, null, null,
                    null, MessageFormatter.composableLambda(-1571836763, content, composer), composer, 48);
            int currentPage = pagerState.currentPage() % pageCount;
            PagerIndicatorContent onDotClick = new PagerIndicatorContent((byte) 2);
            onDotClick.scope = (CoroutineScope) secondary;
            onDotClick.pagerState = pagerState;
            onDotClick.currentPage = currentPage;
            TutorialScreens.PageIndicator(pageCount, currentPage, ModifierCompanion.INSTANCE, onDotClick, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
