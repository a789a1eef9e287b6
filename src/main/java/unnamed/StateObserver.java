/* Observers by kind; kind 1 keeps the camera controller's zoom in step with the bound camera's zoom ratio. */
package unnamed;

public final class StateObserver implements MapKey {
    public final byte kind;
    public CameraHolder holder;

    public StateObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            holder.zoom.update(((ZoomInfo) value).ratio());
        }
    }
}
