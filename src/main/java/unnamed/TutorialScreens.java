/*
 * Builds a tutorial walkthrough from composables that share one Composer and remember their state
 * in its slots. TutorialPager creates a pager over TUTORIAL_STEPS plus one extra page, starts the
 * accessibility announcer, and feeds a modulo page index to PageIndicator. StepContent stacks
 * StepIllustration and StepTitle, and the illustration branches on the step's gesture into
 * StepActions or StepHint, both animated through rememberTweenSpec. Each composable opens a
 * restart group, compares its inputs through bit slots in $changed, and skips when nothing
 * changed. On exit it publishes an update object holding its arguments so the group can be
 * recomposed alone, and remembered lambdas are rebuilt only when the inputs they capture change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.accessibility.AccessibilityManager;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

/**
 * Tutorial walkthrough: a pager of tutorial steps (tap, swipe, add friends). Each step shows an
 * illustration with an animated gesture hint and a title; page dots and accessibility
 * announcements accompany the pager.
 */
public abstract class TutorialScreens {

    /**
     * The third constructor argument becomes tapY, which StepIllustration hands to StepActions to
     * place the tap hint as a fraction of the image height.
     */
    public static final List TUTORIAL_STEPS;

    /**
     * TutorialPager passes this value as the pager's fixed height.
     */
    public static final float STEP_WIDTH;
    /**
     * StepIllustration uses this value as the image width (190), and the image height is derived
     * from it.
     */
    public static final float CARD_HEIGHT;
    public static final float ROW_WIDTH;
    /**
     * Side length of the square ring drawn by StepActions.
     */
    public static final float TAP_INDICATOR_SIZE;

    static {
        // Assigned inside the first array element, so the third element reuses the same
        // GestureType.
        GestureType tap;
        TUTORIAL_STEPS = ComposeModifiers.listOf(new TutorialStep[]{
                new TutorialStep(R.string.tutorial_tap, tap = GestureType.TAP, 0.456f),
                new TutorialStep(R.string.tutorial_camera, GestureType.SWIPE, 0.0f),
                new TutorialStep(R.string.ui_add_friends, tap, 0.868f)
        });
        STEP_WIDTH = 360.0f;
        CARD_HEIGHT = 190.0f;
        // Evaluates to 408 (360 + 48 + 0).
        ROW_WIDTH = 360.0f + 48.0f + 0.0f;
        TAP_INDICATOR_SIZE = 64.0f;
    }

    /**
     * Runs two effects for accessibility: an announcement keyed on the current page and the flag,
     * and a poller built from the AccessibilityManager, the pager state and a start time. $changed
     * carries two bits per parameter: the pagerState slot uses values 2 and 4, and the accessible
     * slot uses 16 and 32. A value of 4 or 32 means changed, and 2 or 16 means unchanged. When the
     * caller leaves a slot at 0, this method fills it by asking the composer.
     */
    public static final void AnnounceWhenAccessibleEffect(ScopeOwner pagerState, boolean accessible, Composer composer, int $changed) {
        composer.startRestartGroup(-1827859859);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(pagerState) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(accessible) ? 32 : 16;
        }
        // The body is skipped only when both slots read as unchanged (masked value 18) and bit 1
        // is clear. For example, pagerState unchanged (2) with accessible changed (32) gives 34 &
        // 19 = 2, not 18, so the body runs.
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            AccessibilityManager a11yService = ((Context) composer.consume(CompositionLocals.localContext)).getSystemService(AccessibilityManager.class);
            // Remembered once per group position, so this uptime is the time of first composition,
            // not of each recomposition; both effects share the holder.
            Object uptimeHolder = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (uptimeHolder == empty) {
                long uptimeMillis = SystemClock.uptimeMillis();
                uptimeHolder = new UptimeState(uptimeMillis);
                composer.updateRememberedValue(uptimeHolder);
            }
            UptimeState uptimeHolder2 = (UptimeState) uptimeHolder;
            // The page number and the flag become the two keys handed to runEffect together with
            // the announce block.
            Integer page = ((Number) pagerState.pageState.getValue()).intValue();
            Boolean accessible2 = accessible;
            Object announce = composer.rememberedValue();
            // The announce block is remembered without keys, so it keeps the first UptimeState for
            // the life of this group.
            if (announce == empty) {
                announce = new AnnounceLambda(uptimeHolder2, null, (byte) 5);
                composer.updateRememberedValue(announce);
            }
            ButtonStyle.runEffect(page, accessible2, (SuspendFunction2) announce, composer);
            Boolean accessible3 = accessible;
            // The poller is rebuilt when accessible changed (slot bits 112 equal 32), when the
            // AccessibilityManager instance differs, or when pagerState changed (slot bits 14
            // equal 4). Otherwise the remembered poller is reused.
            boolean pollerInvalid = ($dirty & 112) == 32 | composer.changedInstance(a11yService) | ($dirty & 14) == 4;
            Object poller = composer.rememberedValue();
            if (pollerInvalid || poller == empty) {
                poller = new TouchExplorationPoller(accessible, a11yService, pagerState, uptimeHolder2, null);
                composer.updateRememberedValue(poller);
            }
            ButtonStyle.runEffect(pagerState, accessible3, (SuspendFunction2) poller, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, the update object records the original arguments, including the
        // caller's $changed, so this group can be re-run with them.
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            AnnounceWhenAccessibleUpdate update = new AnnounceWhenAccessibleUpdate();
            update.pagerState = pagerState;
            update.accessible = accessible;
            update.changed = $changed;
            // The fence orders the field stores before the store into updateBlock, so a thread
            // that sees the update object also sees its fields; every update object in this class
            // is published the same way.
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /**
     * Shows the step's label string as a title at 28sp with a 34sp line height, under a semantics
     * block. Only step is compared here; the modifier slot comes from the caller's $changed, and
     * StepContent fills it with 48.
     */
    public static final void StepTitle(TutorialStep step, Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-1215600491);
        int $dirty = $changed | (composer.changed(step) ? 4 : 2);
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            String title = KeyCodes.stringResource(step.labelResId, composer);
            Object semantics = composer.rememberedValue();
            if (semantics == ComposerCompanion.EMPTY) {
                // Built once and never rebuilt, since it captures nothing.
                semantics = new ActionLambda((byte) 25);
                composer.updateRememberedValue(semantics);
            }
            Modifier titleModifier = ClickableModifier.semantics(modifier, false, (ActionFunction) semantics);
            TextFont font = TextFonts.DEFAULT;
            long fontSize = TextUnits.sp(28);
            long lineHeight = TextUnits.sp(34);
            TextComposables.text(title, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    new NodeKey(-4294967296L, fontSize, null, font, 0L, 3, lineHeight, 16613340), composer, 0, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            ArrivalTask update = new ArrivalTask((byte) 13);
            update.primary = step;
            update.secondary = modifier;
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /**
     * Draws a row of pageCount dots that exposes a single description built from the resources,
     * currentPage and pageCount. Each dot is a 24 by 44 clickable box that centers an 8 unit
     * circle, and a click reports the dot's index to onDotClick. When defaults has bit value 4
     * set, the caller omitted modifier, and the empty companion modifier replaces it.
     */
    public static final void PageIndicator(int pageCount, int currentPage, Modifier modifier, ActionFunction onDotClick, Composer composer, int $changed, int defaults) {
        SetterKey setModifier = MediaHelper.TYPE_12_HOLDER;
        SetterKey setKeyHash = MediaHelper.TYPE_15_HOLDER;
        SetterKey setLocalMap = MediaHelper.TYPE_13_HOLDER;
        SetterKey setMeasurePolicy = MediaHelper.TYPE_14_HOLDER;
        composer.startRestartGroup(-645107218);
        // Slots: pageCount uses bits 2 and 4, currentPage 16 and 32, modifier 128 and 256, and
        // onDotClick 1024 and 2048.
        int $dirty = $changed | (composer.changed(pageCount) ? 4 : 2) | (composer.changed(currentPage) ? 32 : 16);
        int modifierDefault = defaults & 4;
        int $dirty2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both slot bits (384), so its slot reads as unchanged in
            // the skip test.
            $dirty2 = $dirty | 384;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            $dirty2 = $dirty | (composer.changed(modifier) ? 256 : 128);
        }
        int $dirty3 = $dirty2 | (composer.changedInstance(onDotClick) ? 2048 : 1024);
        // 1171 masks bit 1 plus bits 2, 16, 128 and 1024. The body is skipped only when the masked
        // value is 1170, meaning all four slots read as unchanged.
        if (composer.shouldExecute($dirty3 & 1, ($dirty3 & 1171) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            Resources resources = (Resources) composer.consume(CompositionLocals.localResources);
            // The description is rebuilt when the Resources instance changes, or when currentPage
            // (slot value 32) or pageCount (slot value 4) changed, so the spoken position stays
            // current.
            boolean descriptionInvalid = composer.changedInstance(resources) | ($dirty3 & 112) == 32 | ($dirty3 & 14) == 4;
            Object description = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (descriptionInvalid || description == empty) {
                PageIndicatorAction action = new PageIndicatorAction((byte) 0);
                description = action;
                action.resources = resources;
                action.currentPage = currentPage;
                action.pageCount = pageCount;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(description);
            }
            // clearAndSetSemantics replaces the dots' own semantics with the one description built
            // above.
            Modifier rowModifier = ClickableModifier.clearAndSetSemantics(modifier2, (ActionFunction) description);
            RowMeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(Arrangements.START, MediaHelper.TOP, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, rowModifier);
            UiNodeCompanion.INSTANCE.getClass();
            // Node emission follows a fixed order: start a reusable node, create it on first
            // insertion or reuse it otherwise, then set the measure policy, locals, key hash and
            // modifier. composer.end(true) later closes the node.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ByteBox nodeConstructor = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setMeasurePolicy, composer, rowMeasurePolicy);
            ComposeSetter.set(setLocalMap, composer, localMap);
            KeyHashSetter.set(compositeKeyHash, composer, setKeyHash, composer);
            ComposeSetter.set(setModifier, composer, materialized);
            composer.startReplaceGroup(1460283062);
            // No dots are emitted when pageCount is 0 or negative.
            for (int index = 0; index < pageCount; index++) {
                // Each dot animates its own alpha over 200 ms, to 1.0 for the current page and 0.4
                // for the rest. With pageCount 4 and currentPage 2, dot 2 rises to full alpha and
                // dots 0, 1 and 3 fade to 0.4.
                FloatState dotAlpha = FloatAnimations.animateFloat(index == currentPage ? 1.0f : 0.4f, DelayHelper.tweenSpec(200, 6, null), "dot", composer, 3120);
                Modifier dotSize = LayoutModifiers.size(companion, 24.0f, 44.0f);
                // The click block is rebuilt when onDotClick changed (slot bits 7168 equal 2048)
                // or when the index differs from the one compared at this slot position.
                boolean clickInvalid = ($dirty3 & 7168) == 2048 | composer.changed(index);
                Object dotClick = composer.rememberedValue();
                if (clickInvalid || dotClick == empty) {
                    DotClickAction action = new DotClickAction((byte) 0);
                    dotClick = action;
                    action.onDotClick = onDotClick;
                    action.index = index;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dotClick);
                }
                Modifier dotModifier = ButtonStyle.buttonClickable(dotSize, null, null, false, null, null, (ActionRunnable) dotClick, 28);
                MeasurePolicy boxMeasurePolicy = OverrideSupport.resolveOverride(MediaHelper.CENTER, false);
                int dotKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocalMap dotLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier dotMaterialized = ComposeModifiers.materialize(composer, dotModifier);
                UiNodeCompanion.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(setMeasurePolicy, composer, boxMeasurePolicy);
                ComposeSetter.set(setLocalMap, composer, dotLocalMap);
                KeyHashSetter.set(dotKeyHash, composer, setKeyHash, composer);
                ComposeSetter.set(setModifier, composer, dotMaterialized);
                OverrideSupport.wrap(ModifierSet.background(LayoutModifiers.squareSize(companion, 8.0f),
                        ColorUtils.withAlpha(-4294967296L, ((Number) dotAlpha.getValue()).floatValue()), ShapeFactory.CIRCLE), composer, 0);
                // Closes the dot box. The end(false) below closes the loop's replace group, and
                // end(true) closes the row, matching the opening order.
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            PageIndicatorUpdate update = new PageIndicatorUpdate();
            update.pageCount = pageCount;
            update.currentPage = currentPage;
            // Stores the resolved modifier, which is the companion when defaulted; defaults is
            // narrowed to a byte, which keeps bit value 4.
            update.modifier = modifier2;
            update.onDotClick = onDotClick;
            update.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /**
     * Shows a surface with corner size 26 whose content receives a pager state starting at page 0
     * and a remembered coroutine scope. The modifier is never compared here, so skipping depends
     * only on the caller's bit 1 and the first slot reading 2.
     */
    public static final void TutorialHeader(Modifier modifier, Composer composer, int $changed) {
        composer.startRestartGroup(-546962378);
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Object pageCountProvider = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The page count provider is created once and never rebuilt.
            if (pageCountProvider == empty) {
                pageCountProvider = new ByteBox((byte) 11);
                composer.updateRememberedValue(pageCountProvider);
            }
            ScopeOwner pagerState = PagerStateFactory.rememberPagerState(0, (ActionRunnable) pageCountProvider, composer, 384, 3);
            Object scopeHolder = composer.rememberedValue();
            // Remembered once, so the content receives the same scope on every recomposition.
            if (scopeHolder == empty) {
                scopeHolder = ButtonStyle.rememberScope(composer);
                composer.updateRememberedValue(scopeHolder);
            }
            CoroutineScope scope = (CoroutineScope) scopeHolder;
            Modifier surfaceModifier = modifier.then(LayoutModifiers.horizontal);
            CornerShape shape = ShapeFactory.getCornerSize(26.0f);
            TextFont font = TextFonts.DEFAULT;
            // A new content object is built each time the body runs; it carries the pager state
            // and scope into the lambda passed to surface.
            ArrivalTask content = new ArrivalTask((byte) 0);
            content.primary = pagerState;
            content.secondary = scope;
            VarHandle.storeStoreFence();
            SurfaceComposables.surface(surfaceModifier, shape, -28330334428856320L, -4294967296L, 0.0f, 0.0f, null,
                    MessageFormatter.composableLambda(-112363247, content, composer), composer, 12585984, 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            TutorialHeaderUpdate update = new TutorialHeaderUpdate((byte) 1);
            update.modifier = modifier;
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /**
     * Builds a column that holds a fixed-height horizontal pager over the tutorial pages, with the
     * page dots below it. Slots: modifier uses bits 2 and 4, and accessible uses 16 and 32. Only
     * the accessible slot is forwarded to AnnounceWhenAccessibleEffect, which compares pagerState
     * itself.
     */
    public static final void TutorialPager(Modifier modifier, boolean accessible, Composer composer, int $changed) {
        composer.startRestartGroup(211180860);
        int $dirty = $changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(accessible) ? 32 : 16);
        if (composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            // One page per step plus one: 3 + 1 = 4.
            int pageCount = TutorialScreens.TUTORIAL_STEPS.size() + 1;
            // Starting at 4000 places the pager far from page 0, while 4000 % 4 = 0 still selects
            // index 0. Moving back one page gives 3999 % 4 = 3, the last index.
            int initialPage = pageCount * 1000;
            boolean countChanged = composer.changed(pageCount);
            Object countProvider = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // Rebuilt only when pageCount differs from the value compared at the previous
            // composition.
            if (countChanged || countProvider == empty) {
                PagerCountProvider provider = new PagerCountProvider();
                countProvider = provider;
                provider.pageCount = pageCount;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(countProvider);
            }
            ScopeOwner pagerState = PagerStateFactory.rememberPagerState(initialPage, (ActionRunnable) countProvider, composer, 0, 2);
            // $dirty & 112 keeps only the accessible slot and leaves pagerState's slot at 0, so
            // the callee checks it with the composer.
            AnnounceWhenAccessibleEffect(pagerState, accessible, composer, $dirty & 112);
            Object scopeHolder = composer.rememberedValue();
            if (scopeHolder == empty) {
                scopeHolder = ButtonStyle.rememberScope(composer);
                composer.updateRememberedValue(scopeHolder);
            }
            CoroutineScope scope = (CoroutineScope) scopeHolder;
            // The pager pages wrap around, so the visible step is the page modulo the page count.
            int currentPage = pagerState.currentPage() % pageCount;
            FillModifier fillWidth = LayoutModifiers.horizontal;
            Modifier columnModifier = modifier.then(fillWidth);
            HorizontalBias centerHorizontally = MediaHelper.MIDDLE_BIAS;
            ColumnMeasurePolicy columnMeasurePolicy = MeasureBlock.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(MediaHelper.TYPE_14_HOLDER, composer, columnMeasurePolicy);
            ComposeSetter.set(MediaHelper.TYPE_13_HOLDER, composer, localMap);
            Integer keyHash = compositeKeyHash;
            ComposeSetter.set(MediaHelper.TYPE_15_HOLDER, composer, keyHash);
            ComposeSetter.applyKeyHash(composer);
            ComposeSetter.set(MediaHelper.TYPE_12_HOLDER, composer, materialized);
            // The pager's height is fixed at STEP_WIDTH (360), and its content object carries
            // pageCount.
            Modifier pagerModifier = LayoutModifiers.height(fillWidth, STEP_WIDTH);
            PagerContent content = new PagerContent();
            content.pageCount = pageCount;
            VarHandle.storeStoreFence();
            PagerComposables.HorizontalPager(pagerState, pagerModifier, null, null, null, null, false, null, null, null, null,
                    MessageFormatter.composableLambda(-1571836762, content, composer), composer, 48);
            // The dots fade out over 300 ms on index 0 and fade in on any other index. For
            // example, raw page 4000 gives index 0 and hides them, while 4001 gives 1 and shows
            // them.
            FloatState dotsAlpha = FloatAnimations.animateFloat(currentPage == 0 ? 0.0f : 1.0f, DelayHelper.tweenSpec(300, 6, null), "dots", composer, 3120);
            Modifier dotsModifier = BackgroundTask.mask(PaddingModifier.padding(ModifierCompanion.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                    ((Number) dotsAlpha.getValue()).floatValue());
            // The click block captures scope, pagerState and currentPage, so it is rebuilt
            // whenever any of them changes and never acts on an old current page.
            boolean clickInvalid = composer.changedInstance(scope) | composer.changed(pagerState) | composer.changed(currentPage);
            Object onDotClick = composer.rememberedValue();
            if (clickInvalid || onDotClick == empty) {
                PagerIndicatorContent action = new PagerIndicatorContent((byte) 2);
                onDotClick = action;
                action.scope = scope;
                action.pagerState = pagerState;
                action.currentPage = currentPage;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onDotClick);
            }
            // Passing 0 for both $changed and defaults makes PageIndicator compare every argument
            // itself and use dotsModifier as given.
            PageIndicator(pageCount, currentPage, dotsModifier, (ActionFunction) onDotClick, composer, 0, 0);
            // Closes the column node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            TutorialPagerUpdate update = new TutorialPagerUpdate((byte) 1);
            update.modifier = modifier;
            update.accessible = accessible;
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /**
     * Lays out one step as a centered column that fills the available space, with 28 units of
     * horizontal padding: the illustration first, then the title 24 units below it.
     */
    public static final void StepContent(TutorialStep step, Composer composer, int $changed) {
        composer.startRestartGroup(-1240974079);
        int $dirty = $changed | (composer.changed(step) ? 4 : 2);
        if (composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Modifier columnModifier = PaddingModifier.paddingSymmetric(LayoutModifiers.both, 28.0f, 0.0f, 2);
            HorizontalBias centerHorizontally = MediaHelper.MIDDLE_BIAS;
            ColumnMeasurePolicy columnMeasurePolicy = MeasureBlock.measurePolicy(Arrangements.CENTER, centerHorizontally, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(MediaHelper.TYPE_14_HOLDER, composer, columnMeasurePolicy);
            ComposeSetter.set(MediaHelper.TYPE_13_HOLDER, composer, localMap);
            Integer keyHash = compositeKeyHash;
            ComposeSetter.set(MediaHelper.TYPE_15_HOLDER, composer, keyHash);
            ComposeSetter.applyKeyHash(composer);
            ComposeSetter.set(MediaHelper.TYPE_12_HOLDER, composer, materialized);
            // Only the step slot (bits 14) is forwarded, so both children reuse this comparison;
            // StepTitle also receives 48 in its modifier slot.
            int stepChanged = $dirty & 14;
            StepIllustration(step, 0.0f, composer, stepChanged);
            StepTitle(step, PaddingModifier.padding(ModifierCompanion.INSTANCE, 0.0f, 24.0f, 0.0f, 0.0f, 13), composer, stepChanged | 48);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            StepContentUpdate update = new StepContentUpdate((byte) 16);
            update.step = step;
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /**
     * Draws the framed illustration for a step and overlays the gesture hint chosen by the step's
     * gesture ordinal. Three nested boxes are emitted. The outer box is sized to the frame and has
     * its semantics cleared. The frame box has a graphics layer, a background and rounded top
     * corners. The inner box clips the image. topOffset is never compared, because 48 is OR-ed
     * into its slot.
     */
    public static final void StepIllustration(TutorialStep step, float topOffset, Composer composer, int $changed) {
        composer.startRestartGroup(-107520514);
        int $dirty = $changed | (composer.changed(step) ? 4 : 2) | 48;
        if (composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            float imageWidth = TutorialScreens.CARD_HEIGHT;
            // The illustration keeps a 540:743 aspect ratio.
            float imageHeight = (743.0f * imageWidth + 0.0f) / 540.0f + 0.0f;
            // With imageWidth 190, imageHeight = 743 × 190 / 540 ≈ 261.43, and the frame is 202 by
            // ≈267.43. The extra 12 in width and 6 in height match the 6 unit padding on the left,
            // right and top below.
            float frameWidth = 12.0f + imageWidth + 0.0f;
            float frameHeight = imageHeight + 6.0f + 0.0f;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier frameSize = LayoutModifiers.size(companion, frameWidth * 1.0f + 0.0f, frameHeight * 1.0f + 0.0f);
            Object semantics = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (semantics == empty) {
                semantics = new ActionLambda((byte) 23);
                composer.updateRememberedValue(semantics);
            }
            Modifier outerModifier = ClickableModifier.clearAndSetSemantics(frameSize, (ActionFunction) semantics);
            MeasurePolicy outerPolicy = OverrideSupport.resolveOverride(MediaHelper.CENTER, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, outerModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ByteBox nodeConstructor = UiNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            SetterKey setMeasurePolicy = MediaHelper.TYPE_14_HOLDER;
            ComposeSetter.set(setMeasurePolicy, composer, outerPolicy);
            SetterKey setLocalMap = MediaHelper.TYPE_13_HOLDER;
            ComposeSetter.set(setLocalMap, composer, localMap);
            Integer keyHash = compositeKeyHash;
            SetterKey setKeyHash = MediaHelper.TYPE_15_HOLDER;
            ComposeSetter.set(setKeyHash, composer, keyHash);
            ComposeSetter.applyKeyHash(composer);
            SetterKey setModifier = MediaHelper.TYPE_12_HOLDER;
            ComposeSetter.set(setModifier, composer, materialized);
            Modifier frameModifier = LayoutModifiers.requiredSize(companion, frameWidth, frameHeight);
            Object layer = composer.rememberedValue();
            // Graphics-layer block holding 1.0, built once.
            if (layer == empty) {
                NumberAction action = new NumberAction((byte) 1);
                layer = action;
                action.value = 1.0f;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(layer);
            }
            Modifier layered = ContainerModifiers.graphicsLayer(frameModifier, (ActionFunction) layer);
            Object background = composer.rememberedValue();
            if (background == empty) {
                background = new ActionLambda((byte) 24);
                composer.updateRememberedValue(background);
            }
            // The layers are applied in order: the background draw block, a background with top
            // corners of 32, then padding of 6 on three sides and 0 at the bottom, which separates
            // the frame edge from the image.
            Modifier framed = PaddingModifier.padding(ModifierSet.background(DrawScopes.drawBackground(layered, (ActionFunction) background),
                    -72057594037927936L, ShapeFactory.roundedCorners(32.0f, 32.0f, 0.0f, 0.0f)), 6.0f, 6.0f, 6.0f, 0.0f, 8);
            Alignment topStart = MediaHelper.TOP_START;
            MeasurePolicy framePolicy = OverrideSupport.resolveOverride(topStart, false);
            int frameKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap frameLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier frameMaterialized = ComposeModifiers.materialize(composer, framed);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setMeasurePolicy, composer, framePolicy);
            ComposeSetter.set(setLocalMap, composer, frameLocalMap);
            KeyHashSetter.set(frameKeyHash, composer, setKeyHash, composer);
            ComposeSetter.set(setModifier, composer, frameMaterialized);
            Modifier imageModifier = ModifierSet.clip(LayoutModifiers.size(companion, imageWidth, imageHeight),
                    ShapeFactory.roundedCorners(26.0f, 26.0f, 0.0f, 0.0f));
            MeasurePolicy imagePolicy = OverrideSupport.resolveOverride(topStart, false);
            int imageKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap imageLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier imageMaterialized = ComposeModifiers.materialize(composer, imageModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setMeasurePolicy, composer, imagePolicy);
            ComposeSetter.set(setLocalMap, composer, imageLocalMap);
            KeyHashSetter.set(imageKeyHash, composer, setKeyHash, composer);
            ComposeSetter.set(setModifier, composer, imageMaterialized);
            // Every step shows the same intro_tap drawable; the steps differ only in the hint
            // drawn over it and in the title.
            Launcher.Image(PainterResources.painterResource(R.drawable.intro_tap, composer), null, LayoutModifiers.both, null,
                    ContentScales.CROP, 0.0f, composer, 25016, 104);
            // Ordinal 0 draws the tap hint at step.tapY, and ordinal 1 draws the swipe hint. Each
            // branch sits in its own replace group, so switching gesture replaces the hint's slots
            // instead of reusing them.
            int ordinal = step.gesture.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(1482790028);
                    composer.end(false);
                    Colors.unreachable();
                    return;
                }
                composer.startReplaceGroup(1482794412);
                // The value 54 presets StepHint's width and height slots, and StepHint never
                // compares those values with the composer.
                StepHint(imageWidth, imageHeight, composer, 54);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1482791861);
                // The value 432 presets the width (48) and height (384) slots, so StepActions
                // compares only tapY.
                StepActions(step.tapY, imageWidth, imageHeight, composer, 432);
                composer.end(false);
            }
            // Closes the image, frame and outer boxes in reverse of their opening.
            composer.end(true);
            composer.end(true);
            composer.end(true);
            topOffset = 1.0f;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            StepIllustrationUpdate update = new StepIllustrationUpdate((byte) 1);
            update.step = step;
            update.topOffset = topOffset;
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /** Animated swipe hint drawn over the illustration. */
    public static final void StepHint(float width, float height, Composer composer, int $changed) {
        composer.startRestartGroup(-2140644489);
        if (composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            // The swipe animation lasts 1800 ms, with a pause fraction of 0.22 and the SECOND
            // easing. The returned progress callback drives the overlay offset, its trail drawing
            // and the hand icon.
            EasingCurve easing = Easings.SECOND;
            TweenConfig config = new TweenConfig();
            config.pauseFraction = 0.22f;
            config.easing = easing;
            VarHandle.storeStoreFence();
            ActionCallback progress = rememberTweenSpec(1800, config, composer);
            boolean offsetInvalid = composer.changed(progress);
            Object offset = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // Each block below captures progress together with the size, and is rebuilt only when
            // the progress callback instance changes.
            if (offsetInvalid || offset == empty) {
                StepHintGraphics action = new StepHintGraphics((byte) 2);
                offset = action;
                action.width = width;
                action.progress = progress;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(offset);
            }
            Modifier offsetModifier = DrawModifiers.offset((ActionFunction) offset);
            boolean trailInvalid = composer.changed(progress);
            Object trail = composer.rememberedValue();
            if (trailInvalid || trail == empty) {
                StepHintContent content = new StepHintContent();
                trail = content;
                content.width = width;
                content.progress = progress;
                content.height = height;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(trail);
            }
            // The offset block moves the overlay and the trail block draws with its content. The
            // overlay then fills the width and gets a rectangle background at alpha 0.35.
            Modifier overlay = ModifierSet.background(ModifierSet.fillMaxWidth(DrawModifiers.drawWithContent(offsetModifier, (ContentFunction) trail)),
                    ColorUtils.withAlpha(-72057594037927936L, 0.35f), ObjectsUtil.RECTANGLE_SHAPE);
            MeasurePolicy boxMeasurePolicy = OverrideSupport.resolveOverride(MediaHelper.CENTER, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeModifiers.materialize(composer, overlay);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(MediaHelper.TYPE_14_HOLDER, composer, boxMeasurePolicy);
            ComposeSetter.set(MediaHelper.TYPE_13_HOLDER, composer, localMap);
            Integer keyHash = compositeKeyHash;
            ComposeSetter.set(MediaHelper.TYPE_15_HOLDER, composer, keyHash);
            ComposeSetter.applyKeyHash(composer);
            ComposeSetter.set(MediaHelper.TYPE_12_HOLDER, composer, materialized);
            // A 34 unit placeholder icon is centered in the overlay box; end(true) then closes
            // that box before the hand icon is emitted outside it.
            IconComposables.icon(BackgroundTask.placeholder(), null, LayoutModifiers.requiredSquareSize(ModifierCompanion.INSTANCE, 34.0f),
                    -4294967296L, composer, 3504, 0);
            composer.end(true);
            IconSource handIcon = IconSources.defaultIcon();
            boolean handInvalid = composer.changed(progress);
            Object handOffset = composer.rememberedValue();
            if (handInvalid || handOffset == empty) {
                StepHintAlpha action = new StepHintAlpha((byte) 1);
                handOffset = action;
                action.width = width;
                action.progress = progress;
                action.height = height;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(handOffset);
            }
            // The 40 unit hand icon is positioned by its own offset block, which reads width,
            // height and progress.
            IconComposables.icon(handIcon, null, LayoutModifiers.squareSize(DrawModifiers.offset((ActionFunction) handOffset), 40.0f),
                    -4294967296L, composer, 3120, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            StepHintUpdate update = new StepHintUpdate((byte) 1);
            update.width = width;
            update.height = height;
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /** Animated tap hint at the given vertical fraction of the illustration. */
    public static final void StepActions(float tapY, float width, float height, Composer composer, int $changed) {
        composer.startRestartGroup(-1956172944);
        // tapY is the only compared value, while the width and height slots come preset from the
        // caller. The mask 147 covers bit 1 plus bits 2, 16 and 128, one from each slot.
        int $dirty = $changed | (composer.changed(tapY) ? 4 : 2);
        if (composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            EasingCurve easing = Easings.FIRST;
            TweenConfig config = new TweenConfig();
            config.pauseFraction = 0.25f;
            config.easing = easing;
            VarHandle.storeStoreFence();
            // The tap animation runs for 1200 ms, with a pause fraction of 0.25 and the FIRST
            // easing.
            ActionCallback progress = rememberTweenSpec(1200, config, composer);
            float centerX = 0.5f * width + 0.0f;
            // The hint is centered at half the width and at tapY of the height. On a 190 by 261.43
            // image, the first step gives (95, ≈119.2) and the third gives (95, ≈226.9).
            float centerY = height * tapY + 0.0f;
            // The ring's offset block is rebuilt only when the computed center moves, not when
            // progress changes.
            boolean ringOffsetInvalid = composer.changed(centerX) | composer.changed(centerY);
            Object ringOffset = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (ringOffsetInvalid || ringOffset == empty) {
                StepOffsetAction action = new StepOffsetAction((byte) 0);
                ringOffset = action;
                action.x = centerX;
                action.y = centerY;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(ringOffset);
            }
            Modifier ringModifier = LayoutModifiers.squareSize(DrawModifiers.offset((ActionFunction) ringOffset), TAP_INDICATOR_SIZE);
            boolean ringInvalid = composer.changed(progress);
            Object ring = composer.rememberedValue();
            // The ring's draw block captures progress and is rebuilt when that callback instance
            // changes.
            if (ringInvalid || ring == empty) {
                ProgressDrawAction draw = new ProgressDrawAction((byte) 10);
                ring = draw;
                draw.progress = progress;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(ring);
            }
            // The ring is a TAP_INDICATOR_SIZE square at the center offset, drawn as an overlay by
            // the block above.
            OverrideSupport.wrap(DrawScopes.drawOverlay(ringModifier, (ActionFunction) ring), composer, 0);
            IconSource handIcon = IconSources.defaultIcon();
            boolean handOffsetInvalid = composer.changed(centerX) | composer.changed(centerY);
            Object handOffset = composer.rememberedValue();
            // The hand gets its own offset block at the same center, built with tag 1 instead of
            // 0.
            if (handOffsetInvalid || handOffset == empty) {
                StepOffsetAction action = new StepOffsetAction((byte) 1);
                handOffset = action;
                action.x = centerX;
                action.y = centerY;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(handOffset);
            }
            Modifier handModifier = LayoutModifiers.squareSize(DrawModifiers.offset((ActionFunction) handOffset), 40.0f);
            boolean handLayerInvalid = composer.changed(progress);
            Object handLayer = composer.rememberedValue();
            if (handLayerInvalid || handLayer == empty) {
                ProgressDrawAction draw = new ProgressDrawAction((byte) 11);
                handLayer = draw;
                draw.progress = progress;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(handLayer);
            }
            // The 40 unit hand icon shares the tap center and gets a graphics layer driven by
            // progress.
            IconComposables.icon(handIcon, null, ContainerModifiers.graphicsLayer(handModifier, (ActionFunction) handLayer),
                    -4294967296L, composer, 3120, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope block = composer.endRestartGroup();
        if (block != null) {
            StepActionsUpdate update = new StepActionsUpdate();
            update.tapY = tapY;
            update.width = width;
            update.height = height;
            VarHandle.storeStoreFence();
            block.updateBlock = update;
        }
    }

    /**
     * Returns a progress callback that animates toward 1.0 over durationMillis. This is a plain
     * call rather than a restart group, so its remembered slot belongs to the caller's group. The
     * RepeatingAnimation block is rebuilt whenever the composer reports config as changed.
     */
    public static final ActionCallback rememberTweenSpec(int durationMillis, TweenConfig config, Composer composer) {
        Float target = 1.0f;
        Integer duration = durationMillis;
        boolean configChanged = composer.changed(config);
        Object animation = composer.rememberedValue();
        if (configChanged || animation == ComposerCompanion.EMPTY) {
            animation = new RepeatingAnimation(config, durationMillis, null);
            composer.updateRememberedValue(animation);
        }
        return TransitionAnimations.animateValue(target, duration, config, (SuspendFunction2) animation, composer, 54);
    }
}
