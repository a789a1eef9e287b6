/*
 * Tracks camera capture frames from start to readout and completion, routing each stream output to
 * its sink. onStarted builds a Frame with one FrameOutput per configured output of each requested
 * stream. With tracking off, outputs are delivered at once; with it on, they wait and the frame
 * sits in pendingFrames until onReadoutStarted, onComplete or onFailed finds it by timestamp and
 * removes it under lock. close shuts down the dispatcher, pool and sinks and fails every frame
 * still pending with code 11.
 */
package unnamed;

import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FrameReadoutManager implements AutoCloseable, ImpressionReporterAndroid {
    public CaptureDispatcher dispatcher;
    public FrameOutputSink pool;
    /**
     * Maps a StreamId to a map from OutputId to the FrameOutputSink for that output.
     */
    public LinkedHashMap outputsByIndex;
    /**
     * StreamConfig entries searched linearly by streamId; the first match supplies a stream's
     * outputs.
     */
    public LinkedHashSet streamConfigs;
    /**
     * Stream ids whose lost outputs finish only the one sink concerned; may be null, in which case
     * every sink of the stream is finished.
     */
    public LinkedHashSet enabledKeys;
    /**
     * When true, outputs are held until readout start instead of being delivered in onStarted.
     */
    public boolean tracking;
    /**
     * Guards pendingFrames; every add, remove and lookup of it in this class happens inside this
     * lock.
     */
    public Object lock;
    /**
     * Frames waiting for onReadoutStarted, matched by exact timestampNanos.
     */
    public ArrayList pendingFrames;
    public CompletionHandler completer;

    /**
     * Fails each pending input whose status is still 0 with FailureCode.of(i) and leaves outputs
     * already in another status alone; this class passes 10 for failed or early-completed frames
     * and 11 on close.
     */
    public static void failPending(Frame frame, int i) {
        ArrayList arrayList = frame.pendingInputs;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            FrameOutput output = (FrameOutput) arrayList.get(i2);
            if (output.status() == 0) {
                output.fail(FailureCode.of(i));
            }
        }
    }

    @Override
    public final void submit(CaptureRequestRef request) {
        // Throws NullPointerException for a null request before anything is dispatched.
        request.getClass();
        this.dispatcher.dispatch(request);
    }

    /**
     * Linear search that returns the first frame with exactly this timestamp, or null; it takes no
     * lock, and the callers here call it inside lock.
     */
    public final Frame findFrame(long j) {
        ArrayList arrayList = this.pendingFrames;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Frame frame = (Frame) arrayList.get(i);
            if (frame.timestampNanos == j) {
                return frame;
            }
        }
        return null;
    }

    /**
     * For each output still at status 0, finds the sink by stream id then output id and begins it
     * with the frame timestamp and j; if the request does not list that output's stream, the sink
     * is finished straight away. A missing stream map or sink goes to illegalState and the
     * remaining outputs are not processed.
     */
    public final void deliverOutputs(Frame frame, ArrayList arrayList, long j, RequestInfo request) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            FrameOutput output = (FrameOutput) arrayList.get(i);
            int i2 = output.streamId;
            if (output.status() == 0) {
                Map map = (Map) this.outputsByIndex.get(StreamId.of(i2));
                if (map == null) {
                    Check2.illegalState("Required value was null.");
                    return;
                }
                FrameOutputSink sink = (FrameOutputSink) map.get(OutputId.of(output.outputId));
                if (sink == null) {
                    Check2.illegalState("Required value was null.");
                    return;
                }
                sink.begin(frame.timestampNanos, j, j, output);
                if (!request.streams().keySet().contains(StreamId.of(i2))) {
                    sink.finish(frame.timestampNanos);
                }
            }
        }
    }

    @Override
    public final void close() {
        this.dispatcher.close();
        this.pool.close();
        // Every sink of every stream is closed after the dispatcher and the pool.
        Iterator it = this.outputsByIndex.values().iterator();
        while (it.hasNext()) {
            for (FrameOutputSink sink : (Collection<FrameOutputSink>) ((Map) it.next()).values()) {
                sink.close();
            }
        }
        List frames;
        // Pending frames are copied and cleared under the lock, then failed with code 11 outside
        // it, so the failure calls run without holding lock.
        synchronized (this.lock) {
            frames = ListUtils.toList(this.pendingFrames);
            this.pendingFrames.clear();
        }
        for (Frame frame : (List<Frame>) frames) {
            failPending(frame, 11);
        }
    }

    @Override
    public final void onOutputLost(RequestInfo request, long j, int i, int i2) {
        // A lost output on a stream that has no sink map is ignored.
        Map map = (Map) this.outputsByIndex.get(StreamId.of(i));
        if (map != null) {
            if (this.tracking) {
                Iterator it = this.streamConfigs.iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (((StreamConfig) next).streamId != i);
                StreamConfig config = (StreamConfig) next;
                if (config != null) {
                    ArrayList outputs = config.outputs;
                    if (!outputs.isEmpty()) {
                        int size = outputs.size();
                        int k = 0;
                        while (k < size) {
                            Object o = outputs.get(k);
                            k++;
                            int id = ((OutputConfig) o).id;
                        }
                    }
                }
            }
            // For streams listed in enabledKeys only the sink of output i2 is finished at time j;
            // for other streams the output id must exist in the map, and then every sink of stream
            // i is finished.
            Set set = this.enabledKeys;
            if (set != null && set.contains(StreamId.of(i))) {
                Object obj = map.get(OutputId.of(i2));
                if (obj != null) {
                    ((FrameOutputSink) obj).finish(j);
                    return;
                }
                Check2.illegalState("Required value was null.");
                return;
            }
            if (!map.containsKey(OutputId.of(i2))) {
                Check2.illegalState("Check failed.");
                return;
            }
            for (FrameOutputSink sink : (Collection<FrameOutputSink>) map.values()) {
                sink.finish(j);
            }
        }
    }

    @Override
    public final void onReadoutStarted(RequestInfo request, long j, long j2) {
        request.getClass();
        // Without tracking, outputs were already delivered in onStarted, so readout start has
        // nothing to do.
        if (!this.tracking) {
            return;
        }
        Frame frame;
        // The frame leaves pendingFrames under the lock, so a later onComplete or onFailed for the
        // same timestamp no longer finds it.
        synchronized (this.lock) {
            frame = findFrame(j);
            if (frame != null) {
                this.pendingFrames.remove(frame);
            }
        }
        if (frame == null) {
            Log.w("CXCP", "Received onReadoutStarted for frame " + MessageFormatter.format(j) + ", but no matching frameState was found.");
            return;
        }
        // j2 becomes the time passed to each waiting sink's begin.
        deliverOutputs(frame, frame.pendingInputs, j2, request);
    }

    @Override
    public final void onStarted(RequestInfo request, long j, long j2) {
        request.getClass();
        FrameCounter unusedPool = Frame.defaultPool;
        Iterable streamConfigs = this.streamConfigs;
        streamConfigs.getClass();
        Frame frame = new Frame();
        frame.timestampNanos = j;
        frame.offset = j2;
        FrameCounter framePool = Frame.defaultPool;
        framePool.getClass();
        // The id comes from an atomic increment on the shared default counter, so each new frame
        // gets the next value.
        frame.frameId = FrameCounter.UPDATER.incrementAndGet(framePool);
        frame.format = new FrameInfoView(frame);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // For each requested stream, the first StreamConfig with that streamId supplies the
        // outputs; a stream with no config adds none.
        for (StreamId streamId : (Set<StreamId>) request.streams().keySet()) {
            int i = streamId.value;
            Iterator it = streamConfigs.iterator();
            Object next;
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (((StreamConfig) next).streamId != i);
            StreamConfig config = (StreamConfig) next;
            if (config != null) {
                ArrayList outputs = config.outputs;
                // All outputs of one stream share a single counter that starts at that stream's
                // output count.
                AtomicCounter remaining = ImageRenderer.atomicInt(outputs.size());
                int size = outputs.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((OutputConfig) outputs.get(i2)).getClass();
                    int outputId = ((OutputConfig) outputs.get(i2)).id;
                    FrameOutput output = new FrameOutput(frame, i, outputId, remaining);
                    // Tracked outputs wait in pendingInputs for readout start, untracked ones go
                    // to pendingOutputs for delivery below, and completedOutputs gets every output
                    // either way.
                    if (this.tracking) {
                        arrayList2.add(output);
                    } else {
                        arrayList.add(output);
                    }
                    arrayList3.add(output);
                }
            }
        }
        frame.pendingOutputs = arrayList;
        frame.pendingInputs = arrayList2;
        frame.completedOutputs = arrayList3;
        // A frame with no outputs starts as STREAM_RESULTS_COMPLETE rather than STARTED.
        frame.metadata = ImageRenderer.atomicRef(arrayList3.isEmpty() ? FrameState.STREAM_RESULTS_COMPLETE : FrameState.STARTED);
        ArrayList arrayList6 = frame.completedOutputs;
        ArrayList arrayList7 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList6, 10));
        int size6 = arrayList6.size();
        for (int i4 = 0; i4 < size6; i4++) {
            arrayList7.add(StreamId.of(((FrameOutput) arrayList6.get(i4)).streamId));
        }
        // Holds the number of distinct streams among the outputs; for example outputs on streams
        // 1, 1 and 2 give 2.
        frame.surface = ImageRenderer.atomicInt(ListUtils.toList(ListUtils.toMutableSet(arrayList7)).size());
        frame.listeners = new CopyOnWriteArrayList();
        // Store-store fence so the frame's fields are written before it is handed to the pool,
        // sinks and pendingFrames.
        VarHandle.storeStoreFence();
        // The pool sink begins for every frame, before any per-output delivery.
        this.pool.begin(j, j2, j, frame.format);
        deliverOutputs(frame, frame.pendingOutputs, j2, request);
        // Only frames with readout-pending outputs are queued, since nothing else waits on a later
        // match.
        if (this.tracking && !frame.pendingInputs.isEmpty()) {
            synchronized (this.lock) {
                this.pendingFrames.add(frame);
            }
        }
        ArrayList arrayList8 = frame.completedOutputs;
        ArrayList arrayList9 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList8, 10));
        int size8 = arrayList8.size();
        for (int i5 = 0; i5 < size8; i5++) {
            arrayList9.add(StreamId.of(((FrameOutput) arrayList8.get(i5)).streamId));
        }
        Set streamIds = ListUtils.toSet(arrayList9);
        ArrayList arrayList10 = frame.completedOutputs;
        ArrayList arrayList11 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList10, 10));
        int size10 = arrayList10.size();
        for (int i6 = 0; i6 < size10; i6++) {
            arrayList11.add(OutputId.of(((FrameOutput) arrayList10.get(i6)).outputId));
        }
        ListUtils.toSet(arrayList11);
        FrameCompletion completion = new FrameCompletion();
        completion.frame = frame;
        completion.streamIds = streamIds;
        completion.started = ImageRenderer.atomicBoolean(false);
        completion.completed = ImageRenderer.atomicBoolean(false);
        VarHandle.storeStoreFence();
        // Only non-repeating requests have their capture request passed to the dispatcher here.
        if (!request.isRepeating()) {
            this.dispatcher.dispatch(request.captureRequest());
        }
        this.completer.getClass();
        completion.start();
    }

    @Override
    public final void onFailed(RequestInfo request, long j, RequestFailure result) {
        // The pool is completed with failure code 10 first, even when the image was captured; in
        // that case the per-output handling below is skipped.
        this.pool.complete(j, FailureCode.of(10));
        if (result.wasImageCaptured()) {
            return;
        }
        // A tracked frame is removed and its waiting outputs failed with code 10, then every sink
        // of each requested stream is finished at j.
        if (this.tracking) {
            Frame frame;
            synchronized (this.lock) {
                frame = findFrame(j);
                if (frame != null) {
                    this.pendingFrames.remove(frame);
                }
            }
            if (frame != null) {
                failPending(frame, 10);
            }
        }
        for (StreamId streamId : (Set<StreamId>) request.streams().keySet()) {
            Map map = (Map) this.outputsByIndex.get(StreamId.of(streamId.value));
            if (map != null) {
                for (FrameOutputSink sink : (Collection<FrameOutputSink>) map.values()) {
                    sink.finish(j);
                }
            }
        }
    }

    @Override
    public final void onComplete(RequestInfo request, long j, FrameResult result) {
        // A frame still pending here never saw onReadoutStarted, so its waiting outputs are logged
        // and failed with code 10 before the pool gets the result.
        if (this.tracking) {
            Frame frame;
            synchronized (this.lock) {
                frame = findFrame(j);
                if (frame != null) {
                    this.pendingFrames.remove(frame);
                }
            }
            if (frame != null) {
                Log.w("CXCP", "onComplete received for frame " + MessageFormatter.format(j) + " before onReadoutStarted. Failing " + frame.pendingInputs.size() + " pending readout output(s).");
                failPending(frame, 10);
            }
        }
        this.pool.complete(j, result);
    }
}
