/*
 * Creates and updates nu nodes that hold an np1 value. Equality compares that value by reference,
 * and the hash delegates to it.
 */
package unnamed;

final class ElementNodeFactory extends qz2 {
    public np1 value;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementNodeFactory)) {
            return false;
        }
        return this.value == ((ElementNodeFactory) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final lz2 g() {
        return new nu(this.value);
    }

    @Override
    public final void h(lz2 node) {
        nu node2 = (nu) node;
        np1 text = this.value;
        node2.o0 = text;
        if (node2.X.n0) {
            b73 coordinator = r92.m0(node2, 2).v0;
            if (coordinator != null) {
                coordinator.E1(text, true);
            }
        }
    }

    public ElementNodeFactory() {}
}
