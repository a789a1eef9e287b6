/*
 * Collects listener events on one owning thread and runs them in order. enqueue pairs each event
 * with a snapshot of the listener set, flush moves queued tasks into the pending queue and drains
 * it, and queueAndFlush does both. With a callback configured, flush also keeps one message at the
 * front of the handler's queue. release blocks new listeners, gives each listener with a pending
 * flush one last dispatch, and clears the set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatcher {
    /**
     * When false, assertThread skips the thread comparison entirely.
     */
    public final boolean enforceThread;
    public final ListenerCallback listenerCallback;
    /**
     * Non-null only when a looper, a handler factory and a listener callback were all supplied.
     */
    public final HandlerWrapper handlerWrapper;
    public final ArrayDeque<Runnable> pendingTasks;
    public final Thread thread;
    public final ArrayDeque<Runnable> queuedEvents;
    /**
     * Guards only the released flag and listener addition; everything else relies on the
     * owning-thread check.
     */
    public final Object lock;
    public final CopyOnWriteArraySet<ListenerHolder> listeners;
    public boolean released;

    public EventDispatcher(Looper looper) {
        // No callback or factory is passed, so no handler is created and flush never posts a
        // message.
        this(new CopyOnWriteArraySet<>(), null, looper.getThread(), null, null, true);
    }

    public EventDispatcher(CopyOnWriteArraySet<ListenerHolder> listeners, Looper looper, Thread thread,
                           HandlerFactory handlerFactory, ListenerCallback listenerCallback, boolean enforceThread) {
        this.thread = thread;
        this.listeners = listeners;
        this.listenerCallback = listenerCallback;
        this.lock = new Object();
        this.pendingTasks = new ArrayDeque();
        this.queuedEvents = new ArrayDeque();
        if (looper != null && handlerFactory != null && listenerCallback != null) {
            HandlerCallback callback = new HandlerCallback((byte) 0);
            callback.dispatcher = this;
            VarHandle.storeStoreFence();
            this.handlerWrapper = handlerFactory.createSession(looper, callback);
        } else {
            this.handlerWrapper = null;
        }
        this.enforceThread = enforceThread;
    }

    public final void addListener(Object listener) {
        synchronized (lock) {
            if (released) {
                return;
            } else {
                ListenerHolder holder = new ListenerHolder();
                holder.listener = listener;
                holder.flags = new FlagSet((byte) 2);
                VarHandle.storeStoreFence();
                listeners.add(holder);
            }
        }
    }

    public final void flush() {
        assertThread();
        ArrayDeque<Runnable> events = queuedEvents;
        if (events.isEmpty()) {
            return;
        }

        // With a callback set, handlerWrapper must exist; getClass throws if the looper or factory
        // was missing. hasMessages keeps at most one message 1 queued.
        if (listenerCallback != null) {
            HandlerWrapper wrapper = handlerWrapper;
            wrapper.getClass();
            Handler handler = wrapper.handler;
            if (!handler.hasMessages(1)) {
                MessageHolder forwarded = HandlerWrapper.obtainHolder();
                Message message = handler.obtainMessage(1);
                forwarded.message = message;
                message.getClass();
                handler.sendMessageAtFrontOfQueue(message);
                forwarded.recycle();
            }
        }

        ArrayDeque<Runnable> pending = pendingTasks;
        // Example: A and B are flushed, and A enqueues C and flushes again. pending still holds A
        // and B, so the nested call only appends C, and the outer loop then runs B and C.
        boolean wasEmpty = pending.isEmpty();
        pending.addAll(events);
        events.clear();

        // Only the outermost call drains, so nested flushes keep the order
        if (wasEmpty) {
            while (!pending.isEmpty()) {
                // Peek, run, then remove keeps the running task at the head, so a nested flush
                // sees a non-empty queue.
                pending.peekFirst().run();
                pending.removeFirst();
            }
        }
    }

    public final void enqueue(int id, ListenerEvent event) {
        assertThread();
        // Copying here means listeners added after enqueue do not receive this event.
        CopyOnWriteArraySet<ListenerHolder> snapshot = new CopyOnWriteArraySet<>(listeners);
        ListenerTask task = new ListenerTask((byte) 3);
        task.listeners = snapshot;
        task.eventId = id;
        task.event = event;
        VarHandle.storeStoreFence();
        queuedEvents.add(task);
    }

    public final void release() {
        assertThread();
        synchronized (lock) {
            // Set under the lock, so a concurrent addListener either finishes first or is dropped.
            released = true;
        }
        for (ListenerHolder listener : listeners) {
            ListenerCallback callback = listenerCallback;
            // Each holder is flagged released; one with pendingFlush gets a single final dispatch
            // of its built flags, and the flag is cleared first.
            listener.released = true;
            if (callback != null && listener.pendingFlush) {
                listener.pendingFlush = false;
                callback.dispatch(listener.listener, listener.flags.build());
            }
        }
        listeners.clear();
    }

    public final void queueAndFlush(int id, ListenerEvent event) {
        enqueue(id, event);
        flush();
    }

    public final void assertThread() {
        if (!enforceThread) {
            return;
        }
        Thread current = Thread.currentThread();
        // Compares with the thread given at construction, which is the looper's thread for the
        // single-argument constructor.
        ResultKt.check(current == this.thread);
    }
}
