/*
 * Stand-in for Glance's SizeMode.Exact: the content is drawn once, for the size the host reports.
 */
package unnamed;

public final class ExactSizeMode implements SizeMode {
    public static final ExactSizeMode INSTANCE = new ExactSizeMode();

    private ExactSizeMode() {
    }

    @Override
    public String toString() {
        return "SizeMode.Exact";
    }
}
