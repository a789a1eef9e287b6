package unnamed;

/**
 * Consumer with one method that takes a single value per call and returns nothing.
 */
public interface Sink {

    void accept(Object value);
}
