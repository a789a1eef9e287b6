/*
 * Stand-in: the composer (see Composer) under its obfuscated name, with the short member names
 * the obfuscated files call. er1 extends it.
 */
package unnamed;

public class bq1 extends Composer {
    public final boolean T(int changed, boolean run) {
        return shouldExecute(changed, run);
    }

    public final void W() {
        skipToGroupEnd();
    }

    public final Object Q() {
        return rememberedValue();
    }

    public final void n0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final void d0(int key) {
        startReplaceGroup(key);
    }

    public final void t() {
        endReplaceGroup();
    }

    public final void f0(int key) {
        startRestartGroup(key);
    }

    public final UiScope u() {
        return endRestartGroup();
    }

    public final void p(boolean node) {
        end(node);
    }

    public final LocalsMap l() {
        return getCurrentCompositionLocalMap();
    }

    public final Object j(Object key) {
        return consume(key);
    }

    public final void h0() {
        startReusableNode();
    }

    public final void k(Object factory) {
        createNode(factory);
    }

    public final void q0() {
        useNode();
    }

    public final void s() {
        endNode();
    }
}
