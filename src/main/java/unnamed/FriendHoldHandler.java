/*
 * Handles a press or release of a friend entry using UI state, repository, scope and camera
 * captured at construction. On press, if selection is allowed, it selects the friend, publishes a
 * select event, launches a connect job and queues a camera task that carries the same generation.
 * On release of the selected friend, it cancels the camera's pending callback, closes its handle
 * and schedules a delayed unlock. On every release, it then applies any zoom value that was queued
 * while the friend was held.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class FriendHoldHandler extends FunctionReference2 implements SuspendFunction2 {

    public final BarTapLock barTapLock;
    public final Resources resources;
    public final CoroutineScope scope;
    public final CameraViewState camera;
    public final ActionCallback selectedName;
    public final ShareIntentViewModel viewModel;
    public final View view;
    public final AccountRecovery repository;
    public final Counter friendCount;
    public final ActionCallback isLoading;

    public FriendHoldHandler(AccountRecovery repository, View view, CoroutineScope scope,
                             CameraViewState camera, BarTapLock barTapLock,
                             ActionCallback selectedName, Counter friendCount,
                             ActionCallback isLoading, ShareIntentViewModel viewModel,
                             Resources resources) {
        // The arity 2 passed to the super constructor matches the two arguments of invoke.
        super(2, ButtonImpl.class, "hold",
                "FriendList$hold(Lapp/jalvero/android/Repository;Landroid/view/View;Lkotlinx/coroutines/CoroutineScope;Lapp/jalvero/android/YoCamera;Lapp/jalvero/android/BarTapLock;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;Landroidx/compose/runtime/MutableState;Lapp/jalvero/android/YoViewModel;Landroid/content/res/Resources;Lapp/jalvero/android/Friend;Z)V",
                0);
        this.repository = repository;
        this.view = view;
        this.scope = scope;
        this.camera = camera;
        this.barTapLock = barTapLock;
        this.selectedName = selectedName;
        this.friendCount = friendCount;
        this.isLoading = isLoading;
        this.viewModel = viewModel;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object friend, Object isPressed) {
        Friend f = (Friend) friend;
        // isPressed must be a non-null Boolean, since unboxing null throws NullPointerException.
        boolean p = (Boolean) isPressed;

        AccountRecovery repository = this.repository;
        View view = this.view;
        CoroutineScope scope = this.scope;
        CameraViewState camera = this.camera;
        BarTapLock barTapLock = this.barTapLock;
        ActionCallback selectedName = this.selectedName;
        Counter count = this.friendCount;
        ActionCallback loading = this.isLoading;
        ShareIntentViewModel viewModel = this.viewModel;
        Resources resources = this.resources;

        if (p) {
            // Nothing happens on press unless YoScreens.canSelectFriend accepts this friend for
            // the current lock and selection.
            if (YoScreens.canSelectFriend(barTapLock, selectedName, f)) {
                count.setCount(count.getCount() + 1);
                loading.setValue(Boolean.FALSE);
                selectedName.setValue(f.key);

                SelectEvent select = new SelectEvent((byte) 14);
                select.key = f.key;
                // The fence makes the key written into select visible before the event is handed
                // to the repository.
                VarHandle.storeStoreFence();
                repository.applyListSnapshot(select);
                view.performHapticFeedback(0);

                // The generation is read once, so the connect action and the camera task both
                // carry the same value even if clientGeneration changes later.
                long gen = repository.clientGeneration;
                ConnectAction action = new ConnectAction(repository, f, gen, null, (byte) 4);
                Job job = Launcher.launch(scope, null, StartMode.UNDISPATCHED, action, 1);

                FriendHoldTask task = new FriendHoldTask();
                task.repository = repository;
                task.job = job;
                task.viewModel = viewModel;
                task.friend = f;
                task.generation = gen;
                task.resources = resources;
                task.selectedName = selectedName;
                VarHandle.storeStoreFence();
                camera.enqueue(task);
            }
        } else if (ObjectsUtil.areEqual((String) selectedName.getValue(), f.key)) {
            view.performHapticFeedback(16);

            // pendingEntry pairs a Runnable with a dismiss function: the field is cleared, the
            // runnable is removed from the handler, and dismiss is called with null.
            CacheEntry pending = camera.pendingEntry;
            if (pending != null) {
                Runnable runnable = (Runnable) pending.first;
                ActionFunction dismiss = (ActionFunction) pending.second;
                camera.pendingEntry = null;
                camera.handler.removeCallbacks(runnable);
                dismiss.apply(null);
            }

            Handle handle = camera.handle;
            if (handle != null) {
                handle.close();
                // An unlock task is posted only if none is pending, and it is stored in
                // pendingTask, so repeated releases within the 5000 ms window do not queue more
                // than one.
                if (camera.pendingTask == null) {
                    UnlockTask dismissTask = new UnlockTask((byte) 3);
                    dismissTask.target = camera;
                    VarHandle.storeStoreFence();
                    camera.handler.postDelayed(dismissTask, 5000L);
                    camera.pendingTask = dismissTask;
                }
            }
        }

        // This step runs on every release, including releases of friends that are not selected.
        if (!p) {
            // apply the zoom level requested while the friend was held
            Number z = camera.pendingZoom;
            if (z != null) {
                float req = z.floatValue();
                // The zoom state and controller are updated only when the requested value differs
                // from the current zoom.
                if (camera.zoomState.getValue() != req) {
                    camera.zoomState.setValue(req);
                    CameraHandle session = camera.camera;
                    if (session != null) {
                        ZoomSpec controller = session.getZoomSpec();
                        if (controller != null) {
                            ((ZoomCallback) controller).setZoom(req);
                        }
                    }
                }
            }
            // The queued zoom is cleared even when it matched the current value or no session or
            // controller was present.
            camera.pendingZoom = null;
            camera.zoomPending = false;
        }

        return Unit.INSTANCE;
    }
}
