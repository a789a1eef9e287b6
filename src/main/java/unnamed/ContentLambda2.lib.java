// Library cases of ContentLambda2 (Compose border drawing, and the default: a clickable, focusable
// anchor box) that no built file constructs, moved here verbatim out of ContentLambda2.invoke's switch.
// Left out of the build (left-out.txt). Kinds: 1, default (any caseId outside 0-9). To bring one back,
// move its lines into the switch of ContentLambda2.java once a built file constructs that kind and the
// names it uses exist.
package unnamed;

final class ContentLambda2Lib {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public byte caseId;

    public final Object invoke(Object o, Object o2) {
        byte b = this.caseId;
        switch (b) {
            case 1: {
                BorderNode node = (BorderNode)this.first;
                Rect bounds = (Rect)this.second;
                CornerShape shape = (CornerShape)this.third;
                FillBrush brush = (FillBrush)this.fourth;
                DrawingScope scope = (DrawingScope)o;
                float width = (Float)o2;
                node.getClass();
                // An empty rect draws nothing; the edges are read first either way.
                boolean rectEmpty = bounds.isEmpty();
                float bottom = bounds.bottom;
                float right = bounds.right;
                float top = bounds.top;
                float left = bounds.left;
                if (!rectEmpty) {
                    // Stroke width, at most half of the smaller side.
                    float stroke = Math.min((float)Math.ceil(width < 0.0f ? 0.0f : width),
                            (float)Math.ceil(bounds.minDimension() / 2.0f));
                    // Example: bounds (0,0)-(100,40) with width 3.2 give min(ceil 3.2, ceil 20) =
                    // 4, so half = 2. A negative width counts as 0.
                    if (stroke < 0.0f) {
                        stroke = 0.0f;
                    }
                    float half = stroke / 2.0f;
                    float insetTop = top + half;
                    // Two floats packed into one long: high bits x, low bits y.
                    long topLeft = (long)Float.floatToRawIntBits(left + half) << 32
                            | Float.floatToRawIntBits(insetTop) & 0xffffffffL;
                    // Masking the low word keeps a negative y bit pattern from sign-extending over
                    // x. For the example, the origin packs (2, 2) and the size packs 96 by 36.
                    long size = (long)Float.floatToRawIntBits(right - left - stroke) << 32
                            | Float.floatToRawIntBits(bottom - top - stroke) & 0xffffffffL;
                    // Fill is chosen when two strokes exceed the smaller side, which rounding up
                    // allows. For example, min dimension 5 with width 10 gives stroke ceil(2.5) =
                    // 3, and 6 > 5.
                    int fill = !(stroke * 2.0f > bounds.minDimension()) ? 0 : one;
                    long radius = shape.radius;
                    StrokeStyle strokeStyle = new StrokeStyle(stroke, 0.0f, 0, 0, 30);
                    if (fill != 0) {
                        DrawingScope.drawRoundRect(scope, brush, bounds.topLeft(), bounds.size(), radius, null, 240);
                    } else if (Float.intBitsToFloat((int)(radius >> 32)) < half) {
                        // The clip is bounds inset by a full stroke on every side, applied with
                        // clip op 0 around a draw of the whole rounded rect.
                        float clipLeft = left + stroke;
                        float clipTop = top + stroke;
                        float clipRight = right - stroke;
                        float clipBottom = bottom - stroke;
                        DrawingContext context = scope.context();
                        long savedSize = context.getSize();
                        // Canvas state is saved here and restored in finally, so the clip is
                        // undone even if drawing throws.
                        context.canvas().save();
                        try {
                            ((DrawTransform)context.transform).clipRect(clipLeft, clipTop, clipRight, clipBottom, 0);
                            DrawingScope.drawRoundRect(scope, brush, bounds.topLeft(), bounds.size(), radius, null, 240);
                        } finally {
                            Formatter.restore(context, savedSize);
                        }
                    } else {
                        // Otherwise strokes the inset rect, with the corner radii shrunk by half
                        // the stroke to follow the inset path.
                        DrawingScope.drawRoundRect(scope, brush, topLeft, size, CornerRadii.shrink(radius, half), strokeStyle, 208);
                    }
                }
                break;
            }
            default: {
                // Runs for any caseId outside 0 to 9. Builds a clickable, focusable box with
                // semantics and key handling bound to state and anchor.
                ViewState state = (ViewState)this.first;
                Anchor anchor = (Anchor)this.second;
                Interactions interactions = (Interactions)this.third;
                TapHandler handler = (TapHandler)this.fourth;
                Session composer = (Session)o;
                int flags = (Integer)o2;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    SemanticsBlock semanticsBlock = new SemanticsBlock((byte)8);
                    semanticsBlock.first = state;
                    semanticsBlock.second = anchor;
                    VarHandle.storeStoreFence();
                    UiModifier semanticsModifier = Semantics.semantics(emptyModifier, semanticsBlock);
                    Object focusCallback = composer.rememberedValue();
                    // The focus callback has no captures, so it is remembered once with no change
                    // keys.
                    if (focusCallback == empty) {
                        focusCallback = new NoOpCallback((byte)15);
                        composer.updateRememberedValue(focusCallback);
                    }
                    UiModifier focused = Focus.focusable(semanticsModifier, false, (Text)focusCallback);
                    KeyHandler keyHandler = new KeyHandler((byte)17);
                    keyHandler.first = state;
                    keyHandler.second = anchor;
                    VarHandle.storeStoreFence();
                    KeyModifier keyModifier = new KeyModifier();
                    keyModifier.handler = keyHandler;
                    VarHandle.storeStoreFence();
                    // The chain runs semantics, then focusable, key handling and indication, then
                    // the clip to the default shape and clickable.
                    UiModifier indicated = Indications.indication(focused.then(keyModifier), interactions);
                    Shapes.INSTANCE.getClass();
                    UiModifier clipped = JsonUtils.clip(indicated, ModifierExtensions.DEFAULT_SHAPE);
                    // The click action is rebuilt when the state or handler instance, or anchor by
                    // equality, changes.
                    boolean changed = composer.changedInstance(state) | composer.changed(anchor) | composer.changedInstance(handler);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == empty) {
                        ClickAction click = new ClickAction((byte)22);
                        onClick = click;
                        click.first = anchor;
                        click.second = handler;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(onClick);
                    }
                    BoxLayouts.box(DelayHelper.clickable(clipped, interactions, null, false, null, null, null, null, (Task)onClick, 508), composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
        }
        return null;
    }
}
