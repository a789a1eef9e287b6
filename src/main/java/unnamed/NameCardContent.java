/*
 * Composable body for an editable name field whose font shrinks to fit the available width. It
 * measures the text at 28sp, scales the size by available width over measured width, and clamps it
 * between 8sp and 28sp. It remembers a semantics lambda keyed on label and a done action keyed on
 * nameValue, then passes both, with a decoration lambda, into a basic text field. When the
 * composer reports nothing to do, it skips to the group end.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import uniffi.yo.YoNamePhase;
import kotlin.Unit;

public final class NameCardContent implements TriFunction {

    public TextMeasuring source;
    public String text;
    public DensityScale style;
    public boolean enabled;
    public Modifier2 modifier;
    public String label;
    public ActionRunnable nameValue;
    public EditableTextState layout;
    public ActionFunction callback;
    public YoNamePhase namePhase;
    public boolean active;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        TextMeasuring source = this.source;
        String text = this.text;
        DensityScale style = this.style;
        boolean enabled = this.enabled;
        Modifier2 modifier = this.modifier;
        String label = this.label;
        ActionRunnable nameValue = this.nameValue;
        EditableTextState layout = this.layout;
        ActionFunction callback = this.callback;
        YoNamePhase namePhase = this.namePhase;
        boolean active = this.active;
        BoxConstraintsScope scope = (BoxConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        // When the caller did not report the scope's change state (bits 1 and 2 clear), ask the
        // composer: 4 marks it changed, 2 unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        // Executes when bit 0 forces it or flags masked with 0x13 differ from 18; exactly 18 lets
        // the composer skip.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            FontFamilyRef family = FontFamilies.DEFAULT;
            long fontSize = TextUnits.sp(28);
            TextStyleSpec baseStyle = new TextStyleSpec(-4294967296L, fontSize, null, family, 0L, 3, 0L, 16744412);
            // Upper 32 bits of the packed measured size are taken as the width.
            int measuredWidth = (int) (TextMeasuring.measure(source, text, baseStyle).size >> 32);
            // Clamped to at least 1 so the fit division cannot divide by zero. Example: 300 px
            // available (maxWidth minus 88, floored at 0) and 400 px measured give 300*28/400 =
            // 21sp; 200 px measured gives 42, clamped to 28; no room gives 0, clamped to 8.
            int width = measuredWidth < 1 ? 1 : measuredWidth;
            // Shrink the 28sp font so the measured text fits the available width, between 8sp and 28sp.
            long fittedSize = TextUnits.pack(4294967296L,
                    FloatMath.coerceIn(style.toPx(((DpValue) FloatMath.maxOf(DpValue.of(scope.maxWidth() - 88.0F + 0.0F),
                            DpValue.of(0.0F))).value) * 28.0F / width, 8.0F, 28.0F));
            // The field is read-only exactly when enabled is false.
            boolean readOnly = !enabled;
            Modifier2 fieldModifier = modifier.then(SizeModifiers.FILL_MAX_WIDTH);
            // The semantics lambda is rebuilt only when label changes or the slot is still empty;
            // otherwise the remembered one is reused across recompositions.
            boolean labelChanged = composer.changed(label);
            Object labelAction = composer.rememberedValue();
            EmptyMarker empty = ComposerSlots.EMPTY;
            if (labelChanged || labelAction == empty) {
                LabelLambda lambda = new LabelLambda((byte) 8);
                labelAction = lambda;
                lambda.label = label;
                // Fence so the lambda's label is written before the lambda is stored in the
                // composer slot.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(labelAction);
            }
            Modifier2 semanticModifier = Semantics.apply(fieldModifier, false, (ActionFunction) labelAction);
            // Only the font size differs from baseStyle; the decoration below still gets the
            // unscaled 28sp style.
            TextStyleSpec fittedStyle = TextStyleSpec.copy(baseStyle, 0L, fittedSize, null, null, 0L, 0L, null, 16777213);
            SolidFill cursorBrush = new SolidFill(-4294967296L);
            KeyboardConfig keyboardOptions = new KeyboardConfig(7, 117);
            boolean actionChanged = composer.changed(nameValue);
            Object doneAction = composer.rememberedValue();
            // Same remember pattern as the label, keyed on nameValue for the keyboard done action.
            if (actionChanged || doneAction == empty) {
                RunnableLambda lambda = new RunnableLambda((byte) 7);
                doneAction = lambda;
                lambda.action = nameValue;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(doneAction);
            }
            ActionFunction onDone = (ActionFunction) doneAction;
            KeyboardHandlers keyboardActions = new KeyboardHandlers(onDone, null, null, 62);
            ProductNameContent decoration = new ProductNameContent();
            decoration.phase = namePhase;
            decoration.active = active;
            decoration.text = text;
            decoration.style = baseStyle;
            decoration.label = label;
            VarHandle.storeStoreFence();
            TextFields.basicTextField(layout, callback, semanticModifier, false, readOnly, fittedStyle, keyboardOptions,
                    keyboardActions, true, 0, 0, null, null, cursorBrush,
                    ComposableLambdas.remember(1375823936, decoration, composer), composer, 102236160, 15880);
        } else {
            // Skipping keeps the composer's group position consistent without emitting the field.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
