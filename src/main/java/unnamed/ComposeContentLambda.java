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
 * types, or the casts fail.
 */
public final class ComposeContentLambda implements SuspendFunction2 {
    public final byte kind;

    public ComposeContentLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        NodeFactory factory = UiLayoutNode.CONSTRUCTOR;
        Unit result = null;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    UiComposer composer = (UiComposer) p1;
                    int intValue = (Integer) p2;
                    // In the composer cases, p2 carries change flags. The second argument is false
                    // only when the low two bits are exactly 2. For example, 6 (binary 110) gives
                    // false and 7 gives true. When shouldExecute returns false the group is
                    // skipped. Cases 0 and 1 emit nothing in either branch.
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
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : flag)) {
                        // Builds the arrow icon once and caches it.
                        VectorImage icon = AutoMirroredIcons.arrowForward;
                        // The icon is built only while the static field is null. Every later call
                        // reuses the same VectorImage without rebuilding the path.
                        if (icon == null) {
                            VectorImageBuilder builder = new VectorImageBuilder("AutoMirrored.Filled.ArrowForward", 24.0F,
                                    24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                            SolidBrush fill = new SolidBrush(-72057594037927936L);
                            PathBuilder path = new PathBuilder((byte) 1);
                            // Coordinates are in the 24 by 24 viewport given to the builder.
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
                            VectorImageBuilder.addPath(builder, path.nodes, fill);
                            icon = builder.build();
                            AutoMirroredIcons.arrowForward = icon;
                        }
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
                        // The spacing of -5 is negative, so the two text children overlap
                        // horizontally by 5 units.
                        RowMeasurePolicy policy = RowLayout.rowMeasurePolicy(LayoutStatics.spacedBy(-5.0F),
                                StaticKeys.verticalAlignment, composer, 6);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        PersistentLocalMap localMap = composer.currentCompositionLocalMap();
                        UiModifier materialized = ComposeUtils.materializeModifier(composer, modifier);
                        UiNode.Companion.getClass();
                        // startReusableNode must be matched by the endNode(true) call below. A
                        // node is created only while inserting; otherwise the existing node is
                        // reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // These setters run after either branch, so a reused node is updated the
                        // same way as a new one.
                        NodeUpdater.set(StaticKeys.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(StaticKeys.setCompositionLocals, composer, localMap);
                        Integer integer = hashCode;
                        NodeUpdater.set(StaticKeys.setCompositeKeyHash, composer, integer);
                        NodeUpdater.syncCompositeKeyHash(composer);
                        NodeUpdater.set(StaticKeys.setModifier, composer, materialized);
                        // Both letters use the first baseline as their alignment line. This keeps
                        // the 29 sp "Y" and the 23 sp "o" on one baseline despite their different
                        // sizes.
                        TextAlignmentLine baseline = AlignmentLines.firstBaseline;
                        AlignmentLineElement element = new AlignmentLineElement();
                        element.alignmentLine = baseline;
                        // The fence orders the alignmentLine store before any later store, so the
                        // element is handed on with its field already set.
                        VarHandle.storeStoreFence();
                        TypefaceFamily family = Typefaces.displayFamily;
                        long size = TextUnits.sp(29);
                        TextContent.text("Y", element, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                new TextStyleSpec(0L, size, null, family, 0L, 0, 0L, 16777181), composer, 6, 0, 131068);
                        AlignmentLineElement element1 = new AlignmentLineElement();
                        element1.alignmentLine = baseline;
                        VarHandle.storeStoreFence();
                        long size1 = TextUnits.sp(23);
                        TextContent.text("o", element1, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                new TextStyleSpec(0L, size1, null, family, 0L, 0, 0L, 16777181), composer, 6, 0, 131068);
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
                            VectorImageBuilder.addPath(builder, path.nodes, fill);
                            SolidBrush fill1 = new SolidBrush(-72057594037927936L);
                            // The remaining subpaths are given as explicit command lists rather
                            // than through PathBuilder. Each list is added with its own brush.
                            ArrayList list = new ArrayList<>(32);
                            list.add(new PathMoveTo(8.57F, 0.51F));
                            list.add(new PathRelativeLineTo(4.48F, 4.48F));
                            list.add(new PathVerticalTo(2.04F));
                            list.add(new PathRelativeCurveTo(4.72F, 0.47F, 8.48F, 4.23F, 8.95F, 8.95F));
                            list.add(new PathRelativeCurveTo(0.0F, 0.0F, 2.0F, 0.0F, 2.0F, 0.0F));
                            list.add(new PathCurveTo(23.34F, 3.02F, 15.49F, -1.59F, 8.57F, 0.51F));
                            // The same PathClose instance ends both lists.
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
                        SizedText.text(150, 1, 3126, 4, composer, null, "Yo");
                        String s = ProductTexts.text(ProductText.THAT_SIMPLE);
                        // The second text is limited to 85% of the available width. For example,
                        // 400 pixels available gives 340.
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
            case 12:
                {
                    // Cases 12 to 15 receive a node and a value, and treat the node as a
                    // UiLayoutNode.
                    UiNode node = (UiNode) p1;
                    UiModifier newModifier = (UiModifier) p2;
                    ((UiLayoutNode) node).setModifier(newModifier);
                    return unit;
                }
            case 13:
                {
                    UiNode node = (UiNode) p1;
                    LocalMap locals = (LocalMap) p2;
                    // compositionLocals is stored first. Density, view configuration and layout
                    // direction are then all read from that same map.
                    UiLayoutNode layoutNode = (UiLayoutNode) node;
                    layoutNode.compositionLocals = locals;
                    NodeChain chain = layoutNode.nodes;
                    LocalKey densityKey = LocalKeys.density;
                    PersistentLocalMap map = (PersistentLocalMap) locals;
                    map.getClass();
                    layoutNode.setDensity((ScreenDensity) UiStatics.readLocal(map, densityKey));
                    LocalKey configKey = LocalKeys.viewConfiguration;
                    PersistentLocalMap map1 = (PersistentLocalMap) locals;
                    ViewConfig config = (ViewConfig) UiStatics.readLocal(map1, configKey);
                    // This is an identity comparison, so an equal but distinct ViewConfig still
                    // counts as a change. On a change, measurements and layers are invalidated.
                    // The parent's layer is invalidated, or for a node without a parent, the owner
                    // view is redrawn. Every modifier node in the chain is then notified.
                    if (layoutNode.viewConfiguration != config) {
                        layoutNode.viewConfiguration = config;
                        layoutNode.invalidateMeasurements();
                        UiLayoutNode parent = layoutNode.parent();
                        if (parent != null) {
                            parent.invalidateLayer();
                        } else {
                            View ownerView = layoutNode.ownerView;
                            if (ownerView != null) {
                                ownerView.invalidate();
                            }
                        }
                        layoutNode.invalidateLayers();
                        for (ModifierNode current = (ModifierNode) chain.head; current != null; current = current.child) {
                            current.onDensityOrLayoutDirectionChanged();
                        }
                    }
                    layoutNode.setLayoutDirection((LayoutDir) UiStatics.readLocal(map1, LocalKeys.layoutDirection));
                    // Visits every node of kind 0x8000, including those reached through delegates.
                    ModifierNode head = (ModifierNode) chain.head;
                    // head is dereferenced here, so the chain must hold at least one node. The
                    // aggregate set covers this node and every node after it. If that set lacks
                    // 0x8000, nothing in the chain can match and the walk is skipped.
                    if ((head.aggregateChildKindSet & 0x8000) != 0) {
                        for (; head != null; head = head.child) {
                            if ((head.kindSet & 0x8000) != 0) {
                                ModifierNode current = head;
                                // A stack is allocated only when a delegating node has two or more
                                // matching delegates. With exactly one match, current moves to
                                // that delegate and the loop continues without pushing anything.
                                NodeVector stack = null;
                                while (current != null) {
                                    if (current instanceof LocalConsumerNode) {
                                        ModifierNode consumer = ((ModifierNode) (LocalConsumerNode) current).node;
                                        if (consumer.isAttached) {
                                            NodeInvalidation.autoInvalidateUpdatedNode(consumer);
                                        } else {
                                            // A detached consumer is only flagged here and is not
                                            // invalidated now.
                                            consumer.awaitingInvalidation = true;
                                        }
                                    } else if ((current.kindSet & 0x8000) != 0
                                            && current instanceof DelegatingModifierNode) {
                                        ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x8000) != 0) {
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        stack = new NodeVector(new ModifierNode[16]);
                                                    }
                                                    // The first matching delegate is still held in
                                                    // current. It is pushed before the second match so
                                                    // that it is not lost.
                                                    if (current != null) {
                                                        stack.add(current);
                                                        current = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // Takes the next pending node from the stack. The inner loop
                                    // ends once current becomes null.
                                    current = VectorUtils.pop(stack);
                                }
                            }
                            // The walk stops early once no later node carries kind 0x8000.
                            if ((head.aggregateChildKindSet & 0x8000) == 0) {
                                return unit;
                            }
                        }
                    }
                    return unit;
                }
            case 14:
                {
                    UiNode node = (UiNode) p1;
                    LayoutPolicy policy = (LayoutPolicy) p2;
                    ((UiLayoutNode) node).setMeasurePolicy(policy);
                    return unit;
                }
            case 15:
                {
                    // The value and the node are only null-checked through getClass, and nothing
                    // is written.
                    UiNode node = (UiNode) p1;
                    ((Integer) p2).getClass();
                    ((UiLayoutNode) node).getClass();
                    return unit;
                }
            case 16:
                {
                    ExecutionContext context = (ExecutionContext) p1;
                    ContextElement element = (ContextElement) p2;
                    ExecutionContext combined = element;
                    context.getClass();
                    combined.getClass();
                    // The element's key is removed first, so an existing element with the same key
                    // is replaced rather than duplicated. If nothing else remains, the element
                    // alone is returned.
                    ExecutionContext rest = context.minusKey(element.getKey());
                    EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                    if (rest != empty) {
                        // Keeps the interceptor as the outermost element.
                        StaticKeys key = StaticKeys.interceptorKey;
                        Interceptor interceptor = (Interceptor) rest.get(key);
                        if (interceptor == null) {
                            combined = new CombinedExecutionContext(element, rest);
                        } else {
                            ExecutionContext left = rest.minusKey(key);
                            if (left == empty) {
                                combined = new CombinedExecutionContext(interceptor, combined);
                            } else {
                                combined = new CombinedExecutionContext(interceptor,
                                        new CombinedExecutionContext(element, left));
                            }
                        }
                    }
                    return combined;
                }
            case 17:
                {
                    // The element is ignored, and the boolean is returned unchanged.
                    boolean booleanValue = (Boolean) p1;
                    ContextElement element = (ContextElement) p2;
                    return booleanValue;
                }
            case 18:
                // Cases 18 and 19 do the same thing.
                return ((ExecutionContext) p1).plus((ContextElement) p2);
            case 19:
                return ((ExecutionContext) p1).plus((ContextElement) p2);
            case 20:
                {
                    SaveScope scope = (SaveScope) p1;
                    Object[] values = new Object[3];
                    PageState state = (PageState) p2;
                    values[0] = state.currentPage();
                    // The offset fraction is clamped to the range -0.5 to 0.5, so 0.7 is saved as
                    // 0.5. The page and the page count are saved as read.
                    values[1] = MathUtils.coerceIn(state.currentPageOffsetFraction(), -0.5F, 0.5F);
                    values[2] = state.pageCount();
                    return ComposeUtils.listOf(values);
                }
            case 21:
                {
                    // Both arguments are ignored.
                    LayoutInfo first = (LayoutInfo) p1;
                    LayoutInfo second = (LayoutInfo) p2;
                    return unit;
                }
            case 22:
                return Checks.areEqual(p1, p2);
            case 23:
                {
                    UiComposer composer = (UiComposer) p1;
                    ((Integer) p2).getClass();
                    // The incoming flag value is discarded, and updateChangedFlags(1) is always
                    // passed instead.
                    LayoutStatics.content(ComposeFlags.updateChangedFlags(1), composer);
                    return unit;
                }
            case 24:
                ((ConfigurableNode) p1).style = (NodeStyle) p2;
                return unit;
            case 25:
                ((ConfigurableNode) p1).source = (NodeSource) p2;
                return unit;
            case 26:
                {
                    ConfigurableNode node = (ConfigurableNode) p1;
                    ((NodeOption) p2).getClass();
                    node.getClass();
                    return unit;
                }
            case 27:
                {
                    ConfigurableNode node = (ConfigurableNode) p1;
                    // Only a null value is accepted. Any other value reports an error, and null is
                    // returned instead of Unit.
                    if (p2 == null) {
                        node.getClass();
                        result = unit;
                    } else {
                        ErrorReporter.reportUnexpected();
                    }
                    return result;
                }
            case 28:
                ((ConfigurableNode) p1).weight = (Float) p2;
                return unit;
            default:
                {
                    // The first visible index and its scroll offset are saved, in that order, as a
                    // two-element list.
                    SaveScope scope = (SaveScope) p1;
                    Integer[] integers = new Integer[2];
                    ListScrollState state = (ListScrollState) p2;
                    integers[0] = state.firstVisibleItemIndex();
                    integers[1] = state.firstVisibleItemScrollOffset();
                    return ComposeUtils.listOf(integers);
                }
        }
    }
}
