/*
 * Emits a fixed-size button for an error message when invoked with a composer and a changed
 * bitmask. Public fields are copied into locals, then a modifier is built. When contentPadding is
 * non-null it gets a remembered click handler plus padding; otherwise it is the empty companion
 * modifier. Either one is chained after the base modifier held in colors. A content object is
 * filled from the same fields and wrapped as a composable lambda, which ButtonCore.Button receives
 * together with the sized modifier and a brush built from the scheme's content color.
 */
package unnamed;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ErrorMessageComposable implements SuspendFunction2 {
    public ActionFunction clickAction;
    public Modifier colors;
    /**
     * A non-null value switches invoke to the clickable, padded branch and is also handed to the
     * content as onRetry.
     */
    public IconSlot contentPadding;
    public NodeKey elevation;
    public lc2 enabled;
    public bx4 flagBit;
    public boolean indication;
    public IconSlot interactionSource;
    public ContentPaddingSpec leadingIcon;
    public String modifier;
    public IndicationSpec onRetry;
    public boolean shape;
    public boolean tag;
    public IconSlot textLayout;
    public int textStyle;
    public ec1 trailingIcon;
    public FlowCollectorHolder visible;

    @Override
    public final Object invoke(Object obj, Object changed) {
        Modifier modifier;
        Modifier baseModifier = this.colors;
        IconSlot iconSlot = this.contentPadding;
        bx4 colorScheme = this.flagBit;
        String str = this.modifier;
        ActionFunction actionFunction = this.clickAction;
        boolean tagFlag = this.tag;
        NodeKey nodeKey = this.elevation;
        lc2 enabledValue = this.enabled;
        IndicationSpec indicationSpec = this.onRetry;
        boolean shapeFlag = this.shape;
        int textStyleValue = this.textStyle;
        int indicationFlag = this.indication ? 1 : 0;
        ec1 colors = this.trailingIcon;
        FlowCollectorHolder flowCollectorHolder = this.visible;
        IconSlot textLayoutSlot = this.textLayout;
        IconSlot interactionSlot = this.interactionSource;
        ContentPaddingSpec leadingIconValue = this.leadingIcon;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) changed).intValue();
        // Bit 0 of changed, and whether the low two bits equal 2, decide through the composer
        // whether to emit; when they don't, the whole group is skipped.
        if (composer.T(intValue & 1, (intValue & 3) != 2)) {
            if (iconSlot != null) {
                composer.startReplaceGroup(-2119688641);
                Object nextSlot = composer.nextSlot();
                // The handler is created and stored only when the slot yields pj0.a; otherwise the
                // object already in the slot is reused.
                if (nextSlot == pj0.a) {
                    nextSlot = new ClickActionHandler((byte) 28);
                    composer.updateRememberedValue(nextSlot);
                }
                // Only the second padding argument is nonzero, and it is taken from
                // DispatchKt.current for this composer.
                modifier = PaddingModifier.padding(ClickableModifier.clickable(ModifierCompanion.companion, true, (ActionFunction) nextSlot), 0.0f, DispatchKt.current(composer), 0.0f, 0.0f, 13);
                composer.p(false);
            } else {
                composer.startReplaceGroup(-2119398202);
                composer.p(false);
                modifier = ModifierCompanion.companion;
            }
            Modifier then = baseModifier.then(modifier);
            DebugLog.text(R.string.default_error_message, composer);
            // The button gets 280 by 56 size values on top of the chained modifier.
            Modifier withSizeValues = LayoutModifiers.withSizeValues(then, 280.0f, 56.0f);
            yl4 cursorBrush = new yl4(colorScheme.contentColor);
            ErrorMessageContent errorMessageContent = new ErrorMessageContent();
            errorMessageContent.tag = str;
            errorMessageContent.enabled = tagFlag;
            errorMessageContent.visible = shapeFlag;
            errorMessageContent.colors = colors;
            errorMessageContent.textLayout = flowCollectorHolder;
            errorMessageContent.onRetry = iconSlot;
            errorMessageContent.leadingIcon = textLayoutSlot;
            errorMessageContent.trailingIcon = interactionSlot;
            errorMessageContent.colorScheme = colorScheme;
            errorMessageContent.contentPadding = leadingIconValue;
            // Publishes the content object's field writes before it is shared through the lambda.
            VarHandle.storeStoreFence();
            ButtonCore.Button(str, actionFunction, withSizeValues, tagFlag, nodeKey, enabledValue, indicationSpec, shapeFlag, textStyleValue, indicationFlag, colors, null, flowCollectorHolder, cursorBrush, MessageFormatter.composableLambda(-1189274459, errorMessageContent, composer), composer, 0, 196608, 4096);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
