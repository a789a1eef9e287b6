package unnamed;

/** A thread that runs one task (a LoopTask). */
public final class LoopThread extends Thread {
    public LoopThread(Runnable task) {
        super(task);
    }
}
