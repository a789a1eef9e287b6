/*
 * Stand-in for Compose's DrawScope (the receiver of drawBehind / drawWithContent blocks): the
 * drawing area's size (packed floats, width in the high 32 bits), dp to pixels, and the two shapes
 * the app's blocks draw. Colours are Compose's packed colours. The stand-in draws nothing, so no
 * modifier calls a block with one yet.
 */
package unnamed;

public interface DrawScope {
    long getSize();

    float toPx(float dp);

    /** A circle around center (packed floats); a strokeWidth of 0 fills it. */
    void drawCircle(long color, float radius, long center, float alpha, float strokeWidth);

    void drawRect(long color, long topLeft, long size, float alpha);
}
