/*
 * Mutable record for one frame: its id, surface, format, timestamp, offset and metadata, plus
 * listener and input/output lists that callers fill in. toString combines the id wrapped by
 * PathFactory.surround with timestamp@offset in parentheses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Frame {

    /**
     * Created once when the class loads and shared by all users of Frame.
     */
    public static final FramePool defaultPool = DatabaseFactory.createPool();

    public long frameId;
    public CopyOnWriteArrayList listeners;
    public SurfaceRef surface;
    public Format format;
    public long timestampNanos;
    public long offset;
    public Metadata metadata;
    public ArrayList pendingInputs;
    public ArrayList pendingOutputs;
    public ArrayList completedOutputs;

    @Override
    public String toString() {
        return "Frame-" + PathFactory.surround(this.frameId, "FrameId(value=", ")") + "(" + this.timestampNanos + "@" + this.offset + ")";
    }
}
