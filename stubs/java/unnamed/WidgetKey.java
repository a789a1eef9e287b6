/*
 * Stand-in for Glance's GlanceId: what names one widget instance to the code that draws it.
 */
package unnamed;

public interface WidgetKey {
}
