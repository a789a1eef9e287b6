package unnamed;

/**
 * Gives access to two separate readers, and callers choose which one to use.
 */
public interface DataProvider {

    /** Returns the primary reader. */
    DataReader primary();

    /** Returns the secondary reader. */
    SecondaryReader secondary();

}
