// Library cases of ComposeContentLambda (Compose node setters, coroutine-context folds, savers,
// restart groups) that no built file constructs, moved here verbatim out of ComposeContentLambda.invoke's
// switch. Left out of the build (left-out.txt). Kinds: 12-28 and the default (a list-state saver). To
// bring one back, move its lines into the switch of ComposeContentLambda.java once a built file
// constructs that kind and the names it uses exist.
package unnamed;

/**
 * Each case casts p1 and p2 to the types it expects, so a mismatched pair throws
 * ClassCastException. Most cases return Unit, but cases 16 to 20, 22 and the default return
 * computed values, and case 27 can return null.
 */
final class ComposeContentLambdaLib {
    /**
     * Selects the case that invoke runs; any value outside 12 to 28 falls to the default case.
     */
    public byte kind;

    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit result = null;
        boolean flag = false;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 12:
                {
                    UiNode node = (UiNode) p1;
                    UiModifier newModifier = (UiModifier) p2;
                    ((UiLayoutNode) node).setModifier(newModifier);
                    return unit;
                }
            case 13:
                {
                    UiNode node = (UiNode) p1;
                    LocalMap locals = (LocalMap) p2;
                    UiLayoutNode layoutNode = (UiLayoutNode) node;
                    // The map is stored on the node first, and density, view configuration and
                    // layout direction are then read from it in that order.
                    layoutNode.compositionLocals = locals;
                    NodeChain chain = layoutNode.nodes;
                    LocalKey densityKey = LocalKeys.density;
                    PersistentLocalMap map = (PersistentLocalMap) locals;
                    // getClass makes a null locals throw NullPointerException here, before
                    // readLocal is reached.
                    map.getClass();
                    layoutNode.setDensity((ScreenDensity) UiStatics.readLocal(map, densityKey));
                    LocalKey configKey = LocalKeys.viewConfiguration;
                    PersistentLocalMap map1 = (PersistentLocalMap) locals;
                    ViewConfig config = (ViewConfig) UiStatics.readLocal(map1, configKey);
                    // The comparison is by identity, so an equal but distinct config instance
                    // still counts as a change.
                    if (layoutNode.viewConfiguration != config) {
                        layoutNode.viewConfiguration = config;
                        // The invalidation order is measurements first, then the parent's layer,
                        // or the owner view when there is no parent, then this node's layers, and
                        // last every modifier node in the chain.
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
                        // Follows child links from chain.head to the end, so every node is
                        // notified whatever its kind bits are.
                        for (ModifierNode current = (ModifierNode) chain.head; current != null; current = current.child) {
                            current.onDensityOrLayoutDirectionChanged();
                        }
                    }
                    layoutNode.setLayoutDirection((LayoutDir) UiStatics.readLocal(map1, LocalKeys.layoutDirection));
                    // Visits every node of kind 0x8000, including those reached through delegates.
                    ModifierNode head = (ModifierNode) chain.head;
                    // When head's aggregate set lacks bit 0x8000, the whole walk is skipped.
                    if ((head.aggregateChildKindSet & 0x8000) != 0) {
                        for (; head != null; head = head.child) {
                            if ((head.kindSet & 0x8000) != 0) {
                                // current and stack form a depth-first worklist. A delegating node
                                // with exactly one matching delegate moves straight on to it,
                                // while two or more matching delegates are all pushed onto the
                                // stack, together with any pending current node.
                                ModifierNode current = head;
                                NodeVector stack = null;
                                while (current != null) {
                                    if (current instanceof LocalConsumerNode) {
                                        ModifierNode consumer = ((ModifierNode) (LocalConsumerNode) current).node;
                                        // An attached consumer is invalidated at once, and a
                                        // detached one is only flagged with awaitingInvalidation.
                                        if (consumer.isAttached) {
                                            NodeInvalidation.autoInvalidateUpdatedNode(consumer);
                                        } else {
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
                                                    if (current != null) {
                                                        stack.add(current);
                                                        current = null;
                                                    }
                                                    stack.add(delegate);
                                                }
                                            }
                                        }
                                        // A count of 1 means current has already moved to the
                                        // single delegate, so the pop is skipped. With zero or
                                        // several matches, the next node comes from the stack.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    current = VectorUtils.pop(stack);
                                }
                            }
                            // Returns as soon as the current head's aggregate set no longer has
                            // bit 0x8000, which skips the rest of the chain.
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
                    // Case 15 only casts and null-checks its arguments and returns Unit without
                    // changing the node.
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
                    ExecutionContext rest = context.minusKey(element.getKey());
                    EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                    // When nothing else remains, element alone is returned.
                    if (rest != empty) {
                        // Keeps the interceptor as the outermost element.
                        StaticKeys key = StaticKeys.interceptorKey;
                        Interceptor interceptor = (Interceptor) rest.get(key);
                        if (interceptor == null) {
                            combined = new CombinedExecutionContext(element, rest);
                        } else {
                            ExecutionContext left = rest.minusKey(key);
                            // An empty left means the interceptor was the only other element, so
                            // the result is just the pair of the interceptor and element.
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
                    boolean booleanValue = (Boolean) p1;
                    ContextElement element = (ContextElement) p2;
                    // The Boolean p1 is returned unchanged. p2 is still cast, so a value that is
                    // not a ContextElement throws.
                    return booleanValue;
                }
            case 18:
                // Cases 18 and 19 perform the same plus.
                return ((ExecutionContext) p1).plus((ContextElement) p2);
            case 19:
                return ((ExecutionContext) p1).plus((ContextElement) p2);
            case 20:
                {
                    SaveScope scope = (SaveScope) p1;
                    Object[] values = new Object[3];
                    PageState state = (PageState) p2;
                    values[0] = state.currentPage();
                    // The fraction is clamped to the range -0.5 to 0.5, so 0.7 is saved as 0.5 and
                    // -0.2 is kept. The list order is page, fraction, count, and a restorer must
                    // read it in the same positions.
                    values[1] = MathUtils.coerceIn(state.currentPageOffsetFraction(), -0.5F, 0.5F);
                    values[2] = state.pageCount();
                    return ComposeUtils.listOf(values);
                }
            case 21:
                {
                    LayoutInfo first = (LayoutInfo) p1;
                    LayoutInfo second = (LayoutInfo) p2;
                    // Both arguments are cast to LayoutInfo, so other types throw, and the case
                    // returns Unit.
                    return unit;
                }
            case 22:
                // Returns the Boolean that Checks.areEqual gives for the raw arguments.
                return Checks.areEqual(p1, p2);
            case 23:
                {
                    UiComposer composer = (UiComposer) p1;
                    ((Integer) p2).getClass();
                    // p2 is only null-checked. The changed flags passed on come from
                    // updateChangedFlags(1), not from p2.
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
                    // Only a null p2 is accepted, and it yields Unit. Any other value calls
                    // ErrorReporter.reportUnexpected, and if that call returns, the case returns
                    // null.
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
                    SaveScope scope = (SaveScope) p1;
                    Integer[] integers = new Integer[2];
                    ListScrollState state = (ListScrollState) p2;
                    // Saved as index then offset, so item 4 scrolled by 120 gives [4, 120].
                    integers[0] = state.firstVisibleItemIndex();
                    integers[1] = state.firstVisibleItemScrollOffset();
                    return ComposeUtils.listOf(integers);
                }
        }
    }
}
