/* Stand-in: Compose's node setters by kind (12 modifier, 13 locals, 14 measure policy, 15 key hash; see SetterKey). */
package unnamed;

public final class ValueEntry implements NodeSetter {
    public final byte kind;

    public ValueEntry(byte kind) {
        this.kind = kind;
    }
}
