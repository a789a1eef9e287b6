/* Stand-in: Compose's node setter keys under the names some files read them by (see SetterKey). */
package unnamed;

public class StaticKeys {
    public static final SetterKey setModifier = SetterKey.MODIFIER;
    public static final SetterKey setMeasurePolicy = SetterKey.MEASURE_POLICY;
    public static final SetterKey setCompositionLocals = SetterKey.LOCALS;
    public static final SetterKey setCompositeKeyHash = SetterKey.KEY_HASH;
    /** Alignment.Top and Alignment.CenterHorizontally (see j4). */
    public static final VerticalBias verticalAlignment = j4.l0;
    public static final HorizontalAlign horizontalAlignment = j4.p0;
}
