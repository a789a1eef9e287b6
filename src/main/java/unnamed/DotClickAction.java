package unnamed;

/** A page dot's click (TutorialScreens.PageIndicator, kind 0): hands its index to onDotClick. */
public final class DotClickAction implements ActionRunnable {
    public final byte kind;
    public ActionFunction onDotClick;
    public int index;

    public DotClickAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return onDotClick.apply(index);
    }
}
