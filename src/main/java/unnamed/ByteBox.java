package unnamed;

/**
 * A group of no-argument lambdas chosen by kind. 11 is the tutorial header pager's page count (one
 * page per tutorial step). UiNodes.CONSTRUCTOR is the layout node constructor's kind, which the
 * Compose stand-in's createNode never calls (it makes its own nodes).
 */
public final class ByteBox implements ActionRunnable {
    public final byte kind;

    public ByteBox(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 11) return TutorialScreens.TUTORIAL_STEPS.size();
        // 3: the default of YoListKt's measurer local: none provided, so each list remembers its own.
        if (kind == 3) return null;
        throw new UnsupportedOperationException("layout nodes are made by the composer");
    }
}
