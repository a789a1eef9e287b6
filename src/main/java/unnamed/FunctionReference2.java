/*
 * Function reference holding a receiver, a name d0, a signature e0 and a byte kind that b reports.
 * equals compares the owner from e, d0, e0 and the receiver Y, while hashCode uses the owner, d0
 * and e0. Comparison with any other ob2 and toString go through X, which is filled in lazily.
 */
package unnamed;

public class FunctionReference2 extends rz implements jp1, ob2, zo1 {

    public final byte kind;

    @Override
    public final int b() {
        return kind;
    }

    public FunctionReference2(int kind, Object obj, Class clazz, String methodName, String methodNameSig, int flags) {
        // Bit 0 of flags becomes the boolean passed to rz.
        super(obj, clazz, methodName, methodNameSig, (flags & 0b1) == 0b1);
        this.kind = (byte) kind;
    }

    public FunctionReference2(int kind, Class clazz, String methodName, String methodNameSig, int flags) {
        // Without a receiver, qz.X takes its place.
        this(kind, qz.X, clazz, methodName, methodNameSig, flags);
    }

    @Override
    public final boolean equals(Object obj) {
        ob2 x = this;
        if (obj != this) {
            if (obj instanceof FunctionReference2) {
                rz that2 = (FunctionReference2) obj;
                if (d0.equals(that2.d0) && e0.equals(that2.e0) && m82.d(Y, that2.Y) && e().equals(that2.e())) {
                    return true;
                }
            } else if (obj instanceof ob2) {
                // When X is still null, d is called and X is set to this before comparing, so
                // later calls find it already filled in.
                ob2 reflected = X;
                if (reflected == null) {
                    d();
                    X = this;
                } else {
                    x = reflected;
                }
                return obj.equals(x);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        e();
        int result = qr4.c(e().hashCode() * 31, 31, d0);
        return e0.hashCode() + result;
    }

    @Override
    public final String toString() {
        ob2 reflected = X;
        if (reflected == null) {
            d();
            X = this;
            reflected = this;
        }
        if (reflected != this) {
            return reflected.toString();
        }
        String name = d0;
        // A name of "<init>" marks a constructor and gets its own text.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return k30.o("function ", name, " (Kotlin reflection is not available)");
    }
}
