/*
 * Stand-in for Compose's MeasureScope with Measurable and Placeable (a layout { measurable,
 * constraints -> } block's receiver and child): dp to pixels, measuring the child at a fixed size,
 * and the layout's size with where the child goes. The stand-in lays nothing out, so no modifier
 * calls a block with one yet.
 */
package unnamed;

public interface LayoutScope {
    float toPx(float dp);

    /** The layout result: this size, with place run to put the children. */
    Object layout(int width, int height, Runnable place);

    interface Measurable {
        Placeable measure(int width, int height);
    }

    interface Placeable {
        void place(int x, int y);
    }
}
