/*
 * Stand-in: the PointerInputScope a node's gesture handler runs in. The gesture detectors give it
 * their tap and long-press handlers, which the node's click() and hold() then run.
 */
package unnamed;

public final class NodePointerScope implements androidx.compose.ui.input.pointer.PointerInputScope {
    public kotlin.jvm.functions.Function0<kotlin.Unit> onTap;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onLongPress;
    /** A whole horizontal drag of the given pixels (detectHorizontalDragGestures). */
    public kotlin.jvm.functions.Function1<Float, kotlin.Unit> onDrag;
    final Object handler;
    final kotlinx.coroutines.Job job;

    NodePointerScope(androidx.compose.ui.input.pointer.PointerInputEventHandler handler, kotlinx.coroutines.CoroutineScope scope) {
        this.handler = handler;
        this.job = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
                        (s, continuation) -> handler.invoke(this, continuation));
    }
}
