/*
 * Stand-in: Compose UI statics under an obfuscated name: the node setters (C0 modifier, D0 locals,
 * E0 measure policy, F0 key hash) and Alignment's constants (Z..k0 the nine box alignments from
 * TopStart to BottomEnd, l0..n0 Top/CenterVertically/Bottom, o0..q0 Start/CenterHorizontally/End).
 */
package unnamed;

public final class j4 {
    public static final SetterKey C0 = SetterKey.MODIFIER;
    public static final SetterKey D0 = SetterKey.LOCALS;
    public static final SetterKey E0 = SetterKey.MEASURE_POLICY;
    public static final SetterKey F0 = SetterKey.KEY_HASH;
    public static final Bias2D Z = new Bias2D(-1f, -1f);
    public static final Bias2D d0 = new Bias2D(0f, -1f);
    public static final Bias2D e0 = new Bias2D(1f, -1f);
    public static final Bias2D f0 = new Bias2D(-1f, 0f);
    public static final Bias2D g0 = new Bias2D(0f, 0f);
    public static final Bias2D h0 = new Bias2D(1f, 0f);
    public static final Bias2D i0 = new Bias2D(-1f, 1f);
    public static final Bias2D j0 = new Bias2D(0f, 1f);
    public static final Bias2D k0 = new Bias2D(1f, 1f);
    public static final VerticalBias l0 = new VerticalBias(-1f);
    public static final VerticalBias m0 = new VerticalBias(0f);
    public static final VerticalBias n0 = new VerticalBias(1f);
    public static final HorizontalBias o0 = new HorizontalBias(-1f);
    public static final HorizontalBias p0 = new HorizontalBias(0f);
    public static final HorizontalBias q0 = new HorizontalBias(1f);
}
