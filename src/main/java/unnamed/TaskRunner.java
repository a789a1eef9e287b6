/*
 * Schedules tasks that are held in numbered queues onto a shared thread pool. Each queue keeps its
 * pending tasks in list e and its running task in d. A queue sits in readyQueues while it has
 * pending tasks and none running, and in busyQueues while one runs. awaitTaskToRun hands out the
 * next due task, and at most one thread waits for the earliest future one. afterRun returns a
 * finished task's queue and may reschedule the task, and readyQueue re-files a queue after its
 * list changes. wait and notify need this object's monitor, and only newQueue locks for itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final TaskRunner running;
    public bi2 backend;
    public Logger logger;
    public int nextQueueName;
    public boolean coordinatorWaiting;
    public long coordinatorWakeUpAt;
    public int threadCount;
    public int maxThreads;
    public ArrayList busyQueues;
    public ArrayList readyQueues;
    public m9 runnable;

    static {
        // The shared runner is built once. Its pool has no core threads and no thread limit, and
        // it drops threads idle for 60 seconds. The SynchronousQueue holds no tasks, so each
        // execute reuses an idle thread or creates a new one.
        Logger logger = Logger.getLogger(TaskRunner.class.getName());
        String threadName = k30.p(new StringBuilder(), up5.b, " TaskRunner");
        tp5 threadFactory = new tp5();
        threadFactory.a = threadName;
        threadFactory.b = true;
        bi2 backend = new bi2((byte) 16);
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        backend.Y = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
        TaskRunner runner = new TaskRunner();
        runner.backend = backend;
        runner.logger = logger;
        // Queue numbers start at 10000 and go up by one with each newQueue call.
        runner.nextQueueName = 10000;
        runner.busyQueues = new ArrayList<>();
        runner.readyQueues = new ArrayList<>();
        m9 runnable = new m9((byte) 9);
        runnable.Y = runner;
        runner.runnable = runnable;
        running = runner;
    }

    /**
     * Precondition: task must be its queue's running task, queue.d; otherwise control goes to
     * qs0.n with a check message. The cancel flag is cleared in every case, and the queue leaves
     * busyQueues before any rescheduling.
     */
    public final void afterRun(jv4 task, long delayNanos, boolean skipThreadStart) {
        TimeZone utc = up5.a;
        nv4 queue = task.c;
        if (queue.d == task) {
            boolean cancelRequested = queue.f;
            queue.f = false;
            queue.d = null;
            busyQueues.remove(queue);
            // A delayNanos of -1 means no rerun. A pending cancel or a set queue.c also blocks the
            // rerun; otherwise the task goes back through queue.e with the delay.
            if (delayNanos != -1L && !cancelRequested && !queue.c) {
                queue.e(task, delayNanos, true);
            }
            // skipThreadStart re-files the queue without asking for another thread.
            if (!queue.e.isEmpty()) {
                readyQueues.add(queue);
                if (!skipThreadStart) {
                    startAnotherThread();
                }
            }
            return;
        }
        qs0.n("Check failed.");
    }

    public final jv4 awaitTaskToRun() {
        ArrayList busyQueues = this.busyQueues;
        ArrayList readyQueues = this.readyQueues;
        TimeZone utc = up5.a;
        // Each pass reads the clock once and judges every ready queue against that single time.
        while (!readyQueues.isEmpty()) {
            long nanoTime = System.nanoTime();
            int size = readyQueues.size();
            long minDelayNanos = Long.MAX_VALUE;
            int index = 0;
            jv4 readyTask = null;
            int multipleReady;
            // Pick the first due task; note whether a second one is due too.
            while (true) {
                if (index >= size) {
                    multipleReady = 0;
                    break;
                }
                Object queue = readyQueues.get(index);
                index++;
                // Only each queue's first task is examined. With nanoTime at 1000, a head due at
                // 1500 gives a delay of 500 and may lower minDelayNanos; a head due at 900 gives 0
                // and counts as ready.
                jv4 candidate = (jv4) ((nv4) queue).e.get(0);
                long delayNanos = Math.max(0L, candidate.d - nanoTime);
                if (delayNanos > 0L) {
                    minDelayNanos = Math.min(delayNanos, minDelayNanos);
                } else {
                    if (readyTask != null) {
                        multipleReady = 1;
                        break;
                    }
                    readyTask = candidate;
                }
            }
            if (readyTask != null) {
                TimeZone utcZone = up5.a;
                // Moving the queue to busyQueues with queue.d set makes readyQueue skip it until
                // afterRun clears d, so a queue never runs two tasks at once.
                readyTask.d = -1L;
                nv4 queue = readyTask.c;
                queue.e.remove(readyTask);
                readyQueues.remove(queue);
                queue.d = readyTask;
                busyQueues.add(queue);
                // Another thread is started when a second task is already due, or when ready
                // queues remain and no thread is waiting for their start times.
                if (multipleReady != 0 || !coordinatorWaiting && !readyQueues.isEmpty()) {
                    startAnotherThread();
                }
                return readyTask;
            }
            // A coordinator is already waiting. It is woken only if this pass found a start
            // earlier than its planned wake-up, and this thread returns null.
            if (coordinatorWaiting) {
                if (minDelayNanos < this.coordinatorWakeUpAt - nanoTime) {
                    notify();
                }
                return null;
            }
            // This thread becomes the coordinator. For example, a minDelayNanos of 2,500,000
            // splits into wait(2, 500000).
            coordinatorWaiting = true;
            this.coordinatorWakeUpAt = nanoTime + minDelayNanos;
            try {
                TimeZone utcZone = up5.a;
                if (minDelayNanos > 0L) {
                    long millis = minDelayNanos / 1000000L;
                    long remainderNanos = minDelayNanos - 1000000L * millis;
                    if (millis > 0L || minDelayNanos > 0L) {
                        wait(millis, (int) remainderNanos);
                    }
                }
            } catch (InterruptedException e) {
                // On interrupt, every busy and ready queue gets b(), and ready queues left with no
                // tasks are dropped. Walking backwards keeps remove(position) from shifting
                // entries that have not been visited yet.
                TimeZone utcZone = up5.a;
                for (int position = busyQueues.size() - 1; -1 < position; position--) {
                    ((nv4) busyQueues.get(position)).b();
                }
                for (int position = readyQueues.size() - 1; -1 < position; position--) {
                    nv4 queue = (nv4) readyQueues.get(position);
                    queue.b();
                    if (queue.e.isEmpty()) {
                        readyQueues.remove(position);
                    }
                }
            } finally {
                // The flag is cleared on every exit from the wait, and the outer loop then scans
                // again.
                coordinatorWaiting = false;
            }
        }
        // null is returned once readyQueues is empty.
        return null;
    }

    public final void readyQueue(nv4 queue) {
        TimeZone utc = up5.a;
        // A queue with a running task is left alone here because afterRun re-files it. An emptied
        // queue is removed, and a non-empty one is added only once.
        if (queue.d == null) {
            boolean empty = queue.e.isEmpty();
            ArrayList readyQueues = this.readyQueues;
            if (!empty) {
                byte[] emptyBytes = sp5.a;
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                readyQueues.remove(queue);
            }
        }
        // A waiting coordinator is notified to scan again even when the queue was skipped above;
        // otherwise a new thread is requested.
        if (coordinatorWaiting) {
            notify();
            return;
        }
        startAnotherThread();
    }

    /**
     * Only the counter update is locked, and building the queue happens outside the lock.
     */
    public final nv4 newQueue() {
        int queueNumber;
        synchronized (this) {
            queueNumber = nextQueueName++;
        }
        String queueName = k30.k(queueNumber, "Q");
        nv4 queue = new nv4();
        queue.a = this;
        queue.b = queueName;
        queue.e = new ArrayList<>();
        return queue;
    }

    public final void startAnotherThread() {
        TimeZone utc = up5.a;
        int threadCount = this.threadCount;
        // With maxThreads at 2, threadCount values 0, 1 and 2 each pass and submit, leaving the
        // count at 3, and the next call returns without starting anything. The same runnable is
        // submitted every time.
        if (threadCount > maxThreads) {
            return;
        }
        threadCount++;
        this.threadCount = threadCount;
        bi2 backend = this.backend;
        m9 runnable = this.runnable;
        ((ThreadPoolExecutor) backend.Y).execute(runnable);
    }
}
