/*
 * Stand-in for Glance's ActionParameters: the values a widget click hands to its action.
 */
package unnamed;

import java.util.Map;

public final class WidgetInput {
    public final Map<WidgetParamKey, Object> params;

    public WidgetInput(Map<WidgetParamKey, Object> params) {
        this.params = params;
    }
}
