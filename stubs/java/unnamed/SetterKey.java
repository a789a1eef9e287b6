/*
 * Stand-in for Compose's ComposeUiNode setters (SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash, SetModifier), the keys a body passes with each value it sets on a node.
 * The stand-in node takes the modifier and keeps no other value (see ComposeSetter), so a key only
 * names its property. The holders the files read them from (StaticKeys, SharedKeys,
 * ReportPreferences, UiDefaults, j4) hold these.
 */
package unnamed;

public final class SetterKey implements NodeSetter, si0 {
    public static final SetterKey MEASURE_POLICY = new SetterKey("measurePolicy");
    public static final SetterKey LOCALS = new SetterKey("compositionLocals");
    public static final SetterKey KEY_HASH = new SetterKey("compositeKeyHash");
    public static final SetterKey MODIFIER = new SetterKey("modifier");
    public final String property;

    private SetterKey(String property) {
        this.property = property;
    }

    @Override
    public String toString() {
        return "Set " + property;
    }
}
