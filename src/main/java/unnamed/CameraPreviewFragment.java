/*
 * Camera preview screen whose start and stop callbacks each post a fresh ActionHolder of kind 0,
 * owned by this fragment, through Dispatch.dispatch. The other fields keep permission, pause,
 * recording, zoom, binding and config state.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class CameraPreviewFragment extends BaseFragment implements CameraLifecycle, PermissionAware {
    public boolean hasPermission;
    public boolean isActive;
    public boolean isPaused;
    public boolean isRecording;
    public AnimationState animator;
    public BindingHelper bindingHelper;

    public float zoomRatio;

    public Presenter presenter;

    public ActionHolder eventHolder;

    public StateHolder stateHolder;

    public ViewModelRef viewModelRef;

    public PreviewConfig previewConfig;

    public CaptureConfig captureConfig;

    public boolean isReady;

    public SessionController sessionController;

    @Override
    public final void onStartPreview() {
        // A new holder is made per call, and its owner is set before the fence so the dispatched
        // action sees it.
        ActionHolder holder = new ActionHolder((byte) 0);
        holder.owner = this;
        VarHandle.storeStoreFence();
        Dispatch.dispatch(this, holder);
    }

    @Override
    public final void onStopPreview() {
        ActionHolder holder = new ActionHolder((byte) 0);
        holder.owner = this;
        VarHandle.storeStoreFence();
        Dispatch.dispatch(this, holder);
    }


}
