/*
 * Wraps a kn1 delegate behind an open check. Each write and flush calls ensureOpen first and then
 * forwards to the delegate. close closes the delegate and then sets the inherited Z flag.
 */
package unnamed;

import java.io.IOException;

public final class ChannelWriter extends UploadRetryAwareChannel {

    public kn1 delegate;
    public final void close() throws IOException
    {
        delegate.close();
        // Z is set only after delegate.close returns, so a close that throws leaves Z unset.
        Z = true;
    }

    public final boolean flush()
    {
        ensureOpen();
        delegate.Y.execute();
        // Returns false every time, after running delegate.Y.
        return false;
    }

    public final void writeBytes(int index, byte bytes[])
    {
        ensureOpen();
        delegate.P(index, bytes);
    }

    public final void writeInt(int index)
    {
        ensureOpen();
        delegate.q(index);
    }

    public final void writeLong(int index, long l)
    {
        ensureOpen();
        delegate.I(index, l);
    }

    public final void writeString(int index, String s)
    {
        // Dereferencing s makes a null string fail before ensureOpen or the delegate is reached.
        s.getClass();
        ensureOpen();
        delegate.l(index, s);
    }

    public ChannelWriter(dn1 database, String s)
    {
        super(database, s);
    }
}
