/*
 * A single ActionFunction class in which the kind byte, fixed at construction, picks one of the
 * behaviours for kinds 0 to 28 or a default. Each behaviour reads its captured objects from first
 * and second and casts apply's argument to a type specific to that kind. Callers construct an
 * instance with a kind, assign first and second, then call apply. A field holding the wrong type
 * fails with ClassCastException at the cast. Case 25 builds further kind-24 instances as toolbar
 * actions. Kinds 1, 12, 15 and 28 return a computed value, a handle or null; every other branch
 * returns UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class NetworkRequestTarget implements ActionFunction {
    public final byte kind;
    public Object first;
    public Object second;

    public NetworkRequestTarget(final byte kind) {
        this.kind = kind;
    }

    // Each kind selects one captured lambda body; first and second hold its captured values.
    @Override
    public final Object apply(final Object value) {
        switch (this.kind) {
            // Looks up the factory's argument pair in the captured map and creates the result with
            // the captured CreationContext. A missing entry goes to Checks.fail, and null is
            // returned only if that call returns.
            case 28: {
                final HashMap map = (HashMap)this.first;
                final CreationContext g = (CreationContext)this.second;
                final ValueFactory factory = (ValueFactory)value;
                final Object value2 = map.get(factory);
                if (value2 != null) {
                    final FactoryArgs args = (FactoryArgs)value2;
                    final ResultWrapper q = factory.create(g, args.first, args.second);
                    return q;
                }
                Checks.fail("Required value was null.");
                return null;
            }
            // Resumes every pending call in the captured list, with the throwable as an error when
            // it is non-null and with UnitResult when it is null. It then removes those calls from
            // the owner's awaiters.
            case 27: {
                final List list = (List)this.first;
                final AwaiterOwner nn = (AwaiterOwner)this.second;
                final Throwable e = (Throwable)value;
                if (e != null) {
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((PendingCall)iterator.next()).resumeWithError(e);
                    }
                }
                else {
                    final Iterator iterator2 = list.iterator();
                    while (iterator2.hasNext()) {
                        ((PendingCall)iterator2.next()).resume(UnitResult.INSTANCE);
                    }
                }
                // Only the removal runs under the owner's lock; the calls are resumed before the
                // lock is taken.
                synchronized (nn.lock) {
                    nn.awaiters.removeAll(list);
                    return UnitResult.INSTANCE;
                }
            }
            // Places the captured draw call at the origin with the layer node's layer block.
            case 26: {
                final DrawCall pi = (DrawCall)this.first;
                final LayerNode rg = (LayerNode)this.second;
                LayoutPlacer.placeWithLayer((LayoutPlacer)value, pi, 0, 0, rg.layerBlock, 4);
                return UnitResult.INSTANCE;
            }
            // Fills the toolbar menu between two sync calls. Copy is added when the provider
            // reports canCopy. Select all is added unless every selectable with non-empty text is
            // already fully selected.
            case 25: {
                final SelectionProvider kb = (SelectionProvider)this.first;
                final Context context = (Context)this.second;
                final ToolbarMenu cw = (ToolbarMenu)value;
                cw.sync();
                final ItemList a = cw.items;
                final MenuItemKind cut = MenuItemKind.Cut;
                final boolean k = kb.canCopy();
                final SelectionAction copyRunner = new SelectionAction((byte)7);
                copyRunner.first = kb;
                final Resources resources = context.getResources();
                // copyAction has no check, so case 24 always closes the session after running the
                // copy.
                final NetworkRequestTarget copyAction = new NetworkRequestTarget((byte)24);
                copyAction.first = copyRunner;
                copyAction.second = null;
                if (k) {
                    final Object h = MenuIds.copy;
                    final String string = resources.getString(android.R.string.copy);
                    final ToolbarItem lw = new ToolbarItem(h);
                    lw.title = string;
                    lw.iconAttr = android.R.attr.actionModeCopyDrawable;
                    lw.action = copyAction;
                    a.add(lw);
                }
                final MenuItemKind cut2 = MenuItemKind.Cut;
                final SelectionRegistry sb = kb.registry;
                final ArrayList e2 = sb.sortedSelectables(kb.getLayoutCoordinates());
                // Select-all is offered only while some non-empty text is not fully selected.
                boolean allSelected = false;
                allSelectedCheck: {
                    // An empty selectable list skips the loop and sets allSelected to true, so
                    // Select all is not offered. Selectables with empty text are skipped inside
                    // the loop.
                    if (!e2.isEmpty()) {
                        final int size = e2.size();
                        for (int i = 0; i < size; i++) {
                            final SelectableEntry selectable = (SelectableEntry)e2.get(i);
                            final TextValue ph = selectable.getText();
                            if (ph.text.length() != 0) {
                                final SelectionRange ja = (SelectionRange)sb.selections().get(selectable.selectableId);
                                // Fully selected means the absolute distance between start and end
                                // offsets equals the text length. For a 10-character text, ranges
                                // 0..10 and 10..0 both count, while 0..9 or a missing range ends
                                // the check with allSelected still false.
                                if (ja == null || Math.abs(ja.start.offset - ja.end.offset) != ph.text.length()) {
                                    break allSelectedCheck;
                                }
                            }
                        }
                    }
                    allSelected = true;
                }
                final SelectionAction selectAllCheck = new SelectionAction((byte)8);
                selectAllCheck.first = kb;
                final SelectionAction selectAllRunner = new SelectionAction((byte)9);
                selectAllRunner.first = kb;
                final Resources resources2 = context.getResources();
                // Unlike copy, this action carries selectAllCheck, so case 24 closes the session
                // only when that check returns true.
                final NetworkRequestTarget selectAllAction = new NetworkRequestTarget((byte)24);
                selectAllAction.first = selectAllRunner;
                selectAllAction.second = selectAllCheck;
                if (!allSelected) {
                    final Object j = MenuIds.selectAll;
                    final String string2 = resources2.getString(android.R.string.selectAll);
                    final ToolbarItem lw2 = new ToolbarItem(j);
                    lw2.title = string2;
                    lw2.iconAttr = android.R.attr.actionModeSelectAllDrawable;
                    lw2.action = selectAllAction;
                    a.add(lw2);
                }
                cw.sync();
                return UnitResult.INSTANCE;
            }
            // Runs the captured action first, then closes the menu session when there is no check
            // or the check returns true. A check returning false leaves the session open.
            case 24: {
                final ActionRunnable io = (ActionRunnable)this.first;
                final SelectionAction ma = (SelectionAction)this.second;
                final MenuSession qw = (MenuSession)value;
                io.run();
                if (ma == null || (boolean)ma.run()) {
                    qw.close();
                    return UnitResult.INSTANCE;
                }
                return UnitResult.INSTANCE;
            }
            // Applies the range to the provider before forwarding the same range to the captured
            // callback, so the callback runs after the update.
            case 23: {
                final SelectionProvider kb2 = (SelectionProvider)this.first;
                final ActionFunction ko = (ActionFunction)this.second;
                final SelectionRange ja = (SelectionRange)value;
                kb2.updateSelection(ja);
                ko.apply(ja);
                return UnitResult.INSTANCE;
            }
            // Launches a kind-15 SuspendBlock holding the consumer and the text in the captured
            // scope with StartMode.UNDISPATCHED.
            case 22: {
                final TaskScope cp = (TaskScope)this.first;
                final TextConsumer ce = (TextConsumer)this.second;
                final TextValue ph = (TextValue)value;
                CoroutineLauncher.launch(cp, null, StartMode.UNDISPATCHED, new SuspendBlock(ce, ph, null, (byte)15), 1);
                return UnitResult.INSTANCE;
            }
            // Dispatches the delta's offset with mode 1, multiplied by -1 when the delta is
            // reversed and by 1 otherwise.
            case 21: {
                final ScrollDispatcher p = (ScrollDispatcher)this.first;
                final ScrollConfig s = (ScrollConfig)this.second;
                final ScrollDelta delta = (ScrollDelta)value;
                final float float1 = delta.reversed ? -1.0f : 1.0f;
                final long a2 = delta.offset;
                long n;
                // A Horizontal orientation passes 1 to PointerState.copy; any other orientation
                // passes 2.
                if (s.orientation == ScrollAxis.Horizontal) {
                    n = PointerState.copy(a2, 0.0f, 1);
                }
                else {
                    n = PointerState.copy(a2, 0.0f, 2);
                }
                p.dispatch(1, PointerState.times(n, float1));
                return UnitResult.INSTANCE;
            }
            // Stores a new ValuePair of the captured key and incoming value into the holder's
            // state, so each call publishes a fresh object.
            case 20: {
                final StateHolder y = (StateHolder)this.first;
                final PairKey u = (PairKey)this.second;
                final PairValue ch = (PairValue)value;
                final ValuePair eb = new ValuePair();
                eb.first = u;
                eb.second = ch;
                y.state.setValue(eb);
                return UnitResult.INSTANCE;
            }
            // Under the loop's lock, records the shutdown cause and moves the state to
            // Phase.ShutDown.
            case 19: {
                final RecomposeLoop gv = (RecomposeLoop)this.first;
                Throwable e3 = (Throwable)this.second;
                Throwable t = (Throwable)value;
                synchronized (gv.lock) {
                    // The cause is the captured throwable. An incoming non-null throwable that is
                    // not a CancellationException is added to it as suppressed. With no captured
                    // throwable, the cause is null whatever the argument is.
                    if (e3 != null) {
                        if (t != null) {
                            if (t instanceof CancellationException) {
                                t = null;
                            }
                            if (t != null) {
                                ResourceReleaser.addSuppressed(e3, t);
                            }
                        }
                    }
                    else {
                        e3 = null;
                    }
                    gv.closeCause = e3;
                    gv.state.updateState(null, Phase.ShutDown);
                    return UnitResult.INSTANCE;
                }
            }
            // Passes the value to the visitor and then to the listener; the listener field may be
            // null, in which case only the visitor runs.
            case 18: {
                ((Visitor)this.first).visit(value);
                final ValueListener o1 = (ValueListener)this.second;
                if (o1 != null) {
                    o1.onValue(value);
                }
                return UnitResult.INSTANCE;
            }
            // Adds two header items built from the captured context to the host, then one row item
            // per element of the captured list. The row count is read from the list's size at the
            // time this runs.
            case 17: {
                final List list2 = (List)this.first;
                final Context context2 = (Context)this.second;
                final Host qh = (Host)value;
                final AboutScreenContent header = new AboutScreenContent((byte)0);
                header.first = context2;
                Host.item(qh, new IconSlot(1022320597, true, header), 3);
                final AboutScreenContent header2 = new AboutScreenContent((byte)1);
                header2.first = context2;
                Host.item(qh, new IconSlot(-1077586818, true, header2), 3);
                final int size2 = list2.size();
                final IndexFunction keys = new IndexFunction((byte)10);
                final Tracker rows = new Tracker((byte)3);
                rows.first = list2;
                Host.items(qh, size2, keys, new IconSlot(-876774484, true, rows));
                return UnitResult.INSTANCE;
            }
            case 16: {
                final TaskScope cp2 = (TaskScope)this.first;
                final ActionTarget ww = (ActionTarget)this.second;
                final Gate gate = (Gate)value;
                // getClass throws NullPointerException on a null gate before isOpen is reached.
                gate.getClass();
                // The target block is launched only while the gate is open; a closed gate does
                // nothing.
                if (gate.isOpen()) {
                    CoroutineLauncher.launch(cp2, null, null, new TargetBlock(ww, null, (byte)0), 3);
                    return UnitResult.INSTANCE;
                }
                return UnitResult.INSTANCE;
            }
            // Adds a Setter wrapping the callback to the source's observers and returns a kind-4
            // DisposeHandle holding the source and that same setter. The argument is only
            // null-checked.
            case 15: {
                final ObserverSource vj = (ObserverSource)this.first;
                final ActionCallback t4 = (ActionCallback)this.second;
                ((Wrapper)value).getClass();
                final Setter setter = new Setter((byte)0);
                setter.first = t4;
                vj.getObservers().add(setter);
                final DisposeHandle xq1 = new DisposeHandle((byte)4);
                xq1.first = vj;
                xq1.second = setter;
                return xq1;
            }
            // Draws the text block at the origin on the native canvas with the captured typeface.
            // The width comes from the high 32 bits of the drawer's packed size read as float
            // bits: an upper half holding the bits of 300.0f gives a width of 300.
            case 14: {
                final TextBlock ba = (TextBlock)this.first;
                final Typeface typeface = (Typeface)this.second;
                final TextDrawer drawer = (TextDrawer)value;
                drawer.getClass();
                Notifier.drawLayout(CanvasUtils.nativeCanvas(drawer.getDrawContext().getCanvas()), ba, 0.0f, 0.0f, Float.intBitsToFloat((int)(drawer.getSize() >> 32)), typeface);
                return UnitResult.INSTANCE;
            }
            // Binds the incoming parser factory together with the captured preference entry on the
            // host's target.
            case 13: {
                final EntryHost ol = (EntryHost)this.first;
                ol.target.bind((ParserFactory)value, (PreferenceEntry)this.second);
                return UnitResult.INSTANCE;
            }
            // Attaches the subscriber to the relay and returns a kind-3 DisposeHandle holding
            // both. The argument is only null-checked.
            case 12: {
                final Relay sq1 = (Relay)this.first;
                final RelaySubscriber aj = (RelaySubscriber)this.second;
                ((Wrapper)value).getClass();
                sq1.attach(aj);
                final DisposeHandle xq2 = new DisposeHandle((byte)3);
                xq2.first = sq1;
                xq2.second = aj;
                return xq2;
            }
            case 11: {
                final WindowState jd = (WindowState)this.first;
                final TouchState ok = (TouchState)this.second;
                final MotionEvent motionEvent = (MotionEvent)value;
                // On ACTION_DOWN (masked action 0), the handler's boolean result sets the window
                // state to Dispatching or NotDispatching. For any other action the handler still
                // runs, but its result is ignored and the state stays as the last down left it.
                if (motionEvent.getActionMasked() == 0) {
                    DispatchState dispatchState;
                    if ((boolean)((MotionHandler)ok.getHandler()).apply(motionEvent)) {
                        dispatchState = DispatchState.Dispatching;
                    }
                    else {
                        dispatchState = DispatchState.NotDispatching;
                    }
                    jd.dispatchState = dispatchState;
                    return UnitResult.INSTANCE;
                }
                ((MotionHandler)ok.getHandler()).apply(motionEvent);
                return UnitResult.INSTANCE;
            }
            // Runs a StoreWriter over the captured list with the placer's inPlacement flag set to
            // true around the call and reset afterwards, then reads the captured holder's value.
            case 10: {
                final ValueHolder on = (ActionCallback)this.first;
                final ArrayList e4 = (ArrayList)this.second;
                final LayoutPlacer oi = (LayoutPlacer)value;
                final StoreWriter qa1 = new StoreWriter((byte)3);
                qa1.first = e4;
                oi.inPlacement = true;
                qa1.apply(oi);
                oi.inPlacement = false;
                on.getValue();
                return UnitResult.INSTANCE;
            }
            // Forwards the relay owner's current state value to the captured callback.
            case 9: {
                final ActionFunction ko = (ActionFunction)this.first;
                final RelayOwner tx = (RelayOwner)this.second;
                final DrawHost me = (DrawHost)value;
                ko.apply(tx.currentState().value);
                return UnitResult.INSTANCE;
            }
            // Places the draw call at x and y rounded to pixels. rtlAware selects placeRelative;
            // otherwise place is used with a last argument of 0.
            case 8: {
                final ScaleSpec vd = (ScaleSpec)this.second;
                final DrawCall pi2 = (DrawCall)this.first;
                final LayoutPlacer oi2 = (LayoutPlacer)value;
                if (vd.rtlAware) {
                    LayoutPlacer.placeRelative(oi2, pi2, oi2.roundToPx(vd.x), oi2.roundToPx(vd.y));
                    return UnitResult.INSTANCE;
                }
                oi2.place(pi2, oi2.roundToPx(vd.x), oi2.roundToPx(vd.y), 0.0f);
                return UnitResult.INSTANCE;
            }
            // Draws content clipped to a band around the indicator when its width, the high half
            // of the packed size, is positive. Otherwise it draws with no clip. Vertically the
            // clip runs from minus to plus half the indicator height, taken from the low 32 bits.
            case 7: {
                final StateRef mx = (StateRef)this.first;
                final ShapeSpec yd = (ShapeSpec)this.second;
                final ContentPainter ee = (ContentPainter)value;
                final long d = ((PackedSize)mx.get()).packed;
                final float intBitsToFloat = Float.intBitsToFloat((int)(d >> 32));
                if (intBitsToFloat > 0.0f) {
                    // Slack of 4 units, converted to pixels, is added on each side of the
                    // indicator's horizontal span.
                    final float c = ee.toPx(4.0f);
                    final LayoutNodeRef x = ee.canvasScope;
                    final float c2 = ee.toPx(yd.startPadding(ee.getLayoutDirection()));
                    final float c3 = ee.toPx(yd.endPadding(ee.getLayoutDirection()));
                    final int n3 = RoundingUtils.roundToInt(intBitsToFloat);
                    final int p2 = RoundingUtils.roundToInt(Float.intBitsToFloat((int)(x.getSize() >> 32)) - c2 - c3);
                    // The factor is 1 + (-1) = 0 for Ltr and 1 + 1 = 2 otherwise. So Ltr starts at
                    // the start padding, and other directions start where the indicator ends flush
                    // with the end padding. With available width 200, indicator 80 and start
                    // padding 16: Ltr gives 16, other directions give round(2 * 60) + 16 = 136.
                    final float n5 = Math.round((1.0f + (ee.getLayoutDirection() == Direction.Ltr ? -1.0f : -1.0f * -1.0f)) * ((p2 - n3) / 2.0f)) + c2;
                    final float n6 = intBitsToFloat / 2.0f;
                    final float n7 = n5 + n6;
                    float n8;
                    // The left clip edge is the indicator start minus the slack, clamped at 0. The
                    // right edge below is the indicator end plus the slack, clamped to the canvas
                    // width.
                    if ((n8 = n7 - n6 - c) < 0.0f) {
                        n8 = 0.0f;
                    }
                    final float intBitsToFloat2 = Float.intBitsToFloat((int)(x.getSize() >> 32));
                    float n9;
                    if ((n9 = n7 + n6 + c) > intBitsToFloat2) {
                        n9 = intBitsToFloat2;
                    }
                    final float intBitsToFloat3 = Float.intBitsToFloat((int)(d & 0xFFFFFFFFL));
                    final float n10 = -intBitsToFloat3 / 2.0f;
                    final float n11 = intBitsToFloat3 / 2.0f;
                    final CanvasState dj = x.canvasState;
                    final long j2 = dj.getSize();
                    dj.getCanvas().save();
                    // Clip horizontally around the indicator, then draw the content inside that clip.
                    try {
                        ((ClipTransform)dj.transform).clipRect(n8, n10, n9, n11, 0);
                        ee.drawContent();
                        return UnitResult.INSTANCE;
                    }
                    finally {
                        // Restoring in finally balances the save even when drawContent throws, so
                        // the clip does not stay on the canvas.
                        ComposeHelpers.restoreCanvas(dj, j2);
                    }
                }
                ee.drawContent();
                return UnitResult.INSTANCE;
            }
            // Sets progress to the timer's elapsed time divided by its duration, clamped to 0..1.
            // For example, 250 elapsed of 1000 gives 0.25.
            case 6: {
                final CoroutineScopeHolder jf = (CoroutineScopeHolder)this.first;
                final ExpiryTimer q = (ExpiryTimer)this.second;
                ((Long)value).getClass();
                final float n12 = q.elapsed(SystemClock.elapsedRealtime());
                long c4 = q.duration;
                // A duration below 1 is raised to 1 to avoid dividing by zero. With duration 0,
                // 250 elapsed gives 250, which clamps to 1.
                if (c4 < 1L) {
                    c4 = 1L;
                }
                jf.setFloatValue(FloatUtils.coerceIn(n12 / (float)c4, 0.0f, 1.0f));
                return UnitResult.INSTANCE;
            }
            case 5: {
                final OffsetHolder t5 = (OffsetHolder)this.second;
                final DrawCall pi3 = (DrawCall)this.first;
                final LayoutPlacer oi3 = (LayoutPlacer)value;
                // The mapped offset packs x in the high 32 bits and y in the low 32. The int cast
                // keeps y's sign, so a value with 10 above and 20 below places at x 10, y 20.
                final long a3 = ((ResultMapper)t5.offset.apply(oi3)).packedValue;
                final int n13 = (int)(a3 >> 32);
                final int n14 = (int)(a3 & 0xFFFFFFFFL);
                // rtlAware selects placeRelativeWithLayer; otherwise placeWithLayer is used, both
                // with no layer block.
                if (t5.rtlAware) {
                    LayoutPlacer.placeRelativeWithLayer(oi3, pi3, n13, n14, null, 12);
                    return UnitResult.INSTANCE;
                }
                LayoutPlacer.placeWithLayer(oi3, pi3, n13, n14, null, 12);
                return UnitResult.INSTANCE;
            }
            // Same placement as kind 8, but x, y and rtlAware are read from an OffsetPair.
            case 4: {
                final OffsetPair q2 = (OffsetPair)this.second;
                final DrawCall pi4 = (DrawCall)this.first;
                final LayoutPlacer oi4 = (LayoutPlacer)value;
                if (q2.rtlAware) {
                    LayoutPlacer.placeRelative(oi4, pi4, oi4.roundToPx(q2.x), oi4.roundToPx(q2.y));
                    return UnitResult.INSTANCE;
                }
                oi4.place(pi4, oi4.roundToPx(q2.x), oi4.roundToPx(q2.y), 0.0f);
                return UnitResult.INSTANCE;
            }
            // Cancels the captured task before passing the completion value to the callback.
            case 3: {
                final CancellableTask hb = (CancellableTaskImpl)this.first;
                final CompletionCallback callback = (CompletionCallback)this.second;
                hb.cancel(null);
                callback.onComplete((InvokeOnCompletion)value);
                return UnitResult.INSTANCE;
            }
            // Renders the incoming value with the captured options.
            case 2: {
                final ValueRenderer renderer = (ValueRenderer)this.first;
                final RenderOptions ct = (RenderOptions)this.second;
                renderer.render(ct, value);
                return UnitResult.INSTANCE;
            }
            // Packs both animated values, rounded to ints, into one boxed long: the first goes in
            // the high 32 bits and the second in the low 32. Masking the low half with 0xFFFFFFFFL
            // stops a negative second value from filling the high bits. Rounded values 4 and -2
            // give a high half of 4 and a low half of 0xFFFFFFFE.
            case 1: {
                final AnimatedValue wf1 = (AnimatedValue)this.first;
                final AnimatedValue wf2 = (AnimatedValue)this.second;
                final ScreenMetrics screenMetrics = (ScreenMetrics)value;
                screenMetrics.getClass();
                return ResultMapper.box((long)RoundingUtils.roundToInt(((Number)wf1.value()).floatValue()) << 32
                        | RoundingUtils.roundToInt(((Number)wf2.value()).floatValue()) & 0xFFFFFFFFL);
            }
            // Places the draw call at the origin and passes the provider's current float as the
            // last argument of place.
            case 0: {
                final DrawCall pi5 = (DrawCall)this.first;
                final FloatProvider ah = (FloatProvider)this.second;
                ((LayoutPlacer)value).place(pi5, 0, 0, ah.floatValue());
                return UnitResult.INSTANCE;
            }
            // Any kind outside 0..28 lands here. It invokes the content lambda with the entry's
            // current state value and the mapping's function applied to the entry's key.
            default: {
                ((ContentLambda)this.first).invoke(((KeyedEntry)value).state.getValue(), ((ValueMapping)this.second).function.apply(((KeyedEntry)value).key));
                return UnitResult.INSTANCE;
            }
        }
    }
}
