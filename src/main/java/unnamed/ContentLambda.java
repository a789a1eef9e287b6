/*
 * Bundles many two-argument callbacks in one class: the byte switchCase chosen at construction
 * selects the branch that invoke runs. The creator must assign captured1 and captured2 before the
 * first call, because every branch casts them to the types it expects. Branch 0 pushes per-entry
 * media kinds and sender names into a YoList and returns its tick result. Branch 1 reports a send
 * start with the time left until a deadline, branch 3 updates a float offset, and branch 8
 * forwards selection state to nk3.a. The remaining branches are composable bodies that either emit
 * content or call composer.W when composer.T rejects running them, and every branch except 0 and 1
 * returns the shared n95.a value.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uniffi.oy.SyncedItem;
import uniffi.yo.ListKind;
import uniffi.yo.YoList;

/**
 * A wrong type in captured1 or captured2 only surfaces as a ClassCastException when invoke runs,
 * not when the instance is built.
 */
public final class ContentLambda implements ConversationEvent {
    /**
     * Values 0 to 13 select their own branch; any other value falls through to the final
     * key-change branch.
     */
    public final byte switchCase;
    public Object captured1;
    public Object captured2;

    public ContentLambda(byte b) {
        switchCase = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final byte b = this.switchCase;
        // Stays null unless branch 8 finds an anchor, so that branch can pass null bounds without
        // an extra else.
        m15 bounds = null;
        xa1 nodeFactory = af2.S0;
        jz2 modifier = jz2.a;
        // Sentinel compared with composer.Q() results to detect a slot that holds nothing yet, so
        // remembered objects are built on the first pass.
        oz empty = qj0.a;
        n95 unit = n95.a;
        if (b == 0) {
            ChatViewModel viewModel = (ChatViewModel) this.captured1;
            Iterable mediaItems = (List) this.captured2;
            YoList list = (YoList) obj;
            Receipt receipt = (Receipt) obj2;
            // Reads one state snapshot; each entry produces one mediaChanged call, and outgoing
            // entries may add one mediaSender call, all stamped with the same receipt time.
            for (ChatEntry chatEntry : (List<ChatEntry>) ((ChatState) viewModel.stateHolder.state.getValue()).entries) {
                long time = receipt.time;
                String id = chatEntry.id;
                ArrayList matching = new ArrayList<>();
                for (Object item : mediaItems) {
                    // Items are matched to the entry by comparing their sender with senderNumber
                    // through s92.k; hidden items count here, unlike in the sender-name filter
                    // below.
                    if (s92.k(((MediaItem) item).sender, chatEntry.senderNumber())) {
                        matching.add(item);
                    }
                }
                ArrayList kinds = new ArrayList<>(of0.x0(matching, 10));
                int size = matching.size();
                int i = 0;
                // The index loop keeps kinds in the same order as matching: a photo then a video
                // from this sender gives [PHOTO, VIDEO], and no matches still sends an empty list.
                while (i < size) {
                    Object item = matching.get(i);
                    i++;
                    kinds.add(((MediaItem) item).isVideo ? ListKind.VIDEO : ListKind.PHOTO);
                }
                list.mediaChanged_E0BElUM(time, id, kinds);
                // Only entries whose outgoing field is non-null get a sender-name update.
                if (chatEntry.outgoing != null) {
                    String senderNumber = chatEntry.senderNumber();
                    ArrayList visible = new ArrayList<>();
                    for (Object item : mediaItems) {
                        MediaItem mediaItem = (MediaItem) item;
                        if (s92.k(mediaItem.sender, senderNumber) && !mediaItem.isHidden) {
                            visible.add(item);
                        }
                    }
                    // Pick the item with the largest timestamp
                    Iterator iterator = visible.iterator();
                    Object newest;
                    if (!iterator.hasNext()) {
                        newest = null;
                    } else {
                        newest = iterator.next();
                        // Strict less-than keeps the earliest of equal timestamps: timestamps 5,
                        // 9, 9 select the first 9.
                        if (iterator.hasNext()) {
                            long maxTimestamp = ((MediaItem) newest).timestamp;
                            do {
                                Object next = iterator.next();
                                long timestamp = ((MediaItem) next).timestamp;
                                if (maxTimestamp < timestamp) {
                                    newest = next;
                                    maxTimestamp = timestamp;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    MediaItem latest = (MediaItem) newest;
                    String senderName = latest != null ? latest.senderName : null;
                    // No visible item, or a newest item without a senderName, skips the call
                    // instead of sending null.
                    if (senderName != null) {
                        list.mediaSender_E0BElUM(receipt.time, chatEntry.id, senderName);
                    }
                }
            }
            // The tick result becomes this branch's return value, and it is requested only after
            // every per-entry update has been applied.
            return list.tick_VKZWuLQ(receipt.time);
        } else if (b == 1) {
            Reading reading = (Reading) this.captured1;
            ChatEntry chatEntry = (ChatEntry) this.captured2;
            YoList list = (YoList) obj;
            Receipt receipt = (Receipt) obj2;
            long time = receipt.time;
            String id = chatEntry.id;
            ListKind kind = reading.kind;
            // Time left until the deadline on the elapsedRealtime clock, clamped at zero: a
            // deadline of 5000 with the clock at 6200 gives -1200, which is sent as 0.
            long remaining = reading.deadline - SystemClock.elapsedRealtime();
            return list.sendStarted_j74WZwM(time, id, kind, remaining >= 0L ? remaining : 0L);
        } else if (b == 2) {
            mi0 content = (mi0) this.captured1;
            k84 scope = (k84) this.captured2;
            er1 composer = (er1) obj;
            int changed = (Integer) obj2;
            // The low two change bits drive the skip test: when (changed & 3) is 2 the second
            // argument is false, and if composer.T returns false the body is replaced by W.
            if (composer.T(changed & 1, (changed & 3) != 2)) {
                content.f(scope, composer, 6);
            } else {
                composer.W();
            }
            return unit;
        } else if (b == 3) {
            kx3 offset = (kx3) this.captured1;
            q94 scrollScope = (q94) this.captured2;
            float value = (Float) obj;
            float previous = offset.X;
            // Only the delta since the stored value goes through scrollScope.a, and its result is
            // added back to the old offset. With previous 10 and value 25, a receives 15; if it
            // returns 5, the offset becomes 15.
            offset.X = scrollScope.a(value - previous) + previous;
            return unit;
        } else if (b == 4) {
            mi0 content = (mi0) this.captured1;
            tl4 state = (tl4) this.captured2;
            er1 composer = (er1) obj;
            int changed = (Integer) obj2;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
                content.f(state, composer, 0);
            } else {
                composer.W();
            }
            return unit;
        } else if (b == 5) {
            tl4 state = (tl4) this.captured1;
            String text = (String) this.captured2;
            er1 composer = (er1) obj;
            int changed = (Integer) obj2;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
                // The click callback is rebuilt only when composer.f reports a changed state or
                // the slot is empty, so passes with the same state reuse one CallbackLambda.
                boolean stateChanged = composer.f(state);
                Object remembered = composer.Q();
                if (stateChanged || remembered == empty) {
                    CallbackLambda callback = new CallbackLambda((byte) 1);
                    remembered = callback;
                    callback.captured1 = state;
                    composer.n0(remembered);
                }
                lp1 onClick = (lp1) remembered;
                SlotLambda label = new SlotLambda((byte) 19);
                label.captured1 = text;
                // The label slot is wrapped by al.o0 under a fixed key and hands the captured text
                // to SlotLambda case 19.
                cl5.f(1572864, 62, al.o0(1306131274, label, composer), onClick, composer, null, null, null, false);
            } else {
                composer.W();
            }
            return unit;
        } else if (b == 6) {
            ho4 target = (ho4) this.captured1;
            Drawable drawable = (Drawable) this.captured2;
            er1 composer = (er1) obj;
            // No skip check in this branch, and obj2 is ignored; the flags come from bc2.V(49).
            target.t(drawable, composer, bc2.V(49));
            return unit;
        } else if (b == 7) {
            mi0 content = (mi0) this.captured1;
            fz4 scope = (fz4) this.captured2;
            er1 composer = (er1) obj;
            int changed = (Integer) obj2;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
                content.f(scope, composer, 6);
            } else {
                composer.W();
            }
            return unit;
        } else if (b == 8) {
            e05 state = (e05) this.captured1;
            ep0 scope = (ep0) this.captured2;
            sx4 rowScope = (sx4) obj;
            Context context = (Context) obj2;
            // Snapshot of the state passed on to nk3.a; label is null when nothing is selected.
            boolean expanded = state.h();
            ph selected = state.k();
            String label = selected != null ? selected.Y : null;
            m15 anchor = state.v;
            if (anchor != null) {
                long packed = anchor.a;
                t93 density = state.b;
                // The packed anchor holds two 32-bit halves, high first, and each half is
                // converted through density.o before h82.c combines them: for packed (3L << 32) |
                // 7, o receives 3 and then 7.
                bounds = m15.a(h82.c(density.o((int) (packed >> 32)), density.o((int) (packed & 0xffffffffL))));
            }
            mk3 options = state.i;
            // The handler captures state, scope and context, so nk3.a gets a callback bound to
            // this call's values.
            EventHandler handler = new EventHandler();
            handler.captured1 = state;
            handler.captured2 = scope;
            handler.captured3 = context;
            nk3.a(rowScope, context, expanded, label, bounds, options, handler);
            return unit;
        } else if (b == 9) {
            w33 textState = (w33) this.captured1;
            mi0 content = (mi0) this.captured2;
            er1 composer = (er1) obj;
            int changed = (Integer) obj2;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
                // Remembered with no input check: the UnaryLambda is built once per slot and keeps
                // the first textState even if a later call captures another one.
                Object remembered = composer.Q();
                if (remembered == empty) {
                    UnaryLambda block = new UnaryLambda((byte) 22);
                    remembered = block;
                    block.captured1 = textState;
                    composer.n0(remembered);
                }
                mz2 layered = ps0.M(modifier, (np1) remembered);
                xs2 measurePolicy = ew.c(j4.Z, false);
                int hashCode = Long.hashCode(composer.U);
                ui3 locals = composer.l();
                mz2 materialized = e85.e0(composer, layered);
                // Node emission order matters: h0 begins it, then the boolean field T chooses
                // between creating the node with nodeFactory and q0. After that, the measure
                // policy, locals, hash and modifier are set through x92 before mr0.s emits the
                // children.
                composer.h0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }
                x92.R(j4.E0, composer, measurePolicy);
                x92.R(j4.D0, composer, locals);
                Integer boxedHash = hashCode;
                x92.R(j4.F0, composer, boxedHash);
                x92.M(composer);
                x92.R(j4.C0, composer, materialized);
                mr0.s(0, content, composer, true);
            } else {
                composer.W();
            }
            return unit;
        } else if (b == 10) {
            SyncedItem syncedItem = (SyncedItem) this.captured1;
            ep4 saveState = (w33) this.captured2;
            er1 composer = (er1) obj;
            int changed = (Integer) obj2;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
                // Builds a padded row: rs3.N with the username, a spacer 12 wide, the username
                // text with weight 1 and a 22 font size, and a zs3.a indicator only when the
                // status is SAVED.
                mz2 padded = yq2.G(modifier, 12.0f, 10.0f);
                vt alignment = j4.m0;
                j64 measurePolicy = h64.a(e85.a, alignment, composer, 48);
                int hashCode = Long.hashCode(composer.U);
                ui3 locals = composer.l();
                mz2 materialized = e85.e0(composer, padded);
                composer.h0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }
                x92.R(j4.E0, composer, measurePolicy);
                x92.R(j4.D0, composer, locals);
                Integer boxedHash = hashCode;
                x92.R(j4.F0, composer, boxedHash);
                x92.M(composer);
                x92.R(j4.C0, composer, materialized);
                rs3.N(syncedItem.getUsername(), 36, composer, 48);
                m82.k(composer, vj4.p(modifier, 12.0f));
                String username = syncedItem.getUsername();
                ug2 weight = new ug2(1.0f, true);
                ol1 fontFamily = f25.a;
                long fontSize = va2.w(22);
                z05.b(username, weight, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        new v15(-72057594037927936L, fontSize, null, fontFamily, 0L, 0, 0L, 16777180), composer, 0, 24576, 114684);
                // Each branch opens a group under its own d0 key, and both reach the shared
                // p(false), so the group closes whichever status is seen; p(true) follows,
                // matching the node opened by h0 above.
                if ((SaveStatus) saveState.getValue() == SaveStatus.SAVED) {
                    composer.d0(-1436886219);
                    zs3.a(vj4.l(modifier, 22.0f), -72057594037927936L, 2.5f, 0, 0.0f, composer, 438, 56);
                } else {
                    composer.d0(-1593713337);
                }
                composer.p(false);
                composer.p(true);
            } else {
                composer.W();
            }
            return unit;
        } else if (b == 11) {
            String text = (String) this.captured1;
            lp1 onClick = (lp1) this.captured2;
            er1 composer = (er1) obj;
            // No skip check here; the flags argument comes from bc2.V(1).
            lp5.b(text, onClick, composer, bc2.V(1));
            return unit;
        } else if (b == 12) {
            lp1 first = (lp1) this.captured1;
            lp1 second = (lp1) this.captured2;
            er1 composer = (er1) obj;
            lp5.c(first, second, composer, bc2.V(1));
            return unit;
        } else if (b == 13) {
            ChatViewModel viewModel = (ChatViewModel) this.captured1;
            ChatEntry chatEntry = (ChatEntry) this.captured2;
            er1 composer = (er1) obj;
            int changed = (Integer) obj2;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
                // The non-short-circuit | calls composer.h for both inputs on every pass, so the
                // second comparison still runs when the first already reports a change.
                boolean argsChanged = composer.h(viewModel) | composer.h(chatEntry);
                Object remembered = composer.Q();
                if (argsChanged || remembered == empty) {
                    ActionLambda action = new ActionLambda((byte) 24);
                    remembered = action;
                    action.captured1 = viewModel;
                    action.captured2 = chatEntry;
                    composer.n0(remembered);
                }
                lp1 onClick = (lp1) remembered;
                mi0 icon = yq2.q;
                // The icon content is created lazily once and cached in the static yq2.q, so every
                // instance shares it.
                if (icon == null) {
                    ButtonContentLambda iconContent = new ButtonContentLambda((byte) 2);
                    icon = yq2.q = new mi0(-1867215895, false, iconContent);
                }
                br.g(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
            } else {
                composer.W();
            }
            return unit;
        } else {
            // Reached for every switchCase outside 0 to 13.
            KeyChangeInfo keyChange = (KeyChangeInfo) this.captured2;
            ChatViewModel viewModel = (ChatViewModel) this.captured1;
            er1 composer = (er1) obj;
            int changed = (Integer) obj2;
            if (composer.T(changed & 1, (changed & 3) != 2)) {
                // A pending change gets an ActionLambda bound to the view model and keyChange;
                // otherwise the button calls keyChangeSeen through a MethodReference. The distinct
                // d0 keys keep the two branches' groups apart.
                if (keyChange.pending) {
                    composer.d0(206358096);
                    boolean argsChanged = composer.h(viewModel) | composer.h(keyChange);
                    Object remembered = composer.Q();
                    if (argsChanged || remembered == empty) {
                        ActionLambda action = new ActionLambda((byte) 26);
                        remembered = action;
                        action.captured1 = viewModel;
                        action.captured2 = keyChange;
                        composer.n0(remembered);
                    }
                    lp1 onClick = (lp1) remembered;
                    mi0 icon = yq2.u;
                    if (icon == null) {
                        ButtonContentLambda iconContent = new ButtonContentLambda((byte) 1);
                        icon = yq2.u = new mi0(1640602915, false, iconContent);
                    }
                    br.g(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
                    composer.p(false);
                } else {
                    composer.d0(206363005);
                    boolean viewModelChanged = composer.h(viewModel);
                    Object remembered = composer.Q();
                    if (viewModelChanged || remembered == empty) {
                        // This callback depends only on viewModel, so only a change in viewModel
                        // forces a new reference.
                        MethodReference reference = new MethodReference(0, viewModel, ChatViewModel.class, "keyChangeSeen", "keyChangeSeen()V", 0, (byte) 24);
                        composer.n0(reference);
                        remembered = reference;
                    }
                    lp1 onClick = (lp1) remembered;
                    mi0 icon = yq2.v;
                    if (icon == null) {
                        ButtonLabelLambda iconContent = new ButtonLabelLambda((byte) 29);
                        icon = yq2.v = new mi0(857377324, false, iconContent);
                    }
                    br.g(onClick, null, false, null, null, null, icon, composer, 805306368, 510);
                    composer.p(false);
                }
            } else {
                composer.W();
            }
            return unit;
        }
    }
}
