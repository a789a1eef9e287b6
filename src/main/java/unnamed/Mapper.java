/*
 * Single-function interface from a source object to a result, also redeclaring equals.
 */
package unnamed;

public interface Mapper {
    Object apply(Object source);

    @Override
    boolean equals(Object other);
}
