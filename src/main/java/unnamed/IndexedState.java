/*
 * Pairs a state record with an integer index, both freely mutable.
 */
package unnamed;

public final class IndexedState {
    public StateRecord state;
    public int index;
}
