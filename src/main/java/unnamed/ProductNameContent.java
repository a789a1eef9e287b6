/*
 * Emits a name row through the composer. A padded outer box with a translucent background holds an
 * inner box. The inner box shows the label as a faded placeholder when text is empty, followed by
 * the caller's content. After the inner box, phase selects a marker: a spinner for CHECKING,
 * nothing for EMPTY, and otherwise an available or unavailable icon on a coloured background. The
 * public fields are read on every executed pass, and text must be non-null because its length is
 * read.
 */
package unnamed;

import app.jalvero.android.floss.R;

import uniffi.yo.ProductText;
import uniffi.yo.YoNamePhase;

public final class ProductNameContent implements ContentFunction {
    public NodeKey style;
    public String label;
    public YoNamePhase phase;
    public boolean active;
    public String text;

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2)o;
        final UiComposer composer = (UiComposer)o2;
        final int intValue = (int)o3;
        final Bias2D endAlignment = MediaHelper.endAlignment;
        int n;
        // When bits 0x6 of the incoming flags are clear, the composer decides whether content
        // changed: 4 for changed, 2 for unchanged, merged into the flags. Flags 0 with unchanged
        // content give n = 2.
        if ((intValue & 0x6) == 0x0) {
            if (composer.changed(content)) {
                n = 4;
            }
            else {
                n = 2;
            }
            n |= intValue;
        }
        else {
            n = intValue;
        }
        // The second argument is false only when n & 0x13 equals 0x12. With n = 2 it is true,
        // while n = 0x12 passes false and may lead to skipToGroupEnd.
        if (composer.shouldExecute(n & 0x1, (n & 0x13) != 0x12)) {
            final OrientedAlignment horizontal = LayoutModifiers.horizontal;
            final long tint = ColorValues.withAlpha(-4294967296L, 0.16f);
            final ShapeValue shape = BasicShapes.rect;
            final ModifierSet k = PaddingUtils.padding(BackgroundModifier.background(horizontal, tint, shape), 0.0f, 14.0f, 1);
            final Bias2D startAlignment = MediaHelper.startAlignment;
            final MeasureRule c = OverrideSupport.boxMeasurePolicy(startAlignment, false);
            final int hash = Long.hashCode(composer.compoundKeyHash);
            final HeapModel localMap = composer.currentLocalMap();
            final ModifierSet c2 = ChannelArrayKt.materialize(composer, k);
            ComposeNodeInfo.companion.getClass();
            // Each box follows the same order: start a reusable node, create it when inserting or
            // reuse the existing one otherwise, then set measure policy, locals, key hash and
            // modifier. The matching end(true) closes it.
            composer.startReusableNode();
            final boolean inserting = composer.inserting;
            final NodeConstructor constructor = DocumentScope.nodeConstructor;
            if (inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final SetterKey setPolicy = MediaHelper.TYPE_14_HOLDER;
            DebugLog.set(setPolicy, composer, c);
            final SetterKey setLocals = MediaHelper.TYPE_13_HOLDER;
            DebugLog.set(setLocals, composer, localMap);
            final SetterKey setHash = MediaHelper.TYPE_15_HOLDER;
            DebugLog.set(setHash, composer, hash);
            DebugLog.applyDefaults(composer);
            final SetterKey setModifier = MediaHelper.TYPE_12_HOLDER;
            DebugLog.set(setModifier, composer, c2);
            final MediaHelper boxScope = MediaHelper.boxScope;
            final ModifierSet modifierSet = LayoutModifiers.heightIn(PaddingUtils.padding(horizontal, 44.0f, 0.0f, 2), 34.0f, 0.0f, 2);
            final MeasureRule c4 = OverrideSupport.boxMeasurePolicy(startAlignment, false);
            final int hash2 = Long.hashCode(composer.compoundKeyHash);
            final HeapModel localMap2 = composer.currentLocalMap();
            final ModifierSet c5 = ChannelArrayKt.materialize(composer, modifierSet);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            DebugLog.set(setPolicy, composer, c4);
            DebugLog.set(setLocals, composer, localMap2);
            ComposeHelpers.updateKeyHash(hash2, composer, setHash, composer);
            DebugLog.set(setModifier, composer, c5);
            // An empty text shows the label with its style recoloured to 0.45 alpha. Each branch
            // opens and closes its own replace group with a distinct key.
            if (this.text.length() == 0) {
                composer.startReplaceGroup(1718356765);
                TextComponent.text(this.label, horizontal, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, NodeKey.copy(this.style, ColorValues.withAlpha(-4294967296L, 0.45f), 0L, null, null, 0L, 0L, null, 16777214), composer, 48, 24576, 114684);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1718496110);
                composer.end(false);
            }
            // Content receives only bits 0xE of the flags, which carry the change bits computed
            // above.
            content.invoke(composer, n & 0xE);
            // Closes the inner box, so the status marker below sits in the outer box aligned to
            // its end.
            composer.end(true);
            final ModifierCompanion modifier = ModifierCompanion.empty;
            // Each of the three phase branches opens a replace group with its own key, so
            // switching phase replaces the marker rather than reusing it.
            if (this.phase == YoNamePhase.CHECKING) {
                composer.startReplaceGroup(-109214572);
                LoadingSpinner.draw(LayoutModifiers.size(PaddingUtils.paddingEdges(boxScope.align(modifier, endAlignment), 0.0f, 0.0f, 14.0f, 0.0f, 11), 22.0f), -4294967296L, 2.0f, 0, 0.0f, composer, 432, 56);
                composer.end(false);
            }
            else if (this.phase != YoNamePhase.EMPTY) {
                composer.startReplaceGroup(827769327);
                // active chooses between two packed colour values for the marker's background.
                final ModifierSet k2 = BackgroundModifier.background(LayoutModifiers.size(PaddingUtils.paddingEdges(boxScope.align(modifier, endAlignment), 0.0f, 0.0f, 14.0f, 0.0f, 11), 24.0f), this.active ? -57201710182957056L : -216397632241664L, shape);
                final MeasureRule c6 = OverrideSupport.boxMeasurePolicy(startAlignment, false);
                final int hash3 = Long.hashCode(composer.compoundKeyHash);
                final HeapModel localMap3 = composer.currentLocalMap();
                final ModifierSet c7 = ChannelArrayKt.materialize(composer, k2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                }
                else {
                    composer.useNode();
                }
                DebugLog.set(setPolicy, composer, c6);
                DebugLog.set(setLocals, composer, localMap3);
                ComposeHelpers.updateKeyHash(hash3, composer, setHash, composer);
                DebugLog.set(setModifier, composer, c7);
                IconAsset icon;
                String s;
                // The available label is read through the composer inside its group. The
                // unavailable text is fetched after that group closes, without the composer.
                if (this.active) {
                    icon = PaddingUtils.availableIcon();
                    composer.startReplaceGroup(1414070325);
                    s = StringResources.stringResource(R.string.ui_available, composer);
                    composer.end(false);
                }
                else {
                    icon = DatabaseFactory.unavailableIcon();
                    composer.startReplaceGroup(1414071698);
                    composer.end(false);
                    s = ProductTexts.text(ProductText.NAME_UNAVAILABLE);
                }
                IconComposables.icon(icon, s, LayoutModifiers.size(modifier, 17.0f), -4294967296L, composer, 3456, 0);
                composer.end(true);
                // Closes the marker box first with end(true), then its replace group with
                // end(false).
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-108380920);
                composer.end(false);
            }
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
