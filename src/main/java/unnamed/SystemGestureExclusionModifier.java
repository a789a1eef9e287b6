/*
 * Keeps one rectangle of a layout node in the host view's system gesture exclusion list.
 * computeExclusionRect derives the rectangle from the layout's own bounds, or from
 * boundsProvider's rectangle mapped through the layout. setGestureExclusion then merges it into
 * the view's current list, replacing the rectangle this node added last. onDetach clears that
 * entry, and lastExclusionRect is the state that ties these calls together.
 */
package unnamed;

import android.graphics.Rect;

public final class SystemGestureExclusionModifier extends Node implements ExclusionAware {
    /**
     * When null, the node uses the layout bounds; otherwise it maps the scope to a FloatRect whose
     * four corners are then transformed.
     */
    public ActionFunction boundsProvider;
    /**
     * Remembered so the next update removes exactly this node's entry and leaves rects from other
     * sources in the list.
     */
    public Rect lastExclusionRect;

    @Override
    public final void onDetach() {
        // A null rect removes the previous entry and adds nothing.
        setGestureExclusion((Rect) null);
    }

    public final void setGestureExclusion(Rect rect) {
        NodeStack nodeStack = new NodeStack(new Rect[16]);
        // Starts from the view's current list so entries set elsewhere survive.
        nodeStack.addAll(DatabaseFactory.hostView(this).getSystemGestureExclusionRects(), nodeStack.endIndex);
        Rect previousRect = this.lastExclusionRect;
        if (previousRect != null) {
            nodeStack.remove(previousRect);
        }
        // An empty rect, such as one of zero width, is not added, though the previous one is still
        // removed.
        if (rect != null && !rect.isEmpty()) {
            nodeStack.add(rect);
        }
        DatabaseFactory.hostView(this).setSystemGestureExclusionRects(nodeStack.toArray());
        // Recorded after the view is updated, so the next call removes this rect.
        this.lastExclusionRect = rect;
    }

    @Override
    public final void computeExclusionRect(DrawScope2 measureScope) {
        Rect rect;
        if (this.boundsProvider == null) {
            FloatRect boundsOf = ResultUtils.layoutOf(measureScope).boundsOf(measureScope, true);
            rect = new Rect(AlignmentFactory.roundToInt(boundsOf.left), AlignmentFactory.roundToInt(boundsOf.top), AlignmentFactory.roundToInt(boundsOf.right), AlignmentFactory.roundToInt(boundsOf.bottom));
        } else {
            FloatRect floatRect = (FloatRect) this.boundsProvider.apply(measureScope);
            ResolveKey layoutOf = ResultUtils.layoutOf(measureScope);
            long topLeft = floatRect.topLeft();
            // Corners are packed like topLeft, with x in the high 32 bits and y in the low 32
            // bits.
            long bottomLeft = (long) Float.floatToRawIntBits(floatRect.left) << 32 | Float.floatToRawIntBits(floatRect.bottom) & 0xffffffffL;
            long topRight = (long) Float.floatToRawIntBits(floatRect.right) << 32 | Float.floatToRawIntBits(floatRect.top) & 0xffffffffL;
            long bottomRight = (long) Float.floatToRawIntBits(floatRect.right) << 32 | Float.floatToRawIntBits(floatRect.bottom) & 0xffffffffL;
            // Mapping all four corners rather than two keeps the result covering the rect even
            // when the mapping reorders corners.
            long transformedTopLeft = layoutOf.transform(measureScope, topLeft);
            long transformedTopRight = layoutOf.transform(measureScope, topRight);
            long transformedBottomLeft = layoutOf.transform(measureScope, bottomLeft);
            long transformedBottomRight = layoutOf.transform(measureScope, bottomRight);
            // Bounding box of the four transformed corners.
            int topLeftX = (int) (transformedTopLeft >> 32);
            int topRightX = (int) (transformedTopRight >> 32);
            int bottomLeftX = (int) (transformedBottomLeft >> 32);
            int bottomRightX = (int) (transformedBottomRight >> 32);
            float minX = Float.intBitsToFloat(topLeftX);
            float[] xValues = {Float.intBitsToFloat(topRightX), Float.intBitsToFloat(bottomLeftX), Float.intBitsToFloat(bottomRightX)};
            // Example: mapped x values 10, 50, 8 and 48 give minX 8 and, below, maxX 50.
            for (int i = 0; i < 3; i++) {
                minX = Math.min(minX, xValues[i]);
            }
            int topLeftY = (int) (transformedTopLeft & 4294967295L);
            int topRightY = (int) (4294967295L & transformedTopRight);
            int bottomLeftY = (int) (4294967295L & transformedBottomLeft);
            int bottomRightY = (int) (4294967295L & transformedBottomRight);
            float minY = Float.intBitsToFloat(topLeftY);
            float[] yValues = {Float.intBitsToFloat(topRightY), Float.intBitsToFloat(bottomLeftY), Float.intBitsToFloat(bottomRightY)};
            for (int i = 0; i < 3; i++) {
                minY = Math.min(minY, yValues[i]);
            }
            float maxX = Float.intBitsToFloat(topLeftX);
            float[] xValuesForMax = {Float.intBitsToFloat(topRightX), Float.intBitsToFloat(bottomLeftX), Float.intBitsToFloat(bottomRightX)};
            for (int i = 0; i < 3; i++) {
                maxX = Math.max(maxX, xValuesForMax[i]);
            }
            float maxY = Float.intBitsToFloat(topLeftY);
            float[] yValuesForMax = {Float.intBitsToFloat(topRightY), Float.intBitsToFloat(bottomLeftY), Float.intBitsToFloat(bottomRightY)};
            for (int i = 0; i < 3; i++) {
                maxY = Math.max(maxY, yValuesForMax[i]);
            }
            // The float box is rounded edge by edge with AlignmentFactory.roundToInt.
            rect = new Rect(AlignmentFactory.roundToInt(minX), AlignmentFactory.roundToInt(minY), AlignmentFactory.roundToInt(maxX), AlignmentFactory.roundToInt(maxY));
        }
        setGestureExclusion(rect);
    }
}
