/*
 * Supplies minimum and maximum sizes, both measured against a scope and fixed.
 */
package unnamed;

public interface MeasureProvider {
    float measureMin(MeasureScope scope);

    float measureMax(MeasureScope scope);

    float getMinSize();

    float getMaxSize();
}
