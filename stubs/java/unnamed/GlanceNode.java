/*
 * Stand-in for Glance's emittable tree: what a widget's content shows (texts, images, clicks), as
 * GlanceAppWidget turns it into RemoteViews. A node with children is a row of them; one without is
 * a cell with an image and/or a text.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GlanceNode {
    /** The node that Glance composables called while a widget is drawn add to. */
    public static final ThreadLocal<GlanceNode> current = new ThreadLocal<>();

    public final List<GlanceNode> children = new ArrayList<>();
    public String text;
    public Bitmap bitmap;
    public String description;
    /** ARGB; 0 leaves the host's background. */
    public int background;
    /** Run in the widget's receiver on a click, with params. */
    public Class<? extends WidgetAction> action;
    public Map<WidgetParamKey, Object> params;
    /** Started on a click instead, when set. */
    public Intent activity;

    /**
     * Glance's Image: a cell in the node being drawn, showing the provider's bitmap, described for
     * accessibility, on the modifier's background. Null when no widget is being drawn.
     */
    public static GlanceNode image(a32 provider, String description, ImageFlow modifier) {
        GlanceNode parent = current.get();
        // A composition run again outside GlanceAppWidget.update (a state change recomposes every
        // live composition) has no widget to draw into; the next update draws it.
        if (parent == null) return null;
        GlanceNode node = parent.add();
        node.bitmap = ((BitmapImageProvider) provider).bitmap;
        node.description = description;
        node.background = modifier.background();
        return node;
    }

    public GlanceNode add() {
        GlanceNode child = new GlanceNode();
        children.add(child);
        return child;
    }
}
