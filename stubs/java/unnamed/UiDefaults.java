/* Stand-in: Compose's node setter keys under the names some files read them by (see SetterKey). */
package unnamed;

public class UiDefaults {
    public static final SetterKey setModifier = SetterKey.MODIFIER;
    public static final SetterKey setMeasurePolicy = SetterKey.MEASURE_POLICY;
    public static final SetterKey setLocals = SetterKey.LOCALS;
    public static final SetterKey setKeyHash = SetterKey.KEY_HASH;
}
