/*
 * Extends by0 with a way to move to an absolute position.
 */
package unnamed;

public interface SeekableSource extends by0 {
    void seek(long position);
}
