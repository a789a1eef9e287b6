/*
 * Holds two mutable PairItem fields, first and second, for PairHolder.
 */
package unnamed;

public final class ValuePair implements PairHolder {
    public PairItem first;
    public PairItem second;
}
