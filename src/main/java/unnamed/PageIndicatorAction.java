package unnamed;

import android.content.res.Resources;

import app.jalvero.android.floss.R;

/**
 * The page dots' one description (TutorialScreens.PageIndicator, kind 0, a semantics block):
 * "2 of 4" for the second of four pages.
 */
public final class PageIndicatorAction implements ActionFunction, UnaryBlock {
    public final byte kind;
    public Resources resources;
    public int currentPage;
    public int pageCount;

    public PageIndicatorAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        ((SemanticsReceiver) receiver).contentDescription = resources.getString(R.string.part_of_total, currentPage + 1, pageCount);
        return kotlin.Unit.INSTANCE;
    }
}
