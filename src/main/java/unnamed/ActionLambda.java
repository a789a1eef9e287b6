package unnamed;

import kotlin.Unit;

/**
 * TutorialScreens' blocks that capture nothing, chosen by kind. 23 is the illustration's semantics:
 * cleared and left empty, so accessibility services skip the picture (the title says the step).
 * 24 draws the frame's shadow, 4 below it. 25 marks a step's title as a heading.
 */
public final class ActionLambda implements ActionFunction, UnaryBlock {
    public final byte kind;

    public ActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        if (kind == 24) {
            DrawScope scope = (DrawScope) receiver;
            scope.drawRect(-72057594037927936L, Float.floatToRawIntBits(scope.toPx(4.0f)) & 0xffffffffL, scope.getSize(), 0.2f);
        } else if (kind == 25) {
            ((SemanticsReceiver) receiver).heading = true;
        }
        return Unit.INSTANCE;
    }
}
