/*
 * Adapts stored arguments to a two-argument callback: intArg, firstArg and secondArg are set
 * before g runs, and kind chooses the types they are cast to. Most kinds take a composer and an
 * Integer flag word and forward to a composable function with flags from o92.K. Kind 4 first
 * checks whether it needs to run. Kind 7 instead performs a measure pass that lays out rows above
 * a card.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LambdaDispatcher implements yo1 {
    public int intArg;
    public Object firstArg;
    public Object secondArg;
    /**
     * Selects the case in g; it is final, while the three argument fields are public and written
     * after construction.
     */
    public final byte kind;

    public LambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object g(Object a1, Object a2) {
        byte t = this.kind;
        x75 result = x75.a;
        switch (t) {
            case 0: {
                Text displayScreen = (Text) this.firstArg;
                List section = (List) this.secondArg;
                int i = this.intArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).getClass();
                // intArg serves as the caller's flag word here, with bit 0 forced on before o92.K
                // converts it; later cases repeat this pattern.
                SectionBuilder.build(displayScreen, section, composer, o92.K(i | 1));
                return result;
            }
            case 1: {
                IconSlot o = (IconSlot) this.firstArg;
                Object a = this.secondArg;
                int i = this.intArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).getClass();
                o.render(a, composer, o92.K(i) | 1);
                return result;
            }
            case 2: {
                ss3 sizeModifier = (ss3) this.firstArg;
                yo1 composable = (yo1) this.secondArg;
                int i = this.intArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).intValue();
                pb0.b(sizeModifier, composable, composer, o92.K(i | 1));
                return result;
            }
            case 3: {
                ss3[] sizeModifiers = (ss3[]) this.firstArg;
                yo1 composable = (yo1) this.secondArg;
                int i = this.intArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).intValue();
                pb0.c(sizeModifiers, composable, composer, o92.K(i | 1));
                return result;
            }
            case 4: {
                pg2 loopVar = (pg2) this.firstArg; int idx = this.intArg; Object data = this.secondArg;
                bq1 comp = (bq1) a1;

                int ctrlBits = ((Integer) a2);
                // Bit 0, and whether the low two bits differ from 2, decide through comp.T whether
                // d runs or the composer skips with W.
                if (comp.T(ctrlBits & 1, (ctrlBits & 3) != 2)) {
                    loopVar.d(idx, data, comp, 0);
                } else {
                    comp.W();
                }
                return result;
            }
            case 5: {
                sh2 condition = (sh2) this.firstArg;
                int i = this.intArg;
                Object a = this.secondArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).getClass();
                // Here intArg is an index argument rather than a flag word, so the flags passed
                // are o92.K(1) whatever intArg holds.
                condition.d(i, a, composer, o92.K(1));
                return result;
            }
            case 6: {
                he3 observe = (he3) this.firstArg;
                int i = this.intArg;
                Object a = this.secondArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).getClass();
                observe.d(i, a, composer, o92.K(1));
                return result;
            }
            case 7: {
                IconSlot subject = (IconSlot) this.firstArg;
                int i = this.intArg;
                IconSlot d = (IconSlot) this.secondArg;
                // In this kind a1 is the measuring scope and a2 the incoming constraints, while
                // intArg is the total height that the rows and the card share.
                kq4 subcompose = (kq4) a1;
                yl0 constraints = (yl0) a2;
                subcompose.getClass();
                // Width is derived once from the incoming constraints and reused for every row and
                // for the card.
                int width = yl0.i(constraints.a);
                int rowsHeight = 0;
                Iterable compose = subcompose.t(subject, "rows");
                ArrayList arrayList = new ArrayList(nf0.q0(compose, 10));
                Iterator it = compose.iterator();
                while (it.hasNext()) {
                    or2 row = (or2) it.next();
                    // Each measurable under the rows key is measured against constraints built
                    // from width; the results keep subcompose order.
                    arrayList.add(row.e(zl0.b(0, width, 0, 0, 13)));
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    pi3 layoutResult = (pi3) it2.next();
                    // Row heights are read from each result's Y and summed.
                    rowsHeight += layoutResult.Y;
                }
                // The card takes the remaining height, but never less than the minimum
                int maxOf = Math.max(i - rowsHeight, subcompose.W(ExportStateHelper.minHeight));
                Iterable compose2 = subcompose.t(d, "card");
                ArrayList arrayList2 = new ArrayList(nf0.q0(compose2, 10));
                Iterator it3 = compose2.iterator();
                while (it3.hasNext()) {
                    or2 measurable = (or2) it3.next();
                    // Width and card height are checked to be non-negative before exact
                    // constraints are built; f52.a reports a failure.
                    if (((width >= 0 ? 1 : 0) & (maxOf >= 0 ? 1 : 0)) == 0) {
                        f52.a("width(" + width + ") and height(" + maxOf + ") must be >= 0");
                    }
                    // Min and max are equal, so each card is measured at exactly width by maxOf.
                    arrayList2.add(measurable.e(zl0.h(width, width, maxOf, maxOf)));
                }
                // The placement holder stores the cards in firstArg, their height in intArg and
                // the measured rows in secondArg.
                LayoutResult layoutResult = new LayoutResult((byte) 3);
                layoutResult.firstArg = arrayList2;
                layoutResult.intArg = maxOf;
                layoutResult.secondArg = arrayList;

                VarHandle.storeStoreFence();
                // The reported height is rows plus card, so the example above reports 800 when the
                // minimum does not apply.
                return subcompose.q0(width, rowsHeight + maxOf, z71.X, layoutResult);
            }
            case 8: {
                ClickHandlerHolder o = (ClickHandlerHolder) this.firstArg;
                ActionRunnable valueState = (ActionRunnable) this.secondArg;
                int i = this.intArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).intValue();
                ExportStateHelper.export(o, valueState, composer, o92.K(i | 1));
                return result;
            }
            case 9: {
                Action currentCompositeKeyHash = (Action) this.firstArg;
                Object valueState = this.secondArg;
                int i = this.intArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).intValue();
                currentCompositeKeyHash.run(valueState, composer, o92.K(i | 1));
                return result;
            }
            case 10: {
                int currentRenderPhase = this.intArg;
                Modifier2 modifier = (Modifier2) this.firstArg;
                ActionRunnable displayScreen = (ActionRunnable) this.secondArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).getClass();
                // intArg is passed as the first argument, and the flags are fixed at o92.K(7).
                YoScreens.addButton(currentRenderPhase, modifier, displayScreen, composer, o92.K(7));
                return result;
            }
            default: {
                Header section = (Header) this.firstArg;
                IconSlot titleSlot = (IconSlot) this.secondArg;
                int i = this.intArg;
                bq1 composer = (bq1) a1;
                ((Integer) a2).getClass();
                SlotWriter.write(section, titleSlot, composer, o92.K(i | 1));
                return result;
            }
        }
    }
}
