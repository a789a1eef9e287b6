/*
 * Stand-in for Glance's ActionParameters.Key: names one value a widget click hands to its action.
 */
package unnamed;

public final class WidgetParamKey {
    public final String name;

    public WidgetParamKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WidgetParamKey && ((WidgetParamKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
