/*
 * Queues one bitmap, with its frame info and timestamp source, on the input's pending frames and
 * then has the input process what is pending. A source with no next timestamp fails the state
 * check before anything is queued.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.invoke.VarHandle;
import java.util.Queue;

public final class BitmapEnqueueTask implements ThrowingTask {
    public BitmapInput encoder;
    public Bitmap bitmap;
    public FrameInfo info;
    public TimestampSource timestamps;

    @Override
    public final void run() throws ProcessingException {
        BitmapInput input = encoder;
        Bitmap bitmap = this.bitmap;
        FrameInfo frameInfo = info;
        TimestampSource timestampSource = timestamps;
        boolean hasTimestamps = timestampSource.hasNext();
        ResultKt.checkState("Bitmap queued but no timestamps provided.", hasTimestamps);
        Queue queue = input.pendingFrames;
        QueuedBitmap queued = new QueuedBitmap();
        queued.bitmap = bitmap;
        queued.frameInfo = frameInfo;
        queued.timestamps = timestampSource;
        // Makes the entry's fields visible before the add makes the entry reachable through the
        // queue.
        VarHandle.storeStoreFence();
        queue.add(queued);
        input.processPending();
        // Cleared after processing, so queuing a bitmap marks the input as not ended.
        input.endOfInput = false;
    }
}
