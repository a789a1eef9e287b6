/* Stand-in: Compose's node setter keys and alignments under the names some files read them by (see SetterKey). */
package unnamed;

public class UiDefaults {
    public static final SetterKey setModifier = SetterKey.MODIFIER;
    public static final SetterKey setMeasurePolicy = SetterKey.MEASURE_POLICY;
    public static final SetterKey setLocals = SetterKey.LOCALS;
    public static final SetterKey setKeyHash = SetterKey.KEY_HASH;
    public static final HorizontalBias alignStart = j4.o0;
    public static final Bias2D alignCenter = j4.g0;
}
