/* Stand-in for the value Glance's appWidgetBackground() element carries (RetryPolicy.strategy). */
package unnamed;

public final class RetryStrategy {
}
