/*
 * Holds shared animation constants: the x54 fields, an r91 easing, two po0 values and rotation
 * arrays.
 */
package unnamed;

public abstract class Springs {
    public static x54 mediumSpring;
    public static x54 lowStiffnessSpring;
    public static x54 defaultSpring;
    public static x54 fastSpring;
    public static x54 stiffSpring;
    public static x54 noBouncySpring;
    public static x54 highStiffnessSpring;
    public static x54 slowSpring;

    public static final r91 defaultEasing = new r91((byte) 21);
    public static final po0 looseSpring = new po0(0.15f, 2);
    public static final po0 dampingSpring;
    public static final float[] rotationMinus45;
    public static final float[] rotationMinus90;

    static {
        // The po0.b reads discard their values; only their evaluation order remains.
        Object ignored = po0.b;
        Object ignored2 = po0.b;
        dampingSpring = new po0(0.5f, 2);

        Object ignored3 = po0.b;
        // Each array is created by ks2.b() and then changed in place by ks2.f with the given angle
        // value, so the stored arrays are already transformed.
        float[] defRotationMinus45Matrix = ks2.b();
        ks2.f(defRotationMinus45Matrix, -45.0f);
        rotationMinus45 = defRotationMinus45Matrix;

        float[] defRotationMinus90Matrix = ks2.b();
        ks2.f(defRotationMinus90Matrix, -90.0f);
        rotationMinus90 = defRotationMinus90Matrix;

        // This third array gets -135.0f but is stored nowhere, so only the call itself takes
        // effect.
        ks2.f(ks2.b(), -135.0f);
    }
}
