/*
 * Remaps audio channels with a matrix chosen by the input channel count. mixFormat rejects
 * unsupported formats, and channel counts that have no matrix, and returns NOT_SET for an identity
 * matrix. queueMixedInput then mixes whole frames into a fresh output buffer and flips it for
 * reading.
 */
package unnamed;

import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class MixingAudioProcessor extends AudioProcessorBase {
    /**
     * Matrices keyed by input channel count.
     */
    public final SparseArray mixingMatrices = new SparseArray();

    @Override // unnamed.AudioProcessorBase
    public final AudioFormat mixFormat(AudioFormat audioFormat) throws AudioFormatException {
        if (!MessageFormatter.isSupported(audioFormat)) {
            throw new AudioFormatException(audioFormat);
        }
        int i = audioFormat.channelCount;
        ChannelMixingMatrix channelMixingMatrix = (ChannelMixingMatrix) this.mixingMatrices.get(i);
        if (channelMixingMatrix == null) {
            throw new AudioFormatException(StringFormat.format(i, "No mixing matrix set for input channel count=", ". Please call putChannelMixingMatrix() with the appropriate matrix."), audioFormat);
        }
        return channelMixingMatrix.isIdentity ? AudioFormat.NOT_SET : new AudioFormat(audioFormat.sampleRate, channelMixingMatrix.outputChannelCount, audioFormat.encoding);
    }

    @Override
    public final void queueMixedInput(ByteBuffer byteBuffer) {
        ChannelMixingMatrix channelMixingMatrix = (ChannelMixingMatrix) this.mixingMatrices.get(this.inputFormat.channelCount);
        // Throws if no matrix is registered for the configured input channel count.
        channelMixingMatrix.getClass();
        // Example: 4096 bytes at 4 bytes per input frame give 1024 frames, so a 2-byte output
        // frame needs a 2048-byte buffer.
        int remaining = byteBuffer.remaining() / this.inputFormat.bytesPerFrame;
        ByteBuffer replaceOutputBuffer = replaceOutputBuffer(this.outputFormat.bytesPerFrame * remaining);
        MessageFormatter.mixInto(byteBuffer, this.inputFormat, replaceOutputBuffer, this.outputFormat, channelMixingMatrix, remaining, false);
        ((Buffer) replaceOutputBuffer).flip();
    }
}
