/*
 * Reads a sample from a SampleInput at a given position and length and returns an int.
 */
package unnamed;

public interface SampleReader {
    int readSample(SampleInput input, long position, int length);
}
