package unnamed;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * A chain of processors that handles configuration, input queuing, end of stream and draining of
 * output buffers.
 */
public final class BufferChain {

    /**
     * Order is fixed at construction. Equality depends on these exact instances in this order.
     */
    public final f32 processors;

    public final ArrayList activeProcessors;
    public ByteBuffer[] outputBuffers;
    public um lastInputFormat;
    public um outputFormat;
    public boolean inputEnded;

    /**
     * Creates a new buffer chain for the given processors.
     *
     * @param processors The processors that will process buffers in the given order.
     */
    public BufferChain(f32 processors) {
        this.processors = processors;
        activeProcessors = new ArrayList<>();
        outputBuffers = new ByteBuffer[0];
        // um.e marks an unset format. configure rejects it as input.
        outputFormat = lastInputFormat = um.e;
        inputEnded = false;
    }

    /**
     * Configures the processors with the given input format.
     *
     * @param inputFormat The format this chain will be fed with.
     * @return The final output format.
     * @throws wm If the input format is not set.
     */
    public um configure(um inputFormat) throws wm {
        if (inputFormat.equals(um.e)) {
            throw new wm(inputFormat);
        }

        for (int i = 0; i < processors.size(); i++) {
            xm processor = (xm) processors.get(i);
            // Every processor sees the format. Only active ones pass their output format on, and
            // d82.w checks that this format is set. Inactive ones leave it unchanged.
            um nextFormat = processor.e(inputFormat);
            if (processor.c()) {
                d82.w(!nextFormat.equals(um.e));
                inputFormat = nextFormat;
            }
        }
        this.outputFormat = inputFormat;
        return inputFormat;
    }

    /**
     * Resets all processors and empties the chain.
     */
    public void flush() {
        for (int i = 0; i < processors.size(); i++) {
            xm processor = (xm) processors.get(i);
            // Every processor gets vm.c and is reset, whether it is active or not.
            processor.h(vm.c);
            processor.reset();
        }

        activeProcessors.clear();
        outputBuffers = new ByteBuffer[0];
        outputFormat = lastInputFormat = um.e;
        inputEnded = false;
    }

    /**
     * Passes the given stream data through the processors, collecting the active ones and their
     * output buffers. Each active processor hands on data with its adjusted time to the next one.
     */
    public void queueInput(vm input) {
        // The active set is rebuilt on every call, so a processor's c() decides anew each time.
        activeProcessors.clear();
        lastInputFormat = outputFormat;
        inputEnded = false;

        vm tmp = input;
        for (int i = 0; i < processors.size(); i++) {
            xm processor = (xm) processors.get(i);
            processor.h(tmp);
            if (processor.c()) {
                long time = tmp.a;
                r15 source = tmp.b;
                long adjustedTime = processor.j(time);
                source.p();
                vm next = new vm();
                next.a = adjustedTime;
                next.b = source;
                // Orders the writes to next before the later stores that hand it on.
                VarHandle.storeStoreFence();
                activeProcessors.add(processor);
                tmp = next;
            }
        }

        // Holds one output slot per active processor. With none active the array is empty and
        // lastIndex is -1.
        outputBuffers = new ByteBuffer[activeProcessors.size()];
        for (int i = 0; i <= lastIndex(); i++) {
            outputBuffers[i] = ((xm) activeProcessors.get(i)).d();
        }
    }

    public int lastIndex() {
        // Returns -1 when no processor is active, so callers must check hasActive before indexing.
        return outputBuffers.length - 1;
    }

    /**
     * Returns whether any processors are active.
     */
    public boolean hasActive() {
        return !activeProcessors.isEmpty();
    }

    /**
     * Returns the next processed output buffer, draining the chain if the last buffer is empty.
     */
    public ByteBuffer getOutput() {
        if (!hasActive()) {
            return xm.a;
        }

        ByteBuffer outputBuffer = outputBuffers[lastIndex()];
        if (!outputBuffer.hasRemaining()) {
            // Drains with xm.a as input, meaning no new data. The last buffer is read again
            // afterwards because drainTo replaces the slots.
            drainTo(xm.a);
            outputBuffer = outputBuffers[lastIndex()];
        }
        return outputBuffer;
    }

    /**
     * Returns whether input has ended, the last processor is done and its output was fully read.
     */
    public boolean isEnded() {
        return inputEnded
            && ((xm) activeProcessors.get(lastIndex())).g()
            && !outputBuffers[lastIndex()].hasRemaining();
    }

    /**
     * Marks the input as ended and signals this to the first active processor.
     */
    public void signalEndOfInput() {
        // Only the first active processor is told here. Each later processor is signalled in
        // drainTo once its predecessor reports g().
        if (hasActive() && !inputEnded) {
            inputEnded = true;
            ((xm) activeProcessors.get(0)).f();
        }
    }

    /**
     * Drains the given buffer through the chain unless input has ended.
     */
    public void queueEndOfStream(ByteBuffer dest) {
        if (hasActive() && !inputEnded) {
            drainTo(dest);
        }
    }

    /**
     * Feeds data through the active processors until none of them makes progress.
     *
     * @param nextBuffer A {@link ByteBuffer} containing input data to process.
     */
    public void drainTo(ByteBuffer nextBuffer) {
        boolean progressed = true;
        // Repeats full passes until one pass neither consumes input nor produces output.
        while (progressed) {
            progressed = false;
            // Iterate all the processors whose output hasn't been fully consumed.
            for (int i = 0; i <= lastIndex(); i++) {
                if (!outputBuffers[i].hasRemaining()) {
                    xm processor = (xm) activeProcessors.get(i);
                    if (processor.g()) {
                        if (!outputBuffers[i].hasRemaining() && i < lastIndex()) {
                            // The processor is done, so signal the end to the next one.
                            ((xm) activeProcessors.get(i + 1)).f();
                        }
                    } else {
                        ByteBuffer nextInputBuffer =
                            i > 0 ? outputBuffers[i - 1] : nextBuffer.hasRemaining() ? nextBuffer : xm.a;
                        // This is the remaining count before the call, so the difference
                        // afterwards is the bytes consumed. For example, 100 before and 40 after
                        // means 60 were consumed.
                        long bytesConsumed = nextInputBuffer.remaining();
                        processor.i(nextInputBuffer);
                        outputBuffers[i] = processor.d();
                        progressed |= (bytesConsumed - nextInputBuffer.remaining()) > 0 || outputBuffers[i].hasRemaining();
                    }
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BufferChain)) {
            return false;
        }
        BufferChain that = (BufferChain) o;
        if (processors.size() != that.processors.size()) {
            return false;
        }
        for (int i = 0; i < processors.size(); i++) {
            // Processors are compared by identity, not with equals.
            if (processors.get(i) != that.processors.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return processors.hashCode();
    }
}
