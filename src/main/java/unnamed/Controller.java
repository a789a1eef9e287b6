/*
 * Contract for an object with a callback, ready and active checks, dispatch, reset, visibility,
 * enablement and a renderer.
 */
package unnamed;

public interface Controller {
    void setCallback(cf4 callback);

    boolean isReady();

    boolean isActive();

    boolean dispatch(mx0 activity, gf4 event);

    void reset();

    void setVisible(boolean isVisible);

    void setEnabled(boolean enabled);

    c32 getRenderer();
}
