package uniffi.yo;

/**
 * Brackets each use of the state database: begin says whether it may go ahead, end closes it.
 */
public interface StateAccess {
    boolean begin();

    void end();
}
