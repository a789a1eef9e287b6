/*
 * Stand-in: the PointerInputScope a node's gesture handler runs in. The gesture detectors give it
 * their tap and long-press handlers, which the node's click() and hold() then run; awaitEachGesture its
 * pointer event scope, which a click feeds a down and an up.
 */
package unnamed;

public final class NodePointerScope implements androidx.compose.ui.input.pointer.PointerInputScope {
    public kotlin.jvm.functions.Function0<kotlin.Unit> onTap;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onLongPress;
    /** A whole horizontal drag of the given pixels (detectHorizontalDragGestures). */
    public kotlin.jvm.functions.Function1<Float, kotlin.Unit> onDrag;
    /** The pointer event scope a gesture block waits in (awaitEachGesture): a click is a tap at the node's origin. */
    public yu4 gestures;
    final Object handler;
    final kotlinx.coroutines.Job job;

    NodePointerScope(androidx.compose.ui.input.pointer.PointerInputEventHandler handler, kotlinx.coroutines.CoroutineScope scope) {
        this.handler = handler;
        this.job = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
                        (s, continuation) -> handler.invoke(this, continuation));
    }

    void tap() {
        long now = android.os.SystemClock.uptimeMillis();
        gestures.send(new ql3(now, 0L, true));
        gestures.send(new ql3(now, 0L, false));
    }
}
