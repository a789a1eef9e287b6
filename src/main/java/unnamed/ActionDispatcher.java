/*
 * Applies one action to the node in host and returns a Boolean saying whether it acted. Autofill
 * and replacement both hand their text to lo0.Y0 together with the node's t0 and u0 flags. The
 * layout lookup adds the layout's a to the caller's list. Insertion goes through the active input
 * session when one exists. Otherwise it builds the new value itself and places the cursor after
 * the inserted text. host must be assigned before apply is called.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

/**
 * Text field actions bound to {@link #host}; {@link #kind} selects autofill,
 * layout lookup, text replacement or text insertion.
 */
public final class ActionDispatcher implements ActionFunction {

    public final byte kind;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    public lo0 host;

    @Override
    public final Object apply(Object p0) {
        CharSequence text = null;
        boolean handled = false;
        lo0 node = host;
        // Cases 0 and 2 return TRUE directly; case 1 and the default case break out and return
        // handled, which is true only when they acted.
        switch (kind) {
            case 0: {
                db event = (db) p0;
                // Both flags in s0, t and s, are set to TRUE before the text is applied.
                nf3 state = node.s0.t;
                Boolean result = Boolean.TRUE;
                state.setValue(result);
                node.s0.s.setValue(result);
                zi2 fieldState = node.s0;
                AutofillValue value = event.a;
                // When the autofill value is not text, text stays null and null is passed on to
                // Y0.
                if (value.isText()) {
                    text = value.getTextValue();
                }
                lo0.Y0(fieldState, (String) text, node.t0, node.u0);
                return result;
            }
            case 1: {
                List list = (List) p0;
                if (node.s0.d() != null) {
                    lz4 layout = node.s0.d();
                    list.add(layout.a);
                    handled = true;
                }
                break;
            }
            case 2: {
                ph replacement = (ph) p0;
                lo0.Y0(node.s0, replacement.Y, node.t0, node.u0);
                return Boolean.TRUE;
            }
            default: {
                ph inserted = (ph) p0;
                // Insertion happens only when t0 is false and u0 is true; otherwise handled stays
                // false.
                if (!node.t0 && node.u0) {
                    ez4 session = node.s0.e;
                    if (session != null) {
                        // With a live session, the processor in s0.d applies both commands, and
                        // the resulting value goes to the session and to the s0.v callback.
                        List commands = vp2.Z(new j61[]{new yf1(), new gh0(inserted, 1)});
                        zi2 fieldState = node.s0;
                        n52 processor = fieldState.d;
                        co0 callback = fieldState.v;
                        vy4 newValue = processor.O(commands);
                        session.a(null, newValue);
                        callback.c(newValue);
                        handled = true;
                        break;
                    }
                    // No input session: splice the text into the current value directly.
                    vy4 current = node.r0;
                    String currentText = current.a.Y;
                    long selection = current.b;
                    // selection packs the range start in its upper 32 bits and the end in its
                    // lower 32 bits.
                    String newText = jp4.f0(currentText, (int) (selection >> 32), (int) (selection & 0xffffffffL), inserted).toString();
                    int start = (int) (node.r0.b >> 32);
                    // The cursor lands just after the inserted text: start 3 with inserted "XY"
                    // gives cursor 5 and the collapsed range (5, 5).
                    int cursor = inserted.Y.length() + start;
                    long range = fc2.e(cursor, cursor);
                    node.s0.v.c(new vy4(range, 4, newText));
                    handled = true;
                }
                break;
            }
        }
        return handled;
    }
}
