/*
 * Picks a small piece of composed UI by the kind byte fixed at construction: each invoke call
 * receives the composer and an integer of change flags, and kinds 0 to 11 each emit, or skip, one
 * fixed element. Every body first asks the composer through shouldExecute whether to run, and
 * calls skipToGroupEnd instead when it says no. Most bodies emit one text or icon; cases 6 and 10
 * open a row or column layout node and emit children into it; cases 2 and 7 draw a vector icon
 * once into a static field and reuse it. Any other kind returns Unit without reading its
 * arguments.
 */
package unnamed;

import android.view.View;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import uniffi.yo.ProductText;
import kotlin.Unit;

/**
 * Each instance runs the one body below that matches the kind fixed at construction. Kinds 0 to 28
 * have their own cases. Any other value falls to the default body, which casts its arguments to
 * SaveScope and ListScrollState. The caller must therefore pair each kind with matching argument
 * types, or the casts fail. Kinds 12 to 28 and the default body stand in ComposeContentLambda.lib.java,
 * out of the build; here any kind above 11 returns Unit.
 */
public final class ComposeContentLambda implements SuspendFunction2 {
    /**
     * Set once by the constructor and read on every call to choose the body, so one instance
     * always emits the same element.
     */
    public final byte kind;

    public ComposeContentLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        // The factory is used only by the layout bodies in cases 6 and 10, and the empty starting
        // modifier only by cases 5, 6, 7 and 10.
        NodeFactory factory = UiLayoutNode.CONSTRUCTOR;
        Unit result = null;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        // Kinds outside 0 to 11, including negative byte values, match no case and drop through to
        // the final return of Unit.
        switch (kind) {
            case 0:
                {
                    // In every case p1 must be the UiComposer and p2 a boxed Integer, or the casts
                    // throw ClassCastException; a null p2 throws NullPointerException on unboxing.
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    // flag stays false, so shouldExecute gets bit 0 of the flags and whether the
                    // two low bits differ from 2: flags 2 pass 0 and false, flags 3 pass 1 and
                    // true. Cases 0 and 1 emit nothing when it returns true and only skip when it
                    // returns false.
                    if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    // Same gate as in case 0; here a true result runs the icon body, and false
                    // calls skipToGroupEnd instead.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // Builds the arrow icon once and caches it.
                        VectorImage icon = AutoMirroredIcons.arrowForward;
                        // The path is built only while the static field is still null; later calls
                        // from any kind 2 instance reuse the stored image.
                        if (icon == null) {
                            VectorImageBuilder builder = new VectorImageBuilder("AutoMirrored.Filled.ArrowForward", 24.0F,
                                    24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                            SolidBrush fill = new SolidBrush(-72057594037927936L);
                            // Commands mix absolute and relative forms; each relative command
                            // offsets from the current point, so reordering commands shifts every
                            // later point of the outline.
                            PathBuilder path = new PathBuilder((byte) 1);
                            path.moveTo(12.0F, 4.0F);
                            path.lineToRelative(-1.41F, 1.41F);
                            path.lineTo(16.17F, 11.0F);
                            path.horizontalLineTo(4.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(12.17F);
                            path.lineToRelative(-5.58F, 5.59F);
                            path.lineTo(12.0F, 20.0F);
                            path.lineToRelative(8.0F, -8.0F);
                            path.close();
                            // The outline must be added before build, or it is absent from the
                            // finished image.
                            VectorImageBuilder.addPath(builder, path.nodes, fill);
                            icon = builder.build();
                            AutoMirroredIcons.arrowForward = icon;
                        }
                        // The content description comes from ProductTexts rather than from Android
                        // string resources, unlike most other cases.
                        IconContent.icon(icon, ProductTexts.text(ProductText.SIGN_IN), null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // The title is looked up through the composer, and every other text
                        // parameter is left at its zero or null value.
                        TextContent.text(StringResources.stringResource(R.string.crash_consent_title, composer), null, 0L,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // Same call as case 3, with the message string in place of the title.
                        TextContent.text(StringResources.stringResource(R.string.crash_consent_message, composer), null,
                                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // The icon gets a padding of 26 from the empty modifier; case 7 passes the
                        // same padding and the same trailing arguments.
                        IconContent.icon(OutlinedIcons.photoLibrary(),
                                StringResources.stringResource(R.string.ui_photo_library, composer),
                                PaddingModifiers.padding(modifier, 26.0F), 0L, composer, 384, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // Row policy with a spacing of -5 between children and the shared vertical
                        // alignment.
                        RowMeasurePolicy policy = RowLayout.rowMeasurePolicy(LayoutStatics.spacedBy(-5.0F),
                                StaticKeys.verticalAlignment, composer, 6);
                        // Long.hashCode folds the long key to an int by xoring its high and low
                        // halves, so 0x100000002 gives 3.
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        PersistentLocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeUtils.materializeModifier(composer, modifier);
                        UiNode.Companion.getClass();
                        // startReusableNode opens the node; createNode builds a new one while the
                        // composer is inserting, and useNode reuses the existing one on
                        // recomposition. endNode must follow the children, or the opened node is
                        // never closed.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, composition locals, key hash and modifier are set in
                        // this order after the node is opened and before any child is emitted.
                        NodeUpdater.set(StaticKeys.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(StaticKeys.setCompositionLocals, composer, localMap);
                        Integer integer = hashCode;
                        NodeUpdater.set(StaticKeys.setCompositeKeyHash, composer, integer);
                        NodeUpdater.syncCompositeKeyHash(composer);
                        NodeUpdater.set(StaticKeys.setModifier, composer, materialized);
                        TextAlignmentLine baseline = AlignmentLines.firstBaseline;
                        // Each letter gets its own element on the first baseline, so the two
                        // letters of different sizes align by their first baseline.
                        AlignmentLineElement element = new AlignmentLineElement();
                        element.alignmentLine = baseline;
                        // The fence keeps the alignmentLine store ordered before all later stores,
                        // including those that hand the element to the text call.
                        VarHandle.storeStoreFence();
                        TypefaceFamily family = Typefaces.displayFamily;
                        // The first letter is 29 sp and the second 23 sp, both in the display
                        // family.
                        long size = TextUnits.sp(29);
                        TextContent.text("Y", element, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                new TextStyleSpec(0L, size, null, family, 0L, 0, 0L, 16777181), composer, 6, 0, 131068);
                        AlignmentLineElement element1 = new AlignmentLineElement();
                        element1.alignmentLine = baseline;
                        VarHandle.storeStoreFence();
                        long size1 = TextUnits.sp(23);
                        TextContent.text("o", element1, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                new TextStyleSpec(0L, size1, null, family, 0L, 0, 0L, 16777181), composer, 6, 0, 131068);
                        // Closes the row opened by startReusableNode once both letters are
                        // emitted.
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // Builds the camera switch icon once and caches it.
                        VectorImage icon = UiStatics.cameraswitch;
                        // Built on first use and kept in UiStatics.cameraswitch, like the arrow in
                        // case 2.
                        if (icon == null) {
                            VectorImageBuilder builder = new VectorImageBuilder("Filled.Cameraswitch", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            SolidBrush fill = new SolidBrush(-72057594037927936L);
                            PathBuilder path = new PathBuilder((byte) 1);
                            path.moveTo(16.0F, 7.0F);
                            path.horizontalLineToRelative(-1.0F);
                            path.lineToRelative(-1.0F, -1.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.lineTo(9.0F, 7.0F);
                            path.horizontalLineTo(8.0F);
                            path.curveTo(6.9F, 7.0F, 6.0F, 7.9F, 6.0F, 9.0F);
                            path.verticalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(8.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.verticalLineTo(9.0F);
                            path.curveTo(18.0F, 7.9F, 17.1F, 7.0F, 16.0F, 7.0F);
                            path.close();
                            path.moveTo(12.0F, 14.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                            path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                            path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                            path.curveTo(14.0F, 13.1F, 13.1F, 14.0F, 12.0F, 14.0F);
                            path.close();
                            // The image is drawn from three filled paths: this one from
                            // PathBuilder, then two explicit node lists.
                            VectorImageBuilder.addPath(builder, path.nodes, fill);
                            SolidBrush fill1 = new SolidBrush(-72057594037927936L);
                            ArrayList list = new ArrayList<>(32);
                            list.add(new PathMoveTo(8.57F, 0.51F));
                            list.add(new PathRelativeLineTo(4.48F, 4.48F));
                            list.add(new PathVerticalTo(2.04F));
                            list.add(new PathRelativeCurveTo(4.72F, 0.47F, 8.48F, 4.23F, 8.95F, 8.95F));
                            list.add(new PathRelativeCurveTo(0.0F, 0.0F, 2.0F, 0.0F, 2.0F, 0.0F));
                            list.add(new PathCurveTo(23.34F, 3.02F, 15.49F, -1.59F, 8.57F, 0.51F));
                            // The single PathClose instance ends both of the following lists.
                            PathClose close = PathClose.INSTANCE;
                            list.add(close);
                            VectorImageBuilder.addPath(builder, list, fill1);
                            SolidBrush fill2 = new SolidBrush(-72057594037927936L);
                            ArrayList list1 = new ArrayList<>(32);
                            list1.add(new PathMoveTo(10.95F, 21.96F));
                            list1.add(new PathCurveTo(6.23F, 21.49F, 2.47F, 17.73F, 2.0F, 13.01F));
                            list1.add(new PathRelativeCurveTo(0.0F, 0.0F, -2.0F, 0.0F, -2.0F, 0.0F));
                            list1.add(new PathRelativeCurveTo(0.66F, 7.97F, 8.51F, 12.58F, 15.43F, 10.48F));
                            list1.add(new PathRelativeLineTo(-4.48F, -4.48F));
                            list1.add(new PathVerticalTo(21.96F));
                            list1.add(close);
                            VectorImageBuilder.addPath(builder, list1, fill2);
                            icon = builder.build();
                            UiStatics.cameraswitch = icon;
                        }
                        IconContent.icon(icon, StringResources.stringResource(R.string.ui_switch_camera, composer),
                                PaddingModifiers.padding(modifier, 26.0F), 0L, composer, 384, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        TextContent.text(StringResources.stringResource(R.string.ui_first_yo_sent, composer), null, 0L,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // Text from ProductTexts instead of an Android string resource.
                        TextContent.text(ProductTexts.text(ProductText.GROUP_EMPTY), null, 0L, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        HorizontalAlign alignment = StaticKeys.horizontalAlignment;
                        // Column policy from LayoutStatics.center and the shared horizontal
                        // alignment; the node setup that follows matches case 6 step for step.
                        ColumnMeasurePolicy policy = ColumnLayout.columnMeasurePolicy(LayoutStatics.center, alignment,
                                composer, 48);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        PersistentLocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeUtils.materializeModifier(composer, modifier);
                        UiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(StaticKeys.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(StaticKeys.setCompositionLocals, composer, localMap);
                        Integer integer = hashCode;
                        NodeUpdater.set(StaticKeys.setCompositeKeyHash, composer, integer);
                        NodeUpdater.syncCompositeKeyHash(composer);
                        NodeUpdater.set(StaticKeys.setModifier, composer, materialized);
                        // Two children: "Yo" with first argument 150, then the product text with
                        // 20, restricted by fillMaxWidth to a 0.85 fraction of the available
                        // width.
                        SizedText.text(150, 1, 3126, 4, composer, null, "Yo");
                        String s = ProductTexts.text(ProductText.THAT_SIMPLE);
                        SizedText.text(20, 1, 3504, 0, composer, SizeModifiers.fillMaxWidth(modifier, 0.85F), s);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        TextContent.text(StringResources.stringResource(R.string.widget_choose, composer), null, 0L, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
        // The library kinds (12 and up) stand in ComposeContentLambda.lib.java, out of the build.
        return unit;
    }
}
