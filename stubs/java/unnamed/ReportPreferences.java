/* Stand-in: Compose's node setter keys under the names some files read them by (see SetterKey). */
package unnamed;

public class ReportPreferences {
    public static final SetterKey SET_MODIFIER = SetterKey.MODIFIER;
    public static final SetterKey SET_MEASURE_POLICY = SetterKey.MEASURE_POLICY;
    public static final SetterKey SET_LOCAL_MAP = SetterKey.LOCALS;
    public static final SetterKey SET_LOCALS = SetterKey.LOCALS;
    public static final SetterKey SET_COMPOSITE_KEY_HASH = SetterKey.KEY_HASH;
    public static final SetterKey SET_KEY = SetterKey.KEY_HASH;
    public static final SetterKey setModifier = SetterKey.MODIFIER;
    public static final SetterKey setMeasurePolicy = SetterKey.MEASURE_POLICY;
    public static final SetterKey setLocals = SetterKey.LOCALS;
    public static final SetterKey setKeyHash = SetterKey.KEY_HASH;
}
