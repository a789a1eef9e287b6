/* Stand-in for a Material3 TopAppBar's defaults object (its colours); the stand-in bar draws none. */
package unnamed;

public final class BarOptions {
}
