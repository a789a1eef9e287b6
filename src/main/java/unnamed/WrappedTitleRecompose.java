package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of YoListKt.renderWrappedTitle: runs it again with the same arguments. */
public final class WrappedTitleRecompose implements Function2<Object, Object, Object> {
    public String title;
    public float maxWidth;
    public float startPadding;
    public float endPadding;

    @Override
    public final Object invoke(Object composer, Object force) {
        YoListKt.renderWrappedTitle(title, maxWidth, startPadding, endPadding, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
