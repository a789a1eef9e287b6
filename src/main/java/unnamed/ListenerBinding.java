/*
 * Forwards each render call to the delegate together with the stored id.
 */
package unnamed;

public final class ListenerBinding implements Renderer {
    public ListenerDelegate delegate;
    public Integer id;

    @Override
    public final void render(RenderScope renderScope, Timeline timeline) {
        this.delegate.renderAt(this.id, renderScope, timeline);
    }
}
