/*
 * Stand-in for Jetpack Compose's runtime composer (androidx.compose.runtime.Composer and
 * ComposerImpl), which is not served. It composes by running the composable bodies: every pass
 * runs the whole content again from the root (nothing is skipped), groups are matched by key and
 * position so the values remembered at a call site survive a recomposition, and the nodes the
 * bodies emit form a UiNode tree. The obfuscated names of the same composer (bq1, er1) and the
 * other readable ones (Session, ComposerState, UiComposer) extend this class; the object made is a
 * UiComposer. The short member names (T, W, Q, n0, ...) are the obfuscated names of the members.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Composer {
    /** One group: its key, the slots remembered in it, its child groups and its node, if any. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        int slotCursor;
        int childCursor;
        boolean fresh = true;
        UiNode node;
        UiScope scope;

        Group(int key) {
            this.key = key;
        }
    }

    final Group root = new Group(0);
    final ArrayList<Group> groups = new ArrayList<>();
    final ArrayList<UiNode> nodes = new ArrayList<>();
    final Map<Object, Object> locals = new HashMap<>();
    public final UiNode rootNode = new UiNode(this);
    Object content;
    boolean composing;

    /** True while the current group is composed for the first time. (T is its obfuscated name.) */
    public boolean inserting;
    public boolean T;
    /** Hash of the keys of the groups open now. (U is its obfuscated name.) */
    public long compositeKeyHash;
    public long U;
    public int compoundKeyHash;
    public int compositionKey;
    public int groupKey;

    private static final java.util.Set<Composer> LIVE =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private static boolean posted;

    /** A state changed: every live composition runs again on the main thread. */
    public static void invalidateAll() {
        synchronized (LIVE) {
            if (posted) return;
            posted = true;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            java.util.List<Composer> live;
            synchronized (LIVE) {
                posted = false;
                live = new ArrayList<>(LIVE);
            }
            for (Composer composer : live) composer.compose();
        });
    }

    /** Runs the content: the first pass and every recomposition after a state change. */
    public final void compose() {
        if (composing) return;
        synchronized (LIVE) {
            LIVE.add(this);
            // This pass sees every change made so far; a later one posts a pass again (a post the host's
            // looper dropped, as a test's end drops its queue, would otherwise block every later pass).
            posted = false;
        }
        composing = true;
        try {
            groups.clear();
            nodes.clear();
            root.childCursor = 0;
            root.slotCursor = 0;
            groups.add(root);
            rootNode.children.clear();
            nodes.add(rootNode);
            setKeyHash(0L);
            if (content != null) {
                ((kotlin.jvm.functions.Function2) content).invoke(this, 1);
            }
            finish(root);
            settle(root);
        } finally {
            composing = false;
        }
        ArrayList<kotlin.jvm.functions.Function0> effects = new ArrayList<>(afterPass);
        afterPass.clear();
        for (kotlin.jvm.functions.Function0 effect : effects) effect.invoke();
    }

    /** A remembered job or scope that leaves the composition is cancelled (Compose's RememberObserver.onForgotten). */
    static void forget(Object value) {
        if (value instanceof Group g) {
            if (g.node != null && g.node.pointer != null) g.node.pointer.job.cancel(null);
            for (Object slot : g.slots) forget(slot);
            for (Group child : g.children) forget(child);
        } else if (value instanceof kotlinx.coroutines.Job job) {
            job.cancel(null);
        } else if (value instanceof kotlinx.coroutines.CoroutineScope scope) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }
    }

    private kotlinx.coroutines.CoroutineScope scope;

    /** The composition's own coroutine scope (main thread), for the gesture handlers of its nodes. */
    public kotlinx.coroutines.CoroutineScope scope() {
        if (scope == null) {
            scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)
                    .plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate()));
        }
        return scope;
    }

    /** Effects that run once this pass is done (SideEffect). */
    final ArrayList<kotlin.jvm.functions.Function0> afterPass = new ArrayList<>();

    private static void settle(Group g) {
        g.fresh = false;
        for (Group c : g.children) settle(c);
    }

    private void setKeyHash(long hash) {
        compositeKeyHash = hash;
        U = hash;
        compoundKeyHash = Long.hashCode(hash);
        compositionKey = compoundKeyHash;
        groupKey = compoundKeyHash;
    }

    private Group current() {
        return groups.get(groups.size() - 1);
    }

    /** Opens the next child group with this key, reusing the one met at this place before. */
    final Group start(int key) {
        Group parent = current();
        Group found = null;
        for (int i = parent.childCursor; i < parent.children.size(); i++) {
            if (parent.children.get(i).key == key) {
                found = parent.children.remove(i);
                break;
            }
        }
        if (found == null) found = new Group(key);
        parent.children.add(parent.childCursor++, found);
        found.slotCursor = 0;
        found.childCursor = 0;
        groups.add(found);
        inserting = T = found.fresh;
        setKeyHash(Long.rotateLeft(compositeKeyHash, 3) ^ key);
        return found;
    }

    /** Closes the current group; children and slots not met again in this pass are dropped (and forgotten). */
    final Group finish(Group g) {
        while (g.children.size() > g.childCursor) forget(g.children.remove(g.children.size() - 1));
        while (g.slots.size() > g.slotCursor) forget(g.slots.remove(g.slots.size() - 1));
        if (g == root) return g;
        groups.remove(groups.size() - 1);
        Group parent = current();
        inserting = T = parent.fresh;
        long hash = 0L;
        for (int i = 1; i < groups.size(); i++) hash = Long.rotateLeft(hash, 3) ^ groups.get(i).key;
        setKeyHash(hash);
        return g;
    }

    // Groups

    public Composer startRestartGroup(int key) {
        start(key);
        return this;
    }

    public UiScope endRestartGroup() {
        Group g = finish(current());
        if (g.scope == null) g.scope = new UiScope();
        return g.scope;
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void startReplaceableGroup(int key) {
        start(key);
    }

    public void startGroup(int key) {
        start(key);
    }

    public void startMovableGroup(int key, Object dataKey) {
        start(key ^ Objects.hashCode(dataKey));
    }

    public void endReplaceGroup() {
        finish(current());
    }

    public void endGroup() {
        finish(current());
    }

    public void endGroup(boolean node) {
        end(node);
    }

    public void endReplaceGroup(boolean node) {
        end(node);
    }

    public void startDefaults() {
        start(-127);
    }

    public void endDefaults() {
        finish(current());
    }

    /** Whether the defaults a body computed before must be computed again: never here, as every pass runs. */
    public boolean defaultsInvalid() {
        return false;
    }

    /** Ends a node (true) or a plain group (false). */
    public void end(boolean node) {
        if (node) endNode();
        else finish(current());
    }

    /** Nothing is skipped: each pass runs every body again. */
    public boolean shouldExecute(int changed, boolean run) {
        return true;
    }

    public boolean shouldRun(int changed, boolean run) {
        return true;
    }

    public boolean shouldRender(int changed, boolean run) {
        return true;
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public void skip() {
    }

    // Slots

    public Object rememberedValue() {
        Group g = current();
        if (g.slotCursor < g.slots.size()) return g.slots.get(g.slotCursor++);
        g.slots.add(qj0.a);
        g.slotCursor++;
        return qj0.a;
    }

    public void updateRememberedValue(Object value) {
        Group g = current();
        g.slots.set(g.slotCursor - 1, value);
    }

    public Object rememberedSlot() {
        return rememberedValue();
    }

    public void updateSlot(Object value) {
        updateRememberedValue(value);
    }

    public Object cachedValue() {
        return rememberedValue();
    }

    public void updateCachedValue(Object value) {
        updateRememberedValue(value);
    }

    public Object nextSlot() {
        return rememberedValue();
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != qj0.a && Objects.equals(old, value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean changedFloat(float value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) return false;
        updateRememberedValue(value);
        return true;
    }

    // Composition locals

    public Object consume(Object key) {
        if (locals.containsKey(key)) return locals.get(key);
        return ((CompositionLocal) key).defaultValue();
    }

    /** Runs body with the local given this value (CompositionLocalProvider); the old value comes back after. */
    public void withLocal(Object key, Object value, Runnable body) {
        boolean had = locals.containsKey(key);
        Object old = locals.put(key, value);
        try {
            body.run();
        } finally {
            if (had) locals.put(key, old);
            else locals.remove(key);
        }
    }

    /** Gives a local a value for this composition (the root provides the Android ones). */
    public void provide(Object key, Object value) {
        locals.put(key, value);
    }

    public LocalsMap getCurrentCompositionLocalMap() {
        return new LocalsMap(locals);
    }

    public LocalsMap currentLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public LocalsMap currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }

    public LocalsMap getCurrentLocals() {
        return getCurrentCompositionLocalMap();
    }

    public LocalsMap currentLocals() {
        return getCurrentCompositionLocalMap();
    }

    public LocalsMap currentCompositionLocalScope() {
        return getCurrentCompositionLocalMap();
    }

    // Nodes

    public void startReusableNode() {
        start(125);
    }

    public void startNode() {
        start(125);
    }

    /** The stand-in has one node kind, so the factory the caller names is not needed. */
    public void createNode(Object factory) {
        Group g = current();
        g.node = new UiNode(this);
        enter(g.node);
    }

    public void useNode() {
        Group g = current();
        if (g.node == null) g.node = new UiNode(this);
        g.node.clear();
        enter(g.node);
    }

    private void enter(UiNode node) {
        node.parent = nodes.get(nodes.size() - 1);
        node.parent.children.add(node);
        nodes.add(node);
    }

    public void endNode(boolean node) {
        endNode();
    }

    public void endNode() {
        nodes.remove(nodes.size() - 1);
        finish(current());
    }

    /** The node being composed now (its setters and the emitting calls fill it in). */
    public UiNode currentNode() {
        return nodes.get(nodes.size() - 1);
    }

    /** Opens a node taking this modifier; the content emitted before endNode() becomes its children. */
    public UiNode beginNode(Object modifier) {
        startNode();
        if (inserting) createNode(null);
        else useNode();
        UiNode node = currentNode();
        node.setModifier(modifier);
        return node;
    }

    /** Emits a leaf node: the emitting calls (text, image, field) use it. */
    public UiNode emit() {
        startNode();
        if (inserting) createNode(null);
        else useNode();
        UiNode node = currentNode();
        endNode();
        return node;
    }

    // The obfuscated names of the members above, as the files call them.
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

    public final boolean c(float value) {
        return changed(value);
    }
}
