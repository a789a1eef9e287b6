/*
 * Writes one encoded sample to the session's muxer. It checks the wrapper's state first, then
 * passes the buffer to writeSampleData with its size, presentation time and translated flags. All
 * four fields must be set before call runs. A MuxerException from the write is rethrown wrapped in
 * a RuntimeException; success returns Unit.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import kotlin.Unit;

public final class EncoderBufferWriter implements Task {
    public Buffer session;
    public int trackIndex;
    public ByteBuffer buffer;
    public MediaCodec.BufferInfo bufferInfo;

    @Override
    public final Object call() {
        Buffer session = this.session;
        int trackIndex = this.trackIndex;
        ByteBuffer buffer = this.buffer;
        MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
        MuxerWrapper wrapper = (MuxerWrapper) session.muxerState;
        wrapper.getClass();
        ResultKt.check(wrapper.state);
        try {
            // Lets the catch clause below compile.
            if (false) {
                throw (MuxerException) null;
            }
            SampleMuxer muxer = (SampleMuxer) wrapper.muxer;
            bufferInfo.getClass();
            long presentationTimeUs = bufferInfo.presentationTimeUs;
            int size = bufferInfo.size;
            int flags = bufferInfo.flags;
            String deviceInfo = Tags.deviceInfo;
            int keyFlag = 1;
            if ((flags & 1) != 1) {
                keyFlag = 0;
            }
            // Only the key-frame bit 1 and the end-of-stream bit 4 are carried over; for example,
            // flags 7 give 5 and flags 2 give 0.
            int sampleFlags = (flags & 4) == 4 ? keyFlag | 4 : keyFlag;
            muxer.writeSampleData(trackIndex, buffer, new BufferMeta(size, sampleFlags, presentationTimeUs));
        } catch (MuxerException exception) {
            throw new RuntimeException(exception);
        }
        return Unit.INSTANCE;
    }
}
