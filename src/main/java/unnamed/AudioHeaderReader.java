/*
 * Payload reader that carries parsed audio header fields: a CRC flag, an output-format flag, a
 * sample-rate index and a table of four rates in hertz.
 */
package unnamed;

public final class AudioHeaderReader extends PayloadReader {

    public static final int[] SAMPLE_RATES_HZ = {5512, 11025, 22050, 44100};

    public boolean hasCrc;
    public boolean hasOutputFormat;
    public int sampleRateIndex;

    public AudioHeaderReader(Object output) {
        super(output);
    }
}
