/*
 * Stand-in for Glance's appWidgetBackground() modifier element: marks the view the host treats as
 * the widget's background. This stand-in's widgets are one view tree, so it only keeps the mark.
 */
package unnamed;

public final class RetryPolicy {
    public RetryStrategy strategy;
}
