/*
 * Stand-in for Glance's SizeMode.Responsive: the content is drawn once for each of the sizes (a set
 * of SizeWrapper), and the host shows the largest that fits.
 */
package unnamed;

import java.util.Set;

public final class ResponsiveSizeMode implements SizeMode {
    public Set sizes;

    @Override
    public String toString() {
        return "SizeMode.Responsive(sizes=" + sizes + ")";
    }
}
