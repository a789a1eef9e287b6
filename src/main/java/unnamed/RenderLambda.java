/*
 * Holds two three-argument composable bodies selected by switchCase, with startTime, payload and
 * context set by the creator before invoke. Case 0 emits one layout node from the incoming
 * modifier and renders fb2.d inside it with the time, style and content. Any other value emits one
 * zq2.b element per label, each carrying a MessageLambda bound to the context, label and time.
 * Both fill in missing change bits before asking composer.T whether to run or to call W.
 */
package unnamed;

import android.content.Context;

public final class RenderLambda implements Invokable3 {
    public final byte switchCase;
    public long startTime;
    public Object payload;
    public Object context;

    public RenderLambda(byte b) {
        switchCase = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final byte b = this.switchCase;
        n95 unit = n95.a;
        if (b == 0) {
            long time = this.startTime;
            v15 style = (v15) this.payload;
            mi0 content = (mi0) this.context;
            mz2 itemModifier = (mz2) obj;
            er1 composer = (er1) obj2;
            int changed = (Integer) obj3;
            // When neither bit 2 nor bit 4 is set, the modifier is compared through composer.f and
            // the result is recorded as 4 or 2. The skip test then masks with 0x13: changed 0
            // becomes 2, 2 & 0x13 is not 18, so the body runs.
            if ((changed & 6) == 0) {
                changed |= composer.f(itemModifier) ? 4 : 2;
            }
            if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                xs2 measurePolicy = ew.c(j4.Z, false);
                int hashCode = Long.hashCode(composer.U);
                ui3 locals = composer.l();
                mz2 materialized = e85.e0(composer, itemModifier);
                composer.h0();
                if (composer.T) {
                    composer.k(af2.S0);
                } else {
                    composer.q0();
                }
                x92.R(j4.E0, composer, measurePolicy);
                x92.R(j4.D0, composer, locals);
                Integer boxedHash = hashCode;
                x92.R(j4.F0, composer, boxedHash);
                x92.M(composer);
                x92.R(j4.C0, composer, materialized);
                fb2.d(time, style, content, composer, 0);
                composer.p(true);
            } else {
                composer.W();
            }
            return unit;
        } else {
            String[] labels = (String[]) this.payload;
            Context context = (Context) this.context;
            long time = this.startTime;
            mg0 scope = (mg0) obj;
            er1 composer = (er1) obj2;
            int changed = (Integer) obj3;
            if ((changed & 6) == 0) {
                // Bit 8 selects composer.h instead of composer.f for comparing the scope.
                changed |= ((changed & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : 2;
            }
            if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                int index = 0;
                for (String label : labels) {
                    // f25.b is indexed by label position, so it must hold at least as many entries
                    // as there are labels.
                    tt1 element = js2.m(x92.y(rt1.a).d(new dy1(t01.a)), ((uf0) f25.b.get(index)).a);
                    MessageLambda messageContent = new MessageLambda((byte) 0);
                    messageContent.captured1 = context;
                    messageContent.captured2 = label;
                    messageContent.captured3 = time;
                    mi0 lambda = al.o0(1024700876, messageContent, composer);
                    zq2.b(element, h6.d, lambda, composer, 384);
                    index++;
                }
            } else {
                composer.W();
            }
            return unit;
        }
    }
}
