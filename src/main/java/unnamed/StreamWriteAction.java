/*
 * A runnable action that writes a window update for one stream through the connection's writer. If
 * the write throws IOException, the whole connection is closed, with PROTOCOL_ERROR given as both
 * error codes, along with the exception.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;

public final class StreamWriteAction implements ActionRunnable {
    public Connection connection;
    public int streamId;
    public long increment;

    @Override
    public final Object execute() {
        Connection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;
        try {
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
