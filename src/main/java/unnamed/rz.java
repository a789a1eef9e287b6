package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;

/**
 * Kotlin's CallableReference as the shrunk files read it: d0 the name, e0 the JVM signature, Y the
 * bound receiver, X the reflected callable once known; d() computes that, e() is the owner.
 */
public abstract class rz extends CallableReference {
    public final String d0;
    public final String e0;
    public final Object Y;
    public ob2 X;

    protected rz(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        super(receiver, owner, name, signature, isTopLevel);
        this.d0 = name;
        this.e0 = signature;
        this.Y = receiver;
    }

    /** Without kotlin-reflect a reference is its own reflection. */
    @Override
    protected KCallable computeReflected() {
        return this;
    }

    public final KCallable d() {
        return compute();
    }

    public final Object e() {
        return getOwner();
    }
}
