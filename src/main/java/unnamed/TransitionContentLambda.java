/*
 * Snapshots every field except collector into a new TransitionContentBody and hands it, wrapped by
 * tv.M with content, to collector.f; when content.T declines, it calls content.W instead.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TransitionContentLambda implements yo1 {
    public li0 collector;
    public d05 transitionState;
    public zi2 stateHolder;
    public boolean enabled;
    public int index;
    public boolean expanded;
    public fy4 dimension;
    public vy4 shape;
    public ec1 brush;
    public jy2 fadeAlpha;
    public jy2 scaleX;
    public jy2 scaleY;
    public jy2 rotation;
    public ww layout;
    public ny4 alignment;
    public boolean clip;
    public boolean visible;
    public ah5 modifier;
    public cp0 scope;
    public ko1 drawer;
    public p83 measurer;
    public oy0 density;

    @Override
    public final Object g(Object obj, Object obj2) {
        bq1 content = (bq1) obj;
        int flags = (Integer) obj2;
        // The second argument is false only when the low two flag bits are exactly 2, e.g. flags
        // 6; flags 7 or 3 give true.
        if (content.T(flags & 1, (flags & 3) != 2)) {
            // A fresh body per call keeps each handed-off snapshot independent of later writes to
            // this lambda's fields, though referenced objects are shared.
            TransitionContentBody body = new TransitionContentBody();
            body.transitionState = transitionState;
            body.stateHolder = stateHolder;
            body.enabled = enabled;
            body.index = index;
            body.expanded = expanded;
            body.dimension = dimension;
            body.shape = shape;
            body.brush = brush;
            body.fadeAlpha = fadeAlpha;
            body.scaleX = scaleX;
            body.scaleY = scaleY;
            body.rotation = rotation;
            body.layout = layout;
            body.alignment = alignment;
            body.clip = clip;
            body.visible = visible;
            body.modifier = modifier;
            body.scope = scope;
            body.drawer = drawer;
            body.measurer = measurer;
            body.density = density;
            // The fence orders the body's field writes before the body is passed on.
            VarHandle.storeStoreFence();
            collector.f(tv.M(-44346382, body, content), content, 6);
        } else {
            content.W();
        }
        return x75.a;
    }
}
