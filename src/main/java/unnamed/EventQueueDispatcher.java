/*
 * Forwards frame, flush and delivery work to the serial queue held in target, posting each item as
 * a task object. init must run before getSize or flush, because it creates the queue. configure
 * and setEventListener must run before submitFrame, whose getClass() checks throw on null fields.
 * Only getSize touches the queue directly, under the queue's own lock.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Objects;

public final class EventQueueDispatcher extends BaseDispatcher {
    public EventQueue queue;

    public FrameListener listener;

    public OutputSurface surface;

    public WorkExecutor executor;

    public EventQueueDispatcher(Object owner) {
        super(owner);
    }

    @Override
    public final int getSize() {
        int size;
        EventQueue q = this.queue;
        q.getClass();
        synchronized (q) {
            // Holding the queue's monitor means the size is read while no other code synchronized
            // on the same queue is changing the deque.
            size = ((ArrayDeque) q.items).size();
        }
        return size;
    }

    @Override
    public final void submitFrame(int monitoredIndex, long timestampMillis) {
        // The surface is captured now, so a later configure call does not alter a frame that has
        // already been posted.
        OutputSurface surface = this.surface;
        surface.getClass();
        FrameListener frameListener = this.listener;
        frameListener.getClass();
        SerialQueue serialQueue = (SerialQueue) target;
        FrameTask frameTask = new FrameTask();
        frameTask.owner = this;
        frameTask.index = monitoredIndex;
        frameTask.surface = surface;
        frameTask.timestamp = timestampMillis;
        VarHandle.storeStoreFence();
        serialQueue.post(frameTask, true);
    }

    @Override
    public final void flush() {
        EventQueue q = this.queue;
        q.getClass();
        SerialQueue serialQueue = (SerialQueue) target;
        EventQueue q2 = this.queue;
        Objects.requireNonNull(q2);
        FlushTask flushTask = new FlushTask((byte) 1);
        flushTask.queue = q2;
        VarHandle.storeStoreFence();
        // Flushing runs on the serial queue after any tasks posted earlier.
        serialQueue.post(flushTask, true);
    }

    @Override
    public final void deliver(Frame frame) {
        SerialQueue serialQueue = (SerialQueue) target;
        DeliverTask deliverTask = new DeliverTask((byte) 5);
        deliverTask.owner = this;
        deliverTask.frame = frame;
        VarHandle.storeStoreFence();
        serialQueue.post(deliverTask, true);
    }

    @Override
    public final void configure(OutputSurface surface, boolean isHealthy) {
        // Each call replaces the surface used by later submitFrame calls.
        this.surface = surface;
    }

    @Override
    public final void setEventListener(FrameListener listener) {
        this.listener = listener;
    }

    @Override
    public final void init(WindowValue windowValue) {
        // Replaces any earlier queue, passing the executor field as it stands at this moment.
        this.queue = new EventQueue(executor, windowValue, (SerialQueue) target);
    }

}
