/*
 * Stand-in for Glance's GlanceModifier: an immutable chain of modifier elements. Of these, this
 * stand-in draws only the background color (ColorStyling) and the click (GlanceNode's action).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImageFlow {
    public final List<Object> elements;

    public ImageFlow(List<Object> elements) {
        this.elements = elements;
    }

    /** This chain with element added at its end (GlanceModifier.then). */
    public final ImageFlow transform(Object element) {
        List<Object> next = new ArrayList<>(elements);
        next.add(element);
        return new ImageFlow(next);
    }

    /** The ARGB of the last background color in the chain, or 0 for none. */
    public final int background() {
        int color = 0;
        for (Object e : elements) {
            if (e instanceof ColorStyling) color = ((ColorStyling) e).argb;
        }
        return color;
    }
}
