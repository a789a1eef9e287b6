/* Stand-in: Compose's node setter keys under the names some files read them by (see SetterKey). */
package unnamed;

public class SharedKeys {
    public static final SetterKey SET_MODIFIER = SetterKey.MODIFIER;
    public static final SetterKey SET_MEASURE_POLICY = SetterKey.MEASURE_POLICY;
    public static final SetterKey SET_LOCAL_MAP = SetterKey.LOCALS;
    public static final SetterKey SET_COMPOSITE_KEY = SetterKey.KEY_HASH;
}
