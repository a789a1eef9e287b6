/*
 * Draws one row of a contact list and the text pieces inside it: a headline or a list of senders,
 * an optional item box, an optional side panel, and accept or decline buttons for a pending
 * request. The text helpers measure and shrink title lines so they fit the 89 dp row. renderYoRow
 * is the entry point. It calls renderSenders or renderList, renderItems, renderTitle and
 * renderActionButton, and all of them share TITLE_STYLE and a measurer from rememberMeasurer.
 * Every restartable renderer follows the same order: open a restart group, fold the composer's
 * change checks into dirty bits, run or skip the body, then register a block that can rerun it
 * with the same arguments.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import uniffi.yo.ListKind;
import uniffi.yo.ListLine;
import uniffi.yo.ListRow;
import uniffi.yo.ListSender;
import uniffi.yo.ProductLanguage;
import uniffi.yo.YoKt;
import kotlin.Unit;

/**
 * Holds only static members. Each renderer takes a Composer plus an int of change bits in which
 * parameter k owns bits 3k+1 to 3k+3, and callers may prefill those bits to spare the callee a
 * comparison.
 */
public abstract class YoListKt {
    /**
     * 24 sp; passed as the size argument whenever TITLE_STYLE is copied for avatars, wrapped
     * titles and item text, and used by renderWrappedTitle as the base size that a per-line scale
     * multiplies.
     */
    public static final long SMALL_SPACING;
    /**
     * fitWidths turns these 7 dp into sp and divides by the style's font size; the result is the
     * smallest font scale any line may get.
     */
    public static final float SEPARATOR_WIDTH;
    /**
     * Background of the decline button that renderYoRow draws for a pending request.
     */
    public static final long SUBTLE_COLOR;
    /**
     * Matches a run of digits only when a multiplication sign follows it; the lookahead keeps the
     * sign out of the match, so it stays in the text after the quantity.
     */
    public static final RegexHolder QUANTITY_REGEX;
    /**
     * Composition key read by rememberMeasurer: when something under this key provides a measurer,
     * that one is used instead of a remembered one.
     */
    public static final Serializer BYTE_SERIALIZER;
    /**
     * Base text style built in the static block with a 36 sp size; renderList uses it as it is,
     * while the other renderers copy it with SMALL_SPACING.
     */
    public static final NodeKey TITLE_STYLE;

    static {
        // Only TITLE_STYLE uses this 36 sp size; the smaller SMALL_SPACING copies are made later
        // from that style.
        long titleSize = TextUnit.sp(36);
        SMALL_SPACING = TextUnit.sp(24);
        SEPARATOR_WIDTH = 7.0F;
        SUBTLE_COLOR = -6953053836017664L;
        QUANTITY_REGEX = new RegexHolder("[0-9]+(?=\u00d7)");
        ByteBox factory = new ByteBox((byte) 3);
        BYTE_SERIALIZER = new Serializer(factory);
        FontSpec font = FontSpecs.DEFAULT;
        TITLE_STYLE = new NodeKey(-4294967296L, titleSize, null, font, 0L, 0, 0L, 16777180);
    }

    /**
     * Lays out a list of senders across the full width inside a constraint-aware box; the
     * measuring and drawing happen in the remembered lambda that receives SendersContent.
     */
    public static final void renderSenders(List senders, Modifier2 modifier, int startPadding, int endPadding,
            Composer composer, int changed) {
        composer.startRestartGroup(-2049490152);
        // Each parameter adds 2 to its slot when the composer reports the same value as last time
        // and 4 when it differs, so the four slots contribute 2/4, 16/32, 128/256 and 1024/2048.
        int dirty = changed | (composer.changed(senders) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInt(startPadding) ? 256 : 128) | (composer.changedInt(endPadding) ? 2048 : 1024);
        // Mask 0x493 keeps bit 0 and the low bit of every slot; the result equals 1170
        // (2+16+128+1024) only when all four parameters are unchanged and bit 0 is clear, and only
        // then may the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            CustomDataPacket measurer = rememberMeasurer(composer);
            ScreenMetrics metrics = (ScreenMetrics) composer.consume(CompositionLocals.LOCAL_SCREEN_METRICS);
            Modifier2 filled = modifier.then(SizeModifier.FILL_WIDTH);
            SendersContent content = new SendersContent();
            content.senders = senders;
            content.metrics = metrics;
            // Paddings are stored as bytes, so values must fit in -128 to 127; renderYoRow passes
            // 20, 68 or 88.
            content.startPadding = (byte) startPadding;
            content.endPadding = (byte) endPadding;
            content.measurer = measurer;
            // Keeps the field writes above from being reordered after the store that hands the
            // object to the lambda, so a reader that sees the reference also sees the filled
            // fields.
            VarHandle.storeStoreFence();
            // The constant is the lambda's group key; rememberLambda keeps one lambda in that slot
            // and gives it the new content, so the box does not get a fresh lambda on each pass.
            Layouts.boxWithConstraints(filled, null, ComposableLambdas.rememberLambda(1758606850, content, composer),
                    composer, 3072, 6);
        } else {
            // Nothing changed, so the previous output of this group is kept as is.
            composer.skipToGroupEnd();
        }
        // A scope is returned only when this group can be recomposed alone; its update block
        // reruns renderSenders with the same arguments and a fresh composer.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Variant 1 of SendersRecompose reruns this function; renderAvatars uses variant 0 of
            // the same class.
            SendersRecompose recompose = new SendersRecompose((byte) 1);
            recompose.items = senders;
            recompose.modifier = modifier;
            recompose.startPadding = (byte) startPadding;
            recompose.endPadding = (byte) endPadding;
            VarHandle.storeStoreFence();
            scope.updateBlock = recompose;
        }
    }

    /**
     * Draws one title line by passing a one-element list to renderList with 20-unit paddings; the
     * padding arguments are overwritten before use, and bit 2 of defaults swaps the modifier for
     * an empty one.
     */
    public static final void renderTitle(int startPadding, int endPadding, int changed, int defaults,
            Composer composer, Modifier2 modifier, String title) {
        composer.startRestartGroup(-2123452821);
        int dirty;
        // When the caller already filled the title slot (bits 1 to 3), its verdict is used and the
        // composer is not asked again.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: renderActionButton passes defaults 14, which has bit 2 set, so its null
        // modifier becomes EmptyModifier; renderYoRow passes 12, where bit 2 is clear, so its
        // alpha-layer modifier is kept.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // 0xd80 writes 0b11 into both padding slots (bits 7 to 8 and 10 to 11), so renderList
        // skips its changedInt checks for the constant 20s, and bits 7 and 10 always count as
        // unchanged in the skip test below.
        int flags = dirty | 0xd80;
        Modifier2 current;
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                current = EmptyModifier.INSTANCE;
            } else {
                current = modifier;
            }
            List lines = ComposeUtils.listOf(title);
            // The incoming paddings are replaced here, so the recompose block below stores 20
            // after a run but the caller's values after a skip.
            startPadding = 20;
            endPadding = 20;
            // 0x1ff0 forwards the modifier and padding slots but clears the title slot, so
            // renderList compares the newly built list itself.
            renderList(lines, current, 20, 20, composer, flags & 0x1ff0, 0);
        } else {
            composer.skipToGroupEnd();
            current = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Variant 0 of RepeatWrapper reruns renderTitle with the title as content; renderList
            // uses variant 1 with the list.
            RepeatWrapper recompose = new RepeatWrapper((byte) 0);
            recompose.content = title;
            recompose.modifier = current;
            recompose.startPadding = (byte) startPadding;
            recompose.endPadding = (byte) endPadding;
            recompose.changed = changed;
            recompose.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.updateBlock = recompose;
        }
    }

    /**
     * Draws a list of text lines across the full width inside a constraint-aware box, using
     * TITLE_STYLE and the measurer's line metric; the drawing happens in the remembered lambda fed
     * with ListContent.
     */
    public static final void renderList(List lines, Modifier2 modifier, int startPadding, int endPadding,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1944355010);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of the caller's bits selects comparison by instance instead of changed;
            // callers in this class pass 0 there, so lines are compared with changed.
            dirty = (((changed & 8) == 0 ? composer.changed(lines) : composer.changedInstance(lines)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(startPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInt(endPadding) ? 2048 : 1024;
        }
        Modifier2 current;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                current = EmptyModifier.INSTANCE;
            } else {
                current = modifier;
            }
            CustomDataPacket measurer = rememberMeasurer(composer);
            ScreenMetrics metrics = (ScreenMetrics) composer.consume(CompositionLocals.LOCAL_SCREEN_METRICS);
            // Reading the lazy value forces the measurer's line metric to be computed now, so the
            // lambda receives a plain int.
            int lineMetric = ((Number) measurer.lineMetric.getValue()).intValue();
            Modifier2 filled = current.then(SizeModifier.FILL_WIDTH);
            ListContent content = new ListContent();
            content.startPadding = (byte) startPadding;
            content.endPadding = (byte) endPadding;
            content.lines = lines;
            content.metrics = metrics;
            content.measurer = measurer;
            // The style is always TITLE_STYLE; callers can change the paddings and modifier but
            // not the text size.
            content.style = TITLE_STYLE;
            content.lineMetric = lineMetric;
            VarHandle.storeStoreFence();
            Layouts.boxWithConstraints(filled, null, ComposableLambdas.rememberLambda(1602778920, content, composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
            current = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            RepeatWrapper recompose = new RepeatWrapper((byte) 1);
            recompose.content = lines;
            recompose.modifier = current;
            recompose.startPadding = (byte) startPadding;
            recompose.endPadding = (byte) endPadding;
            recompose.changed = changed;
            recompose.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.updateBlock = recompose;
        }
    }

    // Splits the text around the first number followed by a multiplication sign.
    public static final QuantityParts splitQuantity(String text) {
        // The shared precompiled pattern is reused, so each call only builds a Matcher.
        RegexHolder regex = YoListKt.QUANTITY_REGEX;
        Matcher matcher = regex.pattern.matcher(text);
        RegexMatch match;
        // find(0) searches from the start and stops at the first match, so in "2× and 3×" only "2"
        // is taken.
        if (!matcher.find(0)) {
            match = null;
        } else {
            match = new RegexMatch(matcher, text);
        }
        if (match == null) {
            // No quantity: the whole text goes in first and the other two parts are empty strings.
            return new QuantityParts(text, "", "");
        }
        // Example: "send 12× now" matches "12" at indices 5 to 6, giving "send ", "12" and "×
        // now"; last is inclusive, hence the +1.
        return new QuantityParts(text.substring(0, match.range().first),
                Objects.requireNonNull(((Matcher) match.matcher).group()), text.substring(match.range().last + 1));
    }

    // Width of the text with every quantity digit counted at the given digit width.
    public static final float quantityWidth(ScreenMetrics metrics, CustomDataPacket measurer, NodeKey style,
            int digitWidth, String text) {
        // Text without a quantity gives empty second and third parts, so only the width of the
        // whole text counts.
        QuantityParts parts = splitQuantity(text);
        String before = (String) parts.first;
        String quantity = (String) parts.second;
        String after = (String) parts.third;
        int beforeWidth = measurer.measureWidth(before, style);
        // Each digit counts as digitWidth, not its measured glyph width, so "1×" and "8×" come out
        // equally wide. Example: before is 30 px and the quantity is "12" with digitWidth 20,
        // which gives 40 + 30 = 70.
        int withQuantity = quantity.length() * digitWidth + beforeWidth;
        // Adds the measured pixel width of the text after the quantity (× included), then converts
        // the pixel sum to dp.
        return metrics.pxToDp(measurer.measureWidth(after, style) + withQuantity);
    }

    /**
     * Draws one contact row: a full-width column whose first child is an 89 dp box holding the
     * headline or senders, the item box and the side panel. A second 89 dp row of buttons follows
     * when the contact's request is pending. Callbacks feed the pointer handlers, semantics and
     * buttons.
     */
    public static final void renderYoRow(Friend scope, ListRowState state, long color, boolean selected,
            boolean rightHanded, Action1 onPress, Action0 onYo, Action0 onLongClick, Action0 onItemsClick,
            Action0 onExtraAction, Action0 onDecline, Action1 onSwipe, Action1 onExtraItem, RowCallback onDrag,
            Action1 onHold, Composer composer, int changed) {
        // These defaults suit right-handed use (panel at start, items at end); they are swapped
        // further down when rightHanded is false.
        Bias2D extraAlignment = MediaHelper.CENTER_START;
        Bias2D listAlignment = MediaHelper.CENTER_END;
        ListLine line = state.line;
        List incoming = state.incoming;
        boolean recording = state.recording;
        boolean composing = state.composing;
        List words = state.words;
        ListRow row = state.row;
        ListDraft draft = state.draft;
        // Fields of state are read before the group opens, so each pass works on one snapshot of
        // line, words, draft and row.
        composer.startRestartGroup(396428557);
        int withScope = changed | (composer.changedInstance(scope) ? 4 : 2);
        int withState = withScope | (composer.changed(state) ? 32 : 16);
        int withColor = withState | (composer.changedLong(color) ? 256 : 128);
        int withSelected = withColor | (composer.changedBoolean(selected) ? 2048 : 1024);
        // Ten parameters fill dirty: scope bits 1 to 3, state 4 to 6, color 7 to 9, selected 10 to
        // 12, rightHanded 13 to 15, onPress 16 to 18, onYo 19 to 21, onLongClick 22 to 24,
        // onItemsClick 25 to 27 and onExtraAction 28 to 30.
        int dirty = withSelected | (composer.changedBoolean(rightHanded) ? 16384 : 8192)
                | (composer.changedInstance(onPress) ? 131072 : 65536)
                | (composer.changedInstance(onYo) ? 1048576 : 524288)
                | (composer.changedInstance(onLongClick) ? 8388608 : 4194304)
                | (composer.changedInstance(onItemsClick) ? 67108864 : 33554432)
                | (composer.changedInstance(onExtraAction) ? 536870912 : 268435456);
        // The last five callbacks use a second word: onDecline bits 1 to 3, onSwipe 4 to 6,
        // onExtraItem 7 to 9, onDrag 10 to 12 and onHold 13 to 15; the caller's changed bits go
        // only into dirty.
        int dirty1 = (!composer.changedInstance(onDecline) ? 2 : 4) | (composer.changedInstance(onSwipe) ? 32 : 16)
                | (composer.changedInstance(onExtraItem) ? 256 : 128) | (composer.changedInstance(onDrag) ? 2048 : 1024)
                | (composer.changedInstance(onHold) ? 16384 : 8192);
        // 306783378 is bit 1 of every one of the ten slots and 9362 the same for the five slots in
        // dirty1; the body is skippable only when all fifteen inputs are unchanged and bit 0 is
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            ContactEntry contact = state.contact;
            boolean requestPending = contact.requestPending;
            Resources resources = (Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES);
            String key = contact.key;
            // A pending request changes the accessibility label of the row's main action from
            // sending to accepting and sending.
            String yoLabel = CollectionUtils.stringResource(
                    requestPending ? R.string.accept_and_yo : R.string.send_yo_action, composer);
            String actionsLabel = CollectionUtils.stringResource(R.string.contact_actions, composer);
            // Shifting right by 15 moves onItemsClick's slot (bits 25 to 27) to bits 10 to 12,
            // which is the onClick slot that renderItems receives below.
            int shifted = dirty >> 15;
            // The long-lived pointer handlers read callbacks through these updated holders, so
            // they call the newest lambdas without having to be rebuilt.
            MutableValue pressAction = StateUtils.rememberUpdated(onPress, composer);
            MutableValue yoAction = StateUtils.rememberUpdated(onYo, composer);
            MutableValue swipeAction = StateUtils.rememberUpdated(onSwipe, composer);
            MutableValue dragAction = StateUtils.rememberUpdated(onDrag, composer);
            boolean keyChanged = composer.changed(key);
            Object rememberedWidth = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinel.EMPTY;
            // The width holder is reset to 0 whenever the contact key changes, so a new contact
            // never starts with the old row's width.
            if (keyChanged || rememberedWidth == empty) {
                rememberedWidth = new FloatHolder(0.0F);
                composer.updateRememberedValue(rememberedWidth);
            }
            FloatHolder rowWidth = (FloatHolder) rememberedWidth;
            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
            MutableValue extraAction = StateUtils.rememberUpdated(onExtraAction, composer);
            MutableValue extraItemAction = StateUtils.rememberUpdated(onExtraItem, composer);
            EmptyModifier none = EmptyModifier.INSTANCE;
            Modifier2 rowModifier;
            // A non-null onSwipe switches the row to gesture handling; otherwise it becomes a
            // plain click and long-click target.
            if (onSwipe != null) {
                composer.startReplaceGroup(-1284162805);
                boolean widthChanged = composer.changed(rowWidth);
                Object rememberedCallback = composer.rememberedValue();
                if (widthChanged || rememberedCallback == empty) {
                    SizeCallback callback = new SizeCallback((byte) 0);
                    rememberedCallback = callback;
                    callback.target = rowWidth;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedCallback);
                }
                // SizeCallback variant 0 writes the measured size into rowWidth, which the pointer
                // handler reads to judge the swipe.
                Modifier2 sized = ComposeUtils.onSized(none, (Action1) rememberedCallback);
                // The handler is rebuilt only when a holder, the width cell or the view changes;
                // the holders themselves keep the same identity while their contents update.
                boolean handlerChanged = composer.changed(yoAction) | composer.changed(swipeAction)
                        | composer.changed(dragAction) | composer.changed(rowWidth) | composer.changedInstance(view);
                Object rememberedHandler = composer.rememberedValue();
                if (handlerChanged || rememberedHandler == empty) {
                    RowPointerHandler handler = new RowPointerHandler();
                    rememberedHandler = handler;
                    handler.view = view;
                    handler.yoAction = yoAction;
                    handler.swipeAction = swipeAction;
                    handler.dragAction = dragAction;
                    handler.rowWidth = rowWidth;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedHandler);
                }
                // Keying pointerInput by the contact key restarts gesture tracking when the row is
                // reused for another contact.
                Modifier2 withPointer = PointerInputs.pointerInput(sized, key,
                        (PointerInputEventHandler) rememberedHandler);
                // The semantics block gives the row the yo label and an action that runs the
                // current onYo, so the action is still available without the gesture.
                boolean semanticsChanged = composer.changed(yoLabel) | composer.changed(yoAction);
                Object rememberedSemantics = composer.rememberedValue();
                if (semanticsChanged || rememberedSemantics == empty) {
                    SemanticsBlock block = new SemanticsBlock((byte) 19);
                    rememberedSemantics = block;
                    block.label = yoLabel;
                    block.action = yoAction;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedSemantics);
                }
                rowModifier = Semantics.semantics(withPointer, false, (Action1) rememberedSemantics);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1154255512);
                composer.endGroup(false);
                // A pending request offers no long-click action; clicking always runs onYo.
                Action0 longClick = !requestPending ? onLongClick : null;
                // The empty replace group above keeps the group structure matched to the other
                // branch, so switching between swipe and click mode replaces rather than misaligns
                // remembered slots.
                rowModifier = UiHelpers.combinedClickable(none, null, null, false, yoLabel, Roles.role(0),
                        actionsLabel, longClick, onYo, 388);
            }
            boolean pressedKeyChanged = composer.changed(key);
            Object rememberedPressed = composer.rememberedValue();
            // Pressed state, record progress, count, words, alpha and height below are all
            // recreated on a key change, so no per-contact state leaks into another contact's row.
            if (pressedKeyChanged || rememberedPressed == empty) {
                rememberedPressed = StateUtils.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPressed);
            }
            MutableValue pressed = (MutableValue) rememberedPressed;
            boolean progressKeyChanged = composer.changed(key);
            Object rememberedProgress = composer.rememberedValue();
            if (progressKeyChanged || rememberedProgress == empty) {
                rememberedProgress = ComposeUtils.animatable(0.0F);
                composer.updateRememberedValue(rememberedProgress);
            }
            Animatable recordProgress = (Animatable) rememberedProgress;
            Boolean recordingKey = recording;
            boolean progressChanged = composer.changedInstance(recordProgress);
            int stateBits = dirty & 0x70;
            // stateBits == 32 means the state argument differed from last time (the changed value
            // 2 shifted into the second slot), so the recording effect is rebuilt for the new
            // state.
            boolean recordingChanged = progressChanged | stateBits == 32;
            Object rememberedRecording = composer.rememberedValue();
            if (recordingChanged || rememberedRecording == empty) {
                rememberedRecording = new RecordingEffect(recordProgress, state, null, (byte) 6);
                composer.updateRememberedValue(rememberedRecording);
            }
            // The effect is keyed by the boxed recording flag, so it restarts each time recording
            // turns on or off.
            UiHelpers.launchedEffect((SuspendBlock) rememberedRecording, composer, recordingKey);
            boolean countKeyChanged = composer.changed(key);
            Object rememberedCount = composer.rememberedValue();
            if (countKeyChanged || rememberedCount == empty) {
                rememberedCount = new LongHolder(0L);
                composer.updateRememberedValue(rememberedCount);
            }
            LongHolder maxCount = (LongHolder) rememberedCount;
            ListDraft countedDraft;
            // Only a draft of a kind other than YO feeds the count effect; for a YO draft or no
            // draft the effect gets null.
            if (draft != null && draft.kind != ListKind.YO) {
                countedDraft = draft;
            } else {
                countedDraft = null;
            }
            // The effect is rebuilt when the counted draft, the count holder or the state changes;
            // it then runs as a side effect after every successful composition.
            boolean countChanged = composer.changedInstance(countedDraft) | composer.changed(maxCount)
                    | stateBits == 32;
            Object rememberedCountEffect = composer.rememberedValue();
            if (countChanged || rememberedCountEffect == empty) {
                CountEffect effect = new CountEffect((byte) 7);
                rememberedCountEffect = effect;
                effect.draft = countedDraft;
                effect.state = state;
                effect.maxCount = maxCount;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedCountEffect);
            }
            UiHelpers.sideEffect((Action0) rememberedCountEffect, composer);
            long count;
            // A draft's own count wins; otherwise the largest of the row count, the word count and
            // the highest count recorded so far is used.
            if (draft != null) {
                count = draft.count;
            } else {
                // The row count is read as unsigned through the 0xffffffff mask; without a row the
                // floor is 1. Example: a row count of 3, 2 words and a recorded maximum of 5 gives
                // 5.
                count = Math.max(row != null ? row.getCount_pVg5ArA() & 0xffffffffL : 1L,
                        Math.max(words.size(), maxCount.current()));
            }
            String headline;
            // Recording beats all other headlines; the empty replace groups give each headline
            // branch its own key so remembered slots don't shift when the branch changes.
            if (recording) {
                composer.startReplaceGroup(-1284124913);
                headline = CollectionUtils.stringResource(R.string.recording, composer);
                composer.endGroup(false);
            } else if (draft == null && (words.isEmpty() || state.wordsStale)) {
                if (composing) {
                    composer.startReplaceGroup(-1284119006);
                    composer.endGroup(false);
                    // While composing with no fresh words, the headline shows the counted send
                    // text with its second flag false.
                    headline = YoKt.productSendWords(YoKt.productCounted(count), false, Languages.CURRENT);
                } else {
                    composer.startReplaceGroup(-1284116794);
                    composer.endGroup(false);
                    ProductLanguage language = Languages.CURRENT;
                    String nickname = contact.nickname;
                    String contactName = contact.name;
                    // Pending request: the headline comes from productRequestRow, with the second
                    // argument telling whether the contact has a nickname.
                    if (requestPending) {
                        headline = YoKt.productRequestRow(contactName, nickname != null, Languages.CURRENT);
                    } else {
                        String rowTitle;
                        // Falls back to the contact name when there is no row or the row has no
                        // title.
                        if (row == null || (rowTitle = row.getTitle()) == null) {
                            rowTitle = contactName;
                        }
                        // Only a title equal to the contact name is passed through listBarTitle,
                        // and it uses the contact's own language rather than Languages.CURRENT;
                        // any other row title is shown unchanged.
                        headline = CommonUtils.areEqual(rowTitle, contactName)
                                ? YoKt.listBarTitle(rowTitle, nickname != null, contact.language) : rowTitle;
                    }
                }
            } else {
                composer.startReplaceGroup(-1284121343);
                composer.endGroup(false);
                headline = YoKt.productSendWords(YoKt.productCounted(count), true, Languages.CURRENT);
            }
            boolean showingSenders = state.showingSenders;
            boolean wordsKeyChanged = composer.changed(key);
            Object rememberedWords = composer.rememberedValue();
            List items = EmptyLists.EMPTY;
            // Remembers the last word list, starting from the shared empty list, and resets it
            // when the key changes.
            if (wordsKeyChanged || rememberedWords == empty) {
                rememberedWords = StateUtils.mutableState(items);
                composer.updateRememberedValue(rememberedWords);
            }
            ObservableValue lastWords = (MutableValue) rememberedWords;
            // WordsEffect is rebuilt on a new state or holder and runs after each composition, and
            // it has access to both state and the lastWords holder.
            boolean wordsChanged = stateBits == 32 | composer.changed(lastWords);
            Object rememberedWordsEffect = composer.rememberedValue();
            if (wordsChanged || rememberedWordsEffect == empty) {
                WordsEffect effect = new WordsEffect((byte) 24);
                rememberedWordsEffect = effect;
                effect.state = state;
                effect.lastWords = lastWords;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedWordsEffect);
            }
            UiHelpers.sideEffect((Action0) rememberedWordsEffect, composer);
            // When fewer words are present than the remembered list holds, the longer remembered
            // list is shown instead. Example: after 4 words the count drops to 3, and the 4 stay
            // on screen.
            if (words.size() < ((List) lastWords.getValue()).size()) {
                words = (List) lastWords.getValue();
            }
            // Words are shown only while composing, not when senders are showing, and not when the
            // draft is a YO kind.
            if (!composing || showingSenders || (draft != null ? draft.kind : null) == ListKind.YO) {
                words = null;
            }
            // items stays the shared empty list unless words survived the checks above; it decides
            // both the list padding and whether the item box is drawn.
            if (words != null) {
                items = words;
            }
            int hasDraft;
            // A draft takes up the item box only while senders are hidden.
            if (draft != null && !showingSenders) {
                hasDraft = 1;
            } else {
                hasDraft = 0;
            }
            int hasIncoming;
            // The incoming panel is shown only for incoming entries on a contact without a pending
            // request.
            if (!incoming.isEmpty() && !requestPending) {
                hasIncoming = 1;
            } else {
                hasIncoming = 0;
            }
            int basePadding = 20;
            int listPadding;
            // 88 leaves room beside the text for the item box on its side; with no draft box and
            // no items only the base 20 is left.
            if (hasDraft == 0 && items.isEmpty()) {
                listPadding = 20;
            } else {
                listPadding = 88;
            }
            // 68 leaves room for the incoming panel on its side; otherwise the base 20 is used.
            int extraPadding = hasIncoming != 0 ? 68 : basePadding;
            // Left-handed use mirrors the row: the items go to the start side and the panel to the
            // end side.
            if (!rightHanded) {
                Bias2D swap = listAlignment;
                listAlignment = extraAlignment;
                extraAlignment = swap;
            }
            ListLine.Arrival arrival;
            if (line instanceof ListLine.Arrival) {
                arrival = (ListLine.Arrival) line;
            } else {
                arrival = null;
            }
            long arrivalCount;
            if (arrival != null) {
                // An arrival's count is read as unsigned; any other line counts as one sender.
                arrivalCount = arrival.getCount_pVg5ArA() & 0xffffffffL;
            } else {
                arrivalCount = 1L;
            }
            long incomingCount;
            if (hasIncoming != 0) {
                incomingCount = incoming.size();
            } else {
                incomingCount = 0L;
            }
            // Example: an arrival count of 1 with 3 incoming entries shows 3; a pending request
            // zeroes incomingCount, so the arrival count stands.
            long senderCount = Math.max(arrivalCount, incomingCount);
            String name;
            if (arrival != null) {
                name = arrival.getName();
            } else {
                name = null;
            }
            // A missing arrival name becomes an empty string, so the fallback sender below never
            // carries null as its name.
            String arrivalName = name == null ? "" : name;
            ListLine.Senders senders;
            if (line instanceof ListLine.Senders) {
                senders = (ListLine.Senders) line;
            } else {
                senders = null;
            }
            List<ListSender> senderList;
            if (senders != null) {
                senderList = senders.getSenders();
            } else {
                senderList = null;
            }
            ListArgs fadeElapsed;
            if (row != null) {
                fadeElapsed = row.getFadeElapsed_6VbMDqA();
            } else {
                fadeElapsed = null;
            }
            Object rememberedFadeMs = composer.rememberedValue();
            // Remembered without a key, so the fade length is read once per row slot and later
            // timing changes don't reach an existing row.
            if (rememberedFadeMs == empty) {
                rememberedFadeMs = YoKt.listTimings().getYoFadeMs_s_VKNKU();
                composer.updateRememberedValue(rememberedFadeMs);
            }
            long fadeMs = ((Number) rememberedFadeMs).longValue();
            boolean alphaKeyChanged = composer.changed(key);
            Object rememberedAlpha = composer.rememberedValue();
            // Alpha starts fully opaque (1.0) and is recreated at 1 for each new contact.
            if (alphaKeyChanged || rememberedAlpha == empty) {
                rememberedAlpha = ComposeUtils.animatable(1.0F);
                composer.updateRememberedValue(rememberedAlpha);
            }
            Animatable fadeAlpha = (Animatable) rememberedAlpha;
            Boolean clockRunning;
            String yoToken;
            if (row != null) {
                yoToken = row.getYoToken();
                clockRunning = row.getClockRunning();
            } else {
                clockRunning = null;
                yoToken = null;
            }
            // The fade effect is rebuilt when the elapsed value, the alpha animatable or the state
            // changes.
            boolean fadeChanged = composer.changed(fadeElapsed) | composer.changedInstance(fadeAlpha)
                    | stateBits == 32;
            Object rememberedFade = composer.rememberedValue();
            if (fadeChanged || rememberedFade == empty) {
                rememberedFade = new FadeEffect(fadeElapsed, fadeAlpha, fadeMs, state, null);
                composer.updateRememberedValue(rememberedFade);
            }
            // Keyed by the yo token, elapsed value and clock flag, so any of them changing cancels
            // the running fade and starts a new one.
            UiHelpers.launchedEffect3(yoToken, fadeElapsed, clockRunning, (SuspendBlock) rememberedFade, composer);
            // The side panel content is built on every pass but only invoked below when
            // hasIncoming is set.
            ExtraPanelContent panel = new ExtraPanelContent((byte) 1);
            panel.rightHanded = rightHanded;
            panel.contact = contact;
            panel.extraAction = extraAction;
            panel.extraItemAction = extraItemAction;
            panel.resources = resources;
            panel.state = state;
            VarHandle.storeStoreFence();
            ComposableLambda extraPanel = ComposableLambdas.rememberLambda(-607555626, panel, composer);
            MutableValue holdAction = StateUtils.rememberUpdated(onHold, composer);
            boolean heightKeyChanged = composer.changed(key);
            Object rememberedHeight = composer.rememberedValue();
            // The row height cell is reset per key and filled by SizeCallback variant 1 through
            // the onSized modifier below.
            if (heightKeyChanged || rememberedHeight == empty) {
                rememberedHeight = new FloatHolder(0.0F);
                composer.updateRememberedValue(rememberedHeight);
            }
            FloatHolder rowHeight = (FloatHolder) rememberedHeight;
            FillModifier fillWidth = SizeModifier.FILL_WIDTH;
            boolean heightChanged = composer.changed(rowHeight);
            Object rememberedHeightCallback = composer.rememberedValue();
            if (heightChanged || rememberedHeightCallback == empty) {
                SizeCallback callback = new SizeCallback((byte) 1);
                rememberedHeightCallback = callback;
                callback.target = rowHeight;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedHeightCallback);
            }
            Modifier2 sizedRow = ComposeUtils.onSized(fillWidth, (Action1) rememberedHeightCallback);
            // The hold handler reads holdAction, the measured height, the pressed state and
            // pressAction; a new instance of any of these rebuilds it.
            boolean holdChanged = composer.changed(holdAction) | composer.changed(rowHeight) | composer.changed(pressed)
                    | composer.changed(pressAction);
            Object rememberedHoldHandler = composer.rememberedValue();
            if (holdChanged || rememberedHoldHandler == empty) {
                HoldPointerHandler handler = new HoldPointerHandler((byte) 0);
                rememberedHoldHandler = handler;
                handler.holdAction = holdAction;
                handler.rowHeight = rowHeight;
                handler.pressed = pressed;
                handler.pressAction = pressAction;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedHoldHandler);
            }
            // This pointer input sits on the whole column, while the swipe or click handling sits
            // on the inner 89 dp box.
            Modifier2 holdRow = PointerInputs.pointerInput(sizedRow, key,
                    (PointerInputEventHandler) rememberedHoldHandler);
            // colorBits holds the color slot (bits 7 to 9); it is reused as the color slot for the
            // accept button, which sits at the same position there.
            int colorBits = dirty & 0x380;
            // The background drawer is rebuilt when color changes (256), selected changes (2048 in
            // bits 10 to 12), state changes, or the progress or pressed objects change.
            boolean backgroundChanged = colorBits == 256 | (dirty & 0x1c00) == 2048 | stateBits == 32
                    | composer.changedInstance(recordProgress) | composer.changed(pressed);
            Object rememberedBackground = composer.rememberedValue();
            if (backgroundChanged || rememberedBackground == empty) {
                RowBackground background = new RowBackground((byte) 0);
                rememberedBackground = background;
                background.color = color;
                background.selected = selected;
                background.state = state;
                background.progress = recordProgress;
                background.pressed = pressed;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedBackground);
            }
            // Drawn behind the whole column, so the background also covers the button row of a
            // pending request.
            Modifier2 drawnRow = DrawModifiers.drawBehind(holdRow, (Action1) rememberedBackground);
            // Outer column, top-aligned and start-aligned; its node is created or reused, and then
            // its policy, locals, key hash and modifier are set in that order.
            ColumnPolicy columnPolicy = Columns.columnPolicy(Layouts.TOP, MediaHelper.COLUMN_START, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils.materialize(composer, drawnRow);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ByteBox nodeFactory = LayoutNodes.FACTORY;
            // inserting is true on the first composition of this slot, when a layout node must be
            // made; otherwise the existing node is updated in place.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = MediaHelper.SET_MEASURE_POLICY;
            Updaters.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = MediaHelper.SET_LOCALS;
            Updaters.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeSetter setKey = MediaHelper.SET_COMPOSITE_KEY;
            Updaters.set(setKey, composer, keyHash);
            // The key hash is committed right after it is set and before the modifier, in the same
            // order as the other node setups in this class.
            Updaters.commitKey(composer);
            NodeSetter setModifier = MediaHelper.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            // Inner box of fixed 89 dp height across the full width; the row's swipe or click
            // modifier applies only to this box.
            Modifier2 boxModifier = SizeModifier.height(fillWidth, 89.0F).then(rowModifier);
            MeasurePolicy boxPolicy = Boxes.boxPolicy(MediaHelper.CENTER, false);
            int boxHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocalMap();
            Modifier2 boxMaterialized = ComposeUtils.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, boxPolicy);
            Updaters.set(setLocals, composer, boxLocals);
            // setKeyHash sets and commits the key in one call, covering the two steps done
            // separately for the column.
            NodeKeys.setKeyHash(boxHashCode, composer, setKey, composer);
            Updaters.set(setModifier, composer, boxMaterialized);
            MediaHelper boxScope = MediaHelper.BOX_SCOPE;
            // While senders fade in without an incoming panel, the headline is drawn too, through
            // an alpha layer tied to fadeAlpha.
            if (showingSenders && hasIncoming == 0 && fadeElapsed != null) {
                composer.startReplaceGroup(-1581070400);
                boolean alphaChanged = composer.changedInstance(fadeAlpha);
                Object rememberedLayer = composer.rememberedValue();
                if (alphaChanged || rememberedLayer == empty) {
                    AlphaBlock block = new AlphaBlock((byte) 0);
                    rememberedLayer = block;
                    block.alpha = fadeAlpha;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedLayer);
                }
                // defaults 12 leaves bit 2 clear, so renderTitle keeps the alpha-layer modifier
                // rather than the empty default.
                renderTitle(0, 0, 0, 12, composer, GraphicsLayers.graphicsLayer(none, (Action1) rememberedLayer),
                        headline);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1580954119);
                composer.endGroup(false);
            }
            Modifier2 sendersModifier;
            // The senders list gets its own alpha layer (AlphaBlock variant 1) under the same
            // condition without fadeElapsed, otherwise no layer.
            if (showingSenders && hasIncoming == 0) {
                composer.startReplaceGroup(1057383192);
                boolean alphaChanged = composer.changedInstance(fadeAlpha);
                Object rememberedLayer = composer.rememberedValue();
                if (alphaChanged || rememberedLayer == empty) {
                    AlphaBlock block = new AlphaBlock((byte) 1);
                    rememberedLayer = block;
                    block.alpha = fadeAlpha;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedLayer);
                }
                sendersModifier = GraphicsLayers.graphicsLayer(none, (Action1) rememberedLayer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1057384849);
                composer.endGroup(false);
                sendersModifier = none;
            }
            // Senders replace the headline list when showing; both branches share the same padding
            // swap.
            if (showingSenders) {
                composer.startReplaceGroup(-1580756060);
                // Without a senders line, one synthetic sender is made from the arrival name and
                // the sender count, clamped to 0 to 4294967295 so the int cast keeps the unsigned
                // bit pattern.
                List shownSenders = senderList == null
                        ? ComposeUtils.listOf(new ListSender("", arrivalName,
                                (int) Ranges.coerceIn(senderCount, 0L, 4294967295L), null))
                        : senderList;
                int startPadding;
                // Right-handed gives start extraPadding and end listPadding; left-handed swaps
                // them, matching the swapped alignments.
                if (rightHanded) {
                    startPadding = extraPadding;
                } else {
                    startPadding = listPadding;
                    listPadding = extraPadding;
                }
                renderSenders(shownSenders, sendersModifier, startPadding, listPadding, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1580408612);
                List headlineLines = ComposeUtils.listOf(headline);
                int startPadding;
                if (rightHanded) {
                    startPadding = extraPadding;
                } else {
                    startPadding = listPadding;
                    listPadding = extraPadding;
                }
                // A highlighted contact gets a fixed layer effect on its headline, but only while
                // idle (not composing and no draft); the layer block is created once and never
                // rebuilt.
                if (contact.highlighted && !composing && draft == null) {
                    composer.startReplaceGroup(1057409384);
                    Object rememberedLayer = composer.rememberedValue();
                    if (rememberedLayer == empty) {
                        rememberedLayer = new LayerBlock((byte) 17);
                        composer.updateRememberedValue(rememberedLayer);
                    }
                    // Reuses sendersModifier, which is the empty modifier in this branch, so the
                    // layer is the only effect on the headline.
                    sendersModifier = GraphicsLayers.graphicsLayer(none, (Action1) rememberedLayer);
                } else {
                    composer.startReplaceGroup(1057410553);
                }
                composer.endGroup(false);
                renderList(headlineLines, sendersModifier, startPadding, listPadding, composer, 0, 0);
                composer.endGroup(false);
            }
            // The item box is drawn only when a draft counts (hasDraft) or words remain.
            if (hasDraft == 0 && items.isEmpty()) {
                composer.startReplaceGroup(-1579788519);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1057413397);
                // Aligned to the list side with 20 dp horizontal padding and no vertical padding.
                Modifier2 itemsModifier = Paddings.paddingSymmetric(boxScope.align(none, listAlignment), 20.0F, 0.0F,
                        2);
                MeasurePolicy itemsPolicy = Boxes.boxPolicy(MediaHelper.TOP_START, false);
                int itemsHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap itemsLocals = composer.currentLocalMap();
                Modifier2 itemsMaterialized = ComposeUtils.materialize(composer, itemsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, itemsPolicy);
                Updaters.set(setLocals, composer, itemsLocals);
                NodeKeys.setKeyHash(itemsHashCode, composer, setKey, composer);
                Updaters.set(setModifier, composer, itemsMaterialized);
                // 8 | dirty & 0xe passes scope's slot with bit 3 set, and shifted & 0x1c00 passes
                // onItemsClick's slot; state.draft is read again here, so a YO draft still shows
                // its count.
                renderItems(scope, items, state.draft, onItemsClick, composer,
                        8 | dirty & 0xe | shifted & 0x1c00);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // The incoming panel is aligned to the opposite side from the items and draws the
            // remembered panel lambda.
            if (hasIncoming != 0) {
                composer.startReplaceGroup(1057418929);
                Modifier2 panelModifier = boxScope.align(none, extraAlignment);
                MeasurePolicy panelPolicy = Boxes.boxPolicy(MediaHelper.TOP_START, false);
                int panelHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap panelLocals = composer.currentLocalMap();
                Modifier2 panelMaterialized = ComposeUtils.materialize(composer, panelModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, panelPolicy);
                Updaters.set(setLocals, composer, panelLocals);
                NodeKeys.setKeyHash(panelHashCode, composer, setKey, composer);
                Updaters.set(setModifier, composer, panelMaterialized);
                extraPanel.invoke(composer, 6);
                composer.endGroup(true);
            } else {
                composer.startReplaceGroup(-1579713127);
            }
            // These two calls close the replace group of the panel branch and the 89 dp box node.
            composer.endGroup(false);
            composer.endGroup(true);
            // A pending request adds an 89 dp row of two weighted buttons under the box.
            if (requestPending) {
                composer.startReplaceGroup(1501445268);
                Modifier2 buttonsModifier = SizeModifier.height(fillWidth, 89.0F);
                RowPolicy rowPolicy = Rows.rowPolicy(Layouts.START, MediaHelper.ROW_CENTER_VERTICALLY, composer, 0);
                int buttonsHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap buttonsLocals = composer.currentLocalMap();
                Modifier2 buttonsMaterialized = ComposeUtils.materialize(composer, buttonsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(setPolicy, composer, rowPolicy);
                Updaters.set(setLocals, composer, buttonsLocals);
                NodeKeys.setKeyHash(buttonsHashCode, composer, setKey, composer);
                Updaters.set(setModifier, composer, buttonsMaterialized);
                String acceptLabel = CollectionUtils.stringResource(R.string.accept_and_yo, composer);
                // Right-handed order is accept (weight 2) then decline (weight 1); left-handed
                // puts decline first. Either way the accept button gets two thirds of the width.
                if (rightHanded) {
                    composer.startReplaceGroup(1269489920);
                    // 6 marks the literal "Yo" label as static, colorBits passes the color slot,
                    // and dirty >> 6 & 0xe000 moves onYo's slot (bits 19 to 21) into the onClick
                    // slot (bits 13 to 15).
                    renderActionButton("Yo", acceptLabel, color, RowWeights.weight(none, 2.0F), onYo, composer,
                            colorBits | 6 | dirty >> 6 & 0xe000);
                } else {
                    composer.startReplaceGroup(699541440);
                }
                composer.endGroup(false);
                String noLabel = CollectionUtils.stringResource(R.string.ui_no, composer);
                String declineLabel = CollectionUtils.stringResource(R.string.decline_request, composer);
                Modifier2 declineModifier = RowWeights.weight(none, 1.0F);
                // 0x180 marks the constant SUBTLE_COLOR as static, and dirty1 << 12 & 0xe000 moves
                // onDecline's slot (bits 1 to 3) into the onClick slot.
                renderActionButton(noLabel, declineLabel, YoListKt.SUBTLE_COLOR, declineModifier, onDecline, composer,
                        dirty1 << 12 & 0xe000 | 0x180);
                if (!rightHanded) {
                    composer.startReplaceGroup(1269497536);
                    renderActionButton("Yo", acceptLabel, color, RowWeights.weight(none, 2.0F), onYo, composer,
                            colorBits | 6 | dirty >> 6 & 0xe000);
                } else {
                    composer.startReplaceGroup(699777536);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1502009375);
                composer.endGroup(false);
            }
            // Closes the outer column node opened before the inner box.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Captures all fifteen arguments so the row can be recomposed alone with the same
            // inputs.
            RowRecompose recompose = new RowRecompose();
            recompose.scope = scope;
            recompose.state = state;
            recompose.color = color;
            recompose.selected = selected;
            recompose.rightHanded = rightHanded;
            recompose.onPress = onPress;
            recompose.onYo = onYo;
            recompose.onLongClick = onLongClick;
            recompose.onItemsClick = onItemsClick;
            recompose.onExtraAction = onExtraAction;
            recompose.onDecline = onDecline;
            recompose.onSwipe = onSwipe;
            recompose.onExtraItem = onExtraItem;
            recompose.onDrag = onDrag;
            recompose.onHold = onHold;
            VarHandle.storeStoreFence();
            recomposeScope.updateBlock = recompose;
        }
    }

    /**
     * Draws a filled, clickable rectangle with a centred title; the click runs onClick and the
     * accessibility description replaces the visible label.
     */
    public static final void renderActionButton(String label, String description, long color, Modifier2 modifier,
            Action0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1079007383);
        int dirty;
        // Each slot is checked only when the caller left it zero; renderYoRow prefills the label
        // and sometimes the color so those comparisons are skipped.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedLong(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // 9362 is bit 1 of all five slots; the body is skipped only when every argument is
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The background fills the whole available size of the weighted slot before the click
            // handling is added.
            Modifier2 clickable = UiHelpers.clickable(
                    Backgrounds.background(modifier.then(SizeModifier.FILL_SIZE), color, CommonUtils.RECTANGLE), null,
                    null, false, null, Roles.role(0), onClick, 12);
            // The semantics block is rebuilt only when description or onClick was reported changed
            // (value 2 in their slot); a prefilled static slot never triggers it.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == ComposerSentinel.EMPTY) {
                ButtonSemantics semantics = new ButtonSemantics((byte) 0);
                remembered = semantics;
                semantics.description = description;
                semantics.onClick = onClick;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // clearAndSet attaches the remembered block holding description and onClick to the
            // clickable box.
            Modifier2 described = Semantics.clearAndSet(clickable, (Action1) remembered);
            MeasurePolicy boxPolicy = Boxes.boxPolicy(MediaHelper.CENTER, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils.materialize(composer, described);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Updaters.set(MediaHelper.SET_MEASURE_POLICY, composer, boxPolicy);
            Updaters.set(MediaHelper.SET_LOCALS, composer, locals);
            Integer keyHash = hashCode;
            Updaters.set(MediaHelper.SET_COMPOSITE_KEY, composer, keyHash);
            Updaters.commitKey(composer);
            Updaters.set(MediaHelper.SET_MODIFIER, composer, materialized);
            // The label's slot is forwarded as renderTitle's changed bits, and defaults 14 has bit
            // 2 set, so the null modifier becomes the empty one.
            renderTitle(0, 0, dirty & 0xe, 14, composer, null, label);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            ActionRecompose recompose = new ActionRecompose();
            recompose.label = label;
            recompose.description = description;
            recompose.color = color;
            recompose.modifier = modifier;
            recompose.onClick = onClick;
            recompose.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = recompose;
        }
    }

    /**
     * Draws a list of items in the small text style across the full width inside a
     * constraint-aware box, using the AvatarsContent lambda.
     */
    public static final void renderAvatars(List items, Modifier2 modifier, int startPadding, int endPadding,
            Composer composer, int changed) {
        composer.startRestartGroup(-673452053);
        // 0x30 prefills the modifier slot, so the modifier is never compared; the box uses the
        // fill-width modifier alone.
        int dirty = changed | (composer.changed(items) ? 4 : 2) | 0x30 | (composer.changedInt(startPadding) ? 256 : 128)
                | (composer.changedInt(endPadding) ? 2048 : 1024);
        Modifier2 current;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            CustomDataPacket measurer = rememberMeasurer(composer);
            ScreenMetrics metrics = (ScreenMetrics) composer.consume(CompositionLocals.LOCAL_SCREEN_METRICS);
            // The avatar style is TITLE_STYLE copied with SMALL_SPACING; the copy is made again on
            // each run.
            NodeKey style = NodeKey.copy(TITLE_STYLE, 0L, YoListKt.SMALL_SPACING, null, null, 0L, 0L, null,
                    16777213);
            FillModifier fillWidth = SizeModifier.FILL_WIDTH;
            AvatarsContent content = new AvatarsContent();
            content.metrics = metrics;
            content.items = items;
            content.style = style;
            content.startPadding = (byte) startPadding;
            content.endPadding = (byte) endPadding;
            content.measurer = measurer;
            VarHandle.storeStoreFence();
            Layouts.boxWithConstraints(fillWidth, null, ComposableLambdas.rememberLambda(-2081778347, content, composer),
                    composer, 3072, 6);
            // After a run the recompose block stores the empty modifier; after a skip it keeps the
            // one passed in.
            current = EmptyModifier.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            current = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            SendersRecompose recompose = new SendersRecompose((byte) 0);
            recompose.items = items;
            recompose.modifier = current;
            recompose.startPadding = (byte) startPadding;
            recompose.endPadding = (byte) endPadding;
            VarHandle.storeStoreFence();
            scope.updateBlock = recompose;
        }
    }

    /**
     * Shows a title on one line if it fits maxWidth, otherwise wrapped, with each line shrunk by
     * fitWidths. The lines sit in a centred column with 2 dp spacing and one accessibility label
     * for the full title.
     */
    public static final void renderWrappedTitle(String title, float maxWidth, float startPadding, float endPadding,
            Composer composer, int changed) {
        composer.startRestartGroup(-1471962751);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedFloat(maxWidth) ? 32 : 16)
                | (composer.changedFloat(startPadding) ? 256 : 128) | (composer.changedFloat(endPadding) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            CustomDataPacket measurer = rememberMeasurer(composer);
            NodeKey style = NodeKey.copy(YoListKt.TITLE_STYLE, 0L, YoListKt.SMALL_SPACING, null, null, 0L, 0L, null,
                    16777213);
            int titleBits = dirty & 0xe;
            // The line list is rebuilt only when title (4 in bits 1 to 3) or maxWidth (32 in bits
            // 4 to 6) changed; padding changes reuse the remembered list.
            int invalid = (titleBits == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinel.EMPTY;
            if (invalid != 0 || remembered == empty) {
                // Compares the measured width in pixels with maxWidth, so callers must give
                // maxWidth in the same unit.
                if (measurer.measureWidth(title, style) <= maxWidth) {
                    remembered = ComposeUtils.listOf(title);
                } else {
                    // Wrap the title onto at most two lines, dropping empty ones.
                    List<String> words = YoKt.listTitleWords(title);
                    // One measured width per word, in word order, as listWrapTwoLines expects
                    // parallel lists.
                    ArrayList<Float> widths = new ArrayList<>(Iterables.sizeOrDefault(words, 10));
                    Iterator<String> wordIterator = words.iterator();
                    while (wordIterator.hasNext()) {
                        widths.add(Float.valueOf(measurer.measureWidth(wordIterator.next(), style)));
                    }
                    // The width of a single space is passed in, so the gaps between words are part
                    // of the wrapping.
                    Iterable wrapped = YoKt.listWrapTwoLines(words, widths, measurer.measureWidth(" ", style),
                            maxWidth);
                    ArrayList nonEmpty = new ArrayList<>();
                    for (Object wrappedLine : wrapped) {
                        if (((String) wrappedLine).length() > 0) {
                            nonEmpty.add(wrappedLine);
                        }
                    }
                    remembered = nonEmpty;
                }
                composer.updateRememberedValue(remembered);
            }
            List lines = (List) remembered;
            // Paddings apply only horizontally; the column still fills the width.
            Modifier2 padded = Paddings.padding(SizeModifier.FILL_WIDTH, startPadding, 0.0F, endPadding, 0.0F, 10);
            // The semantics block depends only on the title, so it is rebuilt only when the title
            // slot reports a change.
            int titleChanged = titleBits == 4 ? 1 : 0;
            Object rememberedSemantics = composer.rememberedValue();
            if (titleChanged != 0 || rememberedSemantics == empty) {
                TitleSemantics semantics = new TitleSemantics((byte) 8);
                rememberedSemantics = semantics;
                semantics.title = title;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedSemantics);
            }
            Modifier2 described = Semantics.clearAndSet(padded, (Action1) rememberedSemantics);
            HorizontalBias centered = MediaHelper.COLUMN_CENTER;
            // The 2 dp spacing matches the gap fitWidths subtracts per line, so the scales
            // computed there match this column.
            ColumnPolicy columnPolicy = Columns.columnPolicy(Layouts.spacedBy(2.0F), centered, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeUtils.materialize(composer, described);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            Updaters.set(MediaHelper.SET_MEASURE_POLICY, composer, columnPolicy);
            Updaters.set(MediaHelper.SET_LOCALS, composer, locals);
            Integer keyHash = hashCode;
            Updaters.set(MediaHelper.SET_COMPOSITE_KEY, composer, keyHash);
            Updaters.commitKey(composer);
            Updaters.set(MediaHelper.SET_MODIFIER, composer, materialized);
            composer.startReplaceGroup(-250433394);
            // One scale per line, in the same order; the loop stops at the shorter of the two
            // lists.
            ArrayList scales = fitWidths(lines, maxWidth, style, composer);
            Iterator lineIterator = lines.iterator();
            Iterator scaleIterator = scales.iterator();
            ArrayList zipped = new ArrayList<>(
                    Math.min(Iterables.sizeOrDefault(lines, 10), Iterables.sizeOrDefault(scales, 10)));
            while (lineIterator.hasNext() && scaleIterator.hasNext()) {
                Object next = lineIterator.next();
                float scale = ((Number) scaleIterator.next()).floatValue();
                String text = (String) next;
                NodeKey lineStyle;
                // A scale below 1 multiplies SMALL_SPACING's raw value and keeps its upper bits
                // masked by 0xff00000000; a scale of 1 or more uses the style as it is.
                if (scale < 1.0F) {
                    long fontSize = YoListKt.SMALL_SPACING;
                    TextUnit.checkUnit(fontSize);
                    lineStyle = NodeKey.copy(style, 0L,
                            TextUnit.pack(0xff00000000L & fontSize, TextUnitValues.rawValue(fontSize) * scale), null,
                            null, 0L, 0L, null, 16777213);
                } else {
                    lineStyle = style;
                }
                // Each line is drawn as its own text node in the column, with the per-line style
                // chosen above.
                Texts.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, lineStyle, composer, 0,
                        27648, 106494);
                zipped.add(Unit.INSTANCE);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            WrappedTitleRecompose recompose = new WrappedTitleRecompose();
            recompose.title = title;
            recompose.maxWidth = maxWidth;
            recompose.startPadding = startPadding;
            recompose.endPadding = endPadding;
            VarHandle.storeStoreFence();
            scope.updateBlock = recompose;
        }
    }

    // Font scale per line so that every line fits the width and all lines fit the row height.
    public static final ArrayList fitWidths(List list, float maxWidth, NodeKey style, Composer composer) {
        // Returns a scale per line that is no larger than both the width fit and the height fit,
        // and never below the SEPARATOR_WIDTH floor.
        KeePassKdfInfo span = style.spanStyle;
        CustomDataPacket packet = rememberMeasurer(composer);
        ScreenMetrics screenMetrics = (ScreenMetrics) composer.consume(CompositionLocals.LOCAL_SCREEN_METRICS);
        // 89 dp is the row height drawn by renderYoRow; 2 dp is the spacing renderWrappedTitle's
        // column puts between lines.
        float rowHeight = screenMetrics.dpToPx(89.0F);
        float gap = screenMetrics.dpToPx(2.0F);
        int gaps = list.size() - 1;
        // n lines have n-1 gaps; for an empty list the -1 is clamped to 0. Example: at 2 px per
        // dp, two lines give 178 - 4 = 174 px.
        float available = rowHeight - gap * (gaps < 0 ? 0 : gaps);
        Iterator it = list.iterator();
        int totalHeight = 0;
        while (it.hasNext()) {
            // Sums the low 32 bits of each packed measureSize result into totalHeight.
            totalHeight += (int) (packet.measureSize((String) it.next(), style) & 0xffffffffL);
        }
        float total = totalHeight;
        float heightScale;
        if (total > available) {
            // Example: 174 px available with 200 px of lines gives 0.87 for every line; if the
            // lines fit, the scale stays at 1.
            heightScale = available / total;
        } else {
            heightScale = 1.0F;
        }
        // Example: if 7 dp converts to 7 sp and the style is 24 sp, the floor is about 0.29.
        float minScale = TextUnitValues.rawValue(screenMetrics.dpToSp(YoListKt.SEPARATOR_WIDTH))
                / TextUnitValues.rawValue(span.fontSize);
        ArrayList arrayList = new ArrayList<>(Iterables.sizeOrDefault(list, 10));
        for (String str : (List<String>) list) {
            float width = packet.measureWidth(str, style);
            // Example: a 300 px line with maxWidth 240 fits at 0.8, and with heightScale 0.87 the
            // smaller value 0.8 is kept.
            float min = Math.min(width > maxWidth ? maxWidth / width : 1.0F, heightScale);
            if (min < minScale) {
                min = minScale;
            }
            int scaledWidth;
            // Text width does not scale exactly with font size, so the line is measured again at
            // the reduced size.
            if (min < 1.0F) {
                long fontSize = span.fontSize;
                TextUnit.checkUnit(fontSize);
                scaledWidth = packet.measureWidth(str, NodeKey.copy(style, 0L,
                        TextUnit.pack(0xff00000000L & fontSize, TextUnitValues.rawValue(fontSize) * min), null, null,
                        0L, 0L, null, 16777213));
            } else {
                // A scale of 1 or more leaves width 0, which skips the correction below.
                scaledWidth = 0;
            }
            float scaled = scaledWidth;
            // Example: at 0.8 the line still measures 250 px against 240, so the scale becomes 0.8
            // × 240 / 250 = 0.768; the floor still wins, so a line at the floor can remain wider
            // than maxWidth.
            if (scaled > maxWidth) {
                min = min * maxWidth / scaled;
                if (min < minScale) {
                    min = minScale;
                }
            }
            arrayList.add(Float.valueOf(min));
        }
        return arrayList;
    }

    /**
     * Returns a measurer for the current composition, opening and closing its own replace group on
     * both return paths.
     */
    public static final CustomDataPacket rememberMeasurer(Composer composer) {
        composer.startReplaceGroup(-1838939214);
        // A measurer provided under BYTE_SERIALIZER wins and nothing is remembered in that case.
        CustomDataPacket provided = (CustomDataPacket) composer.consume(BYTE_SERIALIZER);
        if (provided != null) {
            composer.endGroup(false);
            return provided;
        }
        AnimatedValue core = CollectionUtils.rememberTextMeasurer(composer, 6, 0);
        boolean changed = composer.changed(core);
        Object remembered = composer.rememberedValue();
        // A new measurer is built only when the underlying text measurer changes or none is
        // remembered yet, so its cache survives recompositions.
        if (changed || remembered == ComposerSentinel.EMPTY) {
            CustomDataPacket created = new CustomDataPacket();
            remembered = created;
            created.textMeasurer = core;
            created.cache = new MeasureCache(64, 0.75F, true);
            // The line metric is computed lazily, and its initializer keeps a reference to the
            // measurer that owns it.
            LineMetricInit init = new LineMetricInit((byte) 7);
            init.owner = remembered;
            VarHandle.storeStoreFence();
            created.lineMetric = new LazyValue(init);
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(remembered);
        }
        CustomDataPacket measurer = (CustomDataPacket) remembered;
        composer.endGroup(false);
        return measurer;
    }

    /**
     * A row's item box: the photo or video draft's count ("3\u00d7") or the words being composed, in
     * the avatar style; a click runs onClick (the row's items action).
     */
    public static final void renderItems(Friend scope, List items, ListDraft draft, Action0 onClick, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1205312614);
        // Item text uses the small SMALL_SPACING copy of TITLE_STYLE, made again on each call.
        NodeKey style = NodeKey.copy(TITLE_STYLE, 0L, SMALL_SPACING, null, null, 0L, 0L, null, 16777213);
        // Clicks are enabled only when onClick is non-null, and the label comes from scope's name.
        Modifier2 box = UiHelpers.clickable(EmptyModifier.INSTANCE, null, null, onClick != null, scope.name,
                Roles.role(0), onClick, 0);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNodes.FACTORY);
        } else {
            composer.useNode();
        }
        Updaters.set(MediaHelper.SET_MODIFIER, composer, ComposeUtils.materialize(composer, box));
        // A draft always replaces the item list with a single count followed by a multiplication
        // sign, even if words are present.
        List shown = draft != null ? ComposeUtils.listOf(YoKt.productCounted(draft.count) + "\u00d7") : items;
        for (Object item : shown) {
            Texts.text(String.valueOf(item), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, style, composer,
                    0, 0, 131070);
        }
        // Closes the item node first and then the replace group opened at the start.
        composer.endGroup(true);
        composer.endGroup(false);
    }
}
