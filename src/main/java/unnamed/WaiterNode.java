package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    public volatile Thread thread;
    public volatile WaiterNode next;

    /** For sentinel only — no thread, no next. */
    public WaiterNode(int marker) {
    }

    /**
     * Records the constructing thread as this node's owner through AtomicFields.OWNER.
     */
    public WaiterNode() {
        AtomicFields.OWNER.setOwner(this, Thread.currentThread());
    }

}
