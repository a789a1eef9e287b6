/*
 * One class serving several unrelated roles, chosen by the kind byte given to the constructor;
 * data, state and count are reinterpreted in each role. As a muxer, kind 3 drives a CaptureSession
 * tracked by SessionState and every other kind drives a MediaMuxer tracked by MuxerState; tracks,
 * capture rate and orientation are set while CONFIGURED, samples are written after start, and then
 * stop and release follow. Other roles are a timestamp search over 188-byte packets, a contiguous
 * interval list with a cached lookup, a key/value pair builder producing FrozenHashMap, a
 * key-to-index map built from intervals, and a tree of nodes packed three longs each. A cursor
 * lookup over a SparseArray and an HTTP status line in toString complete the set.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.SparseArray;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class MuxerWrapper implements TimestampSearcher {
    /**
     * Role selector; the muxer methods branch on 3 versus any other value, and toString branches
     * on 11.
     */
    public final byte kind;
    /**
     * Per role: the MediaMuxer or CaptureSession, a TimestampConverter, the pair array, the
     * interval NodeStack, the packed node array, a SparseArray, a KeyIndexMap or the protocol.
     */
    public Object data;
    /**
     * Per role: the lifecycle enum, the peek Buffer2, the recorded DuplicateEntry, the cached
     * interval, the traversal stack, the key array or the status message.
     */
    public Object state;
    /**
     * Per role: capture fps, the value passed to readPcr, the pair count, the total interval size,
     * the next free node slot, the SparseArray cursor, the first index of the key range or the
     * status code.
     */
    public int count;

    /**
     * Sets only the role; the other fields start as null and 0 until a role constructor fills
     * them.
     */
    public MuxerWrapper(byte kind) {
        this.kind = kind;

    }

    public MuxerWrapper(ItemSource source, ArrayList arrayList, int count) {
        // Kind 7 keeps the source in state, the list in data and the given count as passed.
        this((byte) 7);

        this.state = source;
        this.data = arrayList;
        this.count = count;
    }

    public MuxerWrapper() {
        // Kind 5 starts an empty interval list whose total size, count, begins at 0.
        this((byte) 5);

        this.data = new NodeStack(new IndexInterval[16]);
    }

    /**
     * Peeks up to 112800 bytes (600 packets) from the current position without consuming them,
     * then reads each 188-byte packet's value via readPcr and converts it with the data converter.
     * The first timestamp past the target gives result type -1 with that timestamp; a later one
     * gives type 0 at the previous value-bearing packet. A timestamp within 100000 below the
     * target gives type 0 at its own packet. Example: target 1,000,000; a packet at 0 maps to
     * 500,000 and is kept, and one at 188 maps to 950,000, so 1,050,000 exceeds the target and
     * type 0 at position + 188 is returned.
     */
    @Override
    public final SearchResult search(MediaInput input, long targetTimestamp) {
        long position = input.position;
        // Clamped to the bytes left in the input, so the cast to int cannot overflow.
        int bytesToPeek = (int) Math.min(112800L, input.length - position);
        Buffer2 buffer = (Buffer2) this.state;
        buffer.resize(bytesToPeek);
        input.peekBytes(buffer.data, 0, bytesToPeek, false);
        int limit = buffer.limit;
        long lastPacketEnd = -1L;
        long lastPcrPosition = -1L;
        // This value serves as the "no timestamp seen yet" sentinel and matches what readPcr
        // returns for a packet without one.
        long lastTimestamp = -9223372036854775807L;
        // Loops only while a whole packet could still fit after the current position.
        while (buffer.bytesLeft() >= 188) {
            byte[] bytes = buffer.data;
            int start;
            // 71 (0x47) is the transport stream sync byte
            for (start = buffer.position; start < limit && bytes[start] != 71; start++) {}
            // A sync byte found too close to the limit leaves no room for a full packet, so
            // scanning stops.
            int end = start + 188;
            if (end > limit) {
                break;
            }
            long pcr = SignOutIcon.readPcr(buffer, start, this.count);
            if (pcr != -9223372036854775807L) {
                long timestamp = ((TimestampConverter) this.data).adjust(pcr);
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SearchResult(-1, timestamp, position);
                    }
                    return new SearchResult(0, -9223372036854775807L, position + lastPcrPosition);
                }
                lastTimestamp = timestamp;
                // Close enough to the target that seeking further is not worth it, so this
                // packet's offset is returned.
                if (100000L + lastTimestamp > targetTimestamp) {
                    return new SearchResult(0, -9223372036854775807L, position + start);
                }
                lastPcrPosition = start;
            }
            // Advances by a whole packet from the sync byte, whether or not the packet carried a
            // value.
            buffer.setPosition(end);
            lastPacketEnd = end;
        }
        if (lastTimestamp != -9223372036854775807L) {
            // The target lies beyond every value in the peeked window, so type -2 carries the last
            // timestamp and the offset just past the last packet read.
            return new SearchResult(-2, lastTimestamp, position + lastPacketEnd);
        }
        return SearchResult.NONE;
    }

    @Override
    public final void onSearchFinished() {
        Buffer2 buffer = (Buffer2) this.state;
        byte[] empty = Constants.EMPTY_BYTES;
        buffer.getClass();
        // Replaces the peek buffer's storage with the shared empty array, dropping the
        // up-to-112800 peeked bytes.
        buffer.reset(empty.length, empty);
    }

    /**
     * Appends an interval starting at the current total size, so intervals stay contiguous and
     * ordered by start. Example: with count 10, adding size 5 creates the interval 10..14 and
     * count becomes 15.
     */
    public final void addInterval(int size, IntervalContent content) {
        if (size < 0) Check.argumentError("size should be >=0");
        // A zero size adds nothing and leaves count unchanged.
        if (size == 0) {
            return;
        }
        int start = this.count;
        IndexInterval interval = new IndexInterval();
        interval.start = start;
        interval.size = size;
        interval.value = content;
        if (start < 0) {
            Check.argumentError("startIndex should be >= 0");
        }
        if (size <= 0) {
            Check.argumentError("size should be > 0");
        }
        // Publishes the interval's fields before it becomes reachable from the list.
        VarHandle.storeStoreFence();
        this.count += size;
        ((NodeStack) this.data).add(interval);
    }

    /**
     * Registers a track and returns its index; allowed only in the CONFIGURED state. For a video
     * MIME type with a positive fps from setCaptureFps, kind 3 sets "capture-rate" and other kinds
     * set the time-lapse keys on the format first. Any exception from the underlying call is
     * wrapped in MuxerException.
     */
    public final int addTrack(MediaFormat mediaFormat) throws MuxerException {
        byte kind = this.kind;
        int track = 0;
        mediaFormat.getClass();
        switch (kind) {
            case 3: {
                SessionState sessionState = (SessionState) this.state;
                if (sessionState == SessionState.CONFIGURED) {
                    String string = mediaFormat.getString("mime");
                    boolean isVideo = string != null && TextExtKt.startsWith(string, "video/", false);
                    if (isVideo) {
                        int fps = this.count;
                        if (fps > 0) {
                            mediaFormat.setInteger("capture-rate", fps);
                        }
                    }
                    DeferredCall call = new DeferredCall((byte) 3);
                    call.target = this;
                    call.argument = mediaFormat;
                    VarHandle.storeStoreFence();
                    Object object;
                    try {
                        // The deferred call performs the session's track registration and yields
                        // the index as a Number.
                        object = call.run();
                    } catch (Exception exception) {
                        throw new MuxerException("MediaMuxer operation failed", exception);
                    }
                    track = ((Number) object).intValue();
                } else {
                    ErrorLog.stateError("Muxer is not configured. Current state: ", sessionState);
                }
                return track;
            }
            default: {
                MuxerState muxerState = (MuxerState) this.state;
                if (muxerState == MuxerState.CONFIGURED) {
                    String string = mediaFormat.getString("mime");
                    boolean isVideo = string != null && TextExtKt.startsWith(string, "video/", false);
                    if (isVideo && this.count > 0) {
                        mediaFormat.setInteger("time-lapse-enable", 1);
                        mediaFormat.setInteger("time-lapse-fps", this.count);
                    }
                    try {
                        MediaMuxer muxer = (MediaMuxer) this.data;
                        muxer.getClass();
                        track = muxer.addTrack(mediaFormat);
                    } catch (Exception exception) {
                        throw new MuxerException("MediaMuxer operation failed", exception);
                    }
                } else {
                    ErrorLog.stateError("Muxer is not configured. Current state: ", muxerState);
                }
                return track;
            }
        }
    }

    /**
     * Builds a map from the pairs stored alternately as key and value in data, with count as the
     * pair count. Zero pairs give the shared empty map, and one pair is stored without a hash
     * table after both halves are checked for null. More pairs are hashed into a table sized by
     * HashSizes. With failOnDuplicate, a duplicate recorded by this or an earlier build is raised
     * through DuplicateEntry.toException.
     */
    public final FrozenHashMap buildMap(boolean failOnDuplicate) {
        if (failOnDuplicate) {
            DuplicateEntry duplicate = (DuplicateEntry) this.state;
            if (duplicate != null) {
                throw duplicate.toException();
            }
        }
        int size = this.count;
        Object[] objectArray = (Object[]) this.data;
        FrozenHashMap map;
        if (size == 0) {
            map = FrozenHashMap.EMPTY;
        } else if (size == 1) {
            Objects.requireNonNull(objectArray[0]);
            Objects.requireNonNull(objectArray[1]);
            map = new FrozenHashMap(1, null, objectArray);
        } else {
            FloatMath.checkIndex(size, objectArray.length >> 1);
            Object table = FrozenHashMap.buildTable(objectArray, size, HashSizes.tableSize(size), 0);
            if (table instanceof Object[]) {
                // the table builder reports duplicates as {table, size, duplicate}
                Object[] result = (Object[]) table;
                // Keeps the duplicate so that a later build with failOnDuplicate still reports it.
                this.state = (DuplicateEntry) result[2];
                table = result[0];
                size = (Integer) result[1];
                // Trims the pair array to the de-duplicated size, two slots per pair.
                objectArray = Arrays.copyOf(objectArray, size << 1);
            }
            map = new FrozenHashMap(size, table, objectArray);
        }
        if (failOnDuplicate) {
            DuplicateEntry duplicate = (DuplicateEntry) this.state;
            if (duplicate != null) {
                throw duplicate.toException();
            }
        }
        return map;
    }

    /**
     * Lenient build: duplicates are recorded in state but not raised.
     */
    public FrozenMap build() {
        return buildMap(false);
    }

    /**
     * Returns the interval containing index, reusing the last result when it still covers the
     * index. Example: with the cached interval 10..14, index 12 is answered from the cache, while
     * index 15 falls through to the list search, and that result replaces the cache.
     */
    public final IndexInterval intervalAt(int index) {
        if (index < 0 || index >= this.count) Check.indexError("Index " + index + ", size " + this.count);
        IndexInterval cached = (IndexInterval) this.state;
        if (cached != null) {
            int start = cached.start;
            if (index < cached.size + start && start <= index) {
                return cached;
            }
        }
        NodeStack node = (NodeStack) this.data;
        int position = FloatMath.findIndex(index, node);
        IndexInterval interval = (IndexInterval) node.items[position];
        this.state = interval;
        return interval;
    }

    /**
     * Returns the value of the greatest key not above key, or the first entry when key is below
     * every key. The cursor in count is kept between calls, so nearby lookups move only a few
     * steps. Example: keys 0, 10, 20 with cursor 0 and key 15 step forward once, because 10 is at
     * most 15 but 20 is not, and return the value for 10.
     */
    public final Object valueFor(int key) {
        SparseArray sparseArray = (SparseArray) this.data;
        // -1 marks a cursor that has not been placed yet.
        if (this.count == -1) {
            this.count = 0;
        }
        // Walks back first so the forward walk can then settle on the last key not above the
        // target.
        while (this.count > 0 && key < sparseArray.keyAt(this.count)) {
            --this.count;
        }
        while (this.count < sparseArray.size() - 1 && key >= sparseArray.keyAt(this.count + 1)) {
            ++this.count;
        }
        return sparseArray.valueAt(this.count);
    }

    public final int indexOfKey(Object object) {
        KeyIndexMap map = (KeyIndexMap) this.data;
        int slot = map.find(object);
        if (slot >= 0) {
            // The map's slot indexes a parallel values array holding the position recorded for the
            // key.
            return map.values[slot];
        }
        return -1;
    }

    /**
     * Appends a node as three longs and returns the index of its first long; count always points
     * at the next free slot. The first long packs left and top, the second right and bottom, and
     * the third the flags, the parent id and the id, each id masked to 25 bits. For a non-root
     * child, parentIndex must locate the parent's first long, and the parent's last-child distance
     * is updated for offsetChildren.
     */
    public final int insertNode(int id, int left, int top, int right, int bottom, int parentId, int parentIndex, boolean flag61, boolean flag62, boolean flag63) {
        int maskedId = id & 0x1FFFFFF;
        long[] nodes = (long[]) this.data;
        int index = this.count;
        int newCount = index + 3;
        this.count = newCount;
        if (nodes.length <= newCount) {
            // Grows to at least double and keeps the traversal stack in state the same length as
            // the node array, which offsetChildren relies on.
            int capacity = Math.max(nodes.length << 1, newCount);
            this.data = Arrays.copyOf(nodes, capacity);
            long[] stack = (long[]) this.state;
            this.state = Arrays.copyOf(stack, capacity);
        }
        nodes = (long[]) this.data;
        nodes[index] = (long) left << 32 | top & 0xFFFFFFFFL;
        nodes[index + 1] = (long) right << 32 | bottom & 0xFFFFFFFFL;
        int maskedParent = parentId & 0x1FFFFFF;
        // flags in the top bits, parent id in bits 25..49, own id in bits 0..24
        nodes[index + 2] = (long) (flag63 ? 1 : 0) << 63 | (long) (flag62 ? 1 : 0) << 62 | (long) (flag61 ? 1 : 0) << 61
                | 0x1000000000000000L | (long) maskedParent << 25 | id & 0x1FFFFFF;
        // Parent id -1 marks a root, so no parent record is touched.
        if (parentId == -1) {
            return index;
        }
        if (parentIndex == -4) {
            TreeChecks.fail("Inserted child " + maskedId + " without valid parent index");
        }
        int parentSlot = parentIndex + 2;
        long parent = nodes[parentSlot];
        // Confirms that the triple at parentIndex really holds the stated parent's id.
        if (((int) parent & 0x1FFFFFF) != maskedParent) {
            TreeChecks.fail("Inserted child " + maskedId + " without valid parent index or parent " + maskedParent + " not found");
        }
        // bits 50..59 of the parent hold the distance to its last child, in nodes
        nodes[parentSlot] = parent & 0xF003FFFFFFFFFFFFL | (long) Math.min((index - parentIndex) / 3, 1023) << 50;
        return index;
    }

    /**
     * Appends a pair with no duplicate check, since duplicates are resolved by buildMap; capacity
     * is grown to at least (count + 1) * 2 slots.
     */
    public MuxerWrapper put(Object key, Object value) {
        int needed = this.count + 1 << 1;
        Object[] objectArray = (Object[]) this.data;
        if (needed > objectArray.length) {
            this.data = Arrays.copyOf(objectArray, Capacities.grow(objectArray.length, needed));
        }
        ObjectsUtil.requireEntry(key, value);
        Object[] entries = (Object[]) this.data;
        int size = this.count;
        int slot = size << 1;
        entries[slot] = key;
        entries[slot + 1] = value;
        this.count = size + 1;
        return this;
    }

    public MuxerWrapper putAll(Set set) {
        if (set instanceof Collection) {
            // Reserves room for every incoming entry at once, so the per-entry puts below do not
            // grow the array repeatedly.
            int needed = this.count + ((Collection) set).size() << 1;
            Object[] objectArray = (Object[]) this.data;
            if (needed > objectArray.length) {
                this.data = Arrays.copyOf(objectArray, Capacities.grow(objectArray.length, needed));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) set) {
            this.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Repeat calls do nothing once RELEASED. Failures while stopping the session or releasing the
     * MediaMuxer are passed to ResultUtils.failure and not rethrown, so the handle is always
     * dropped and the state always set. Every operation afterwards finds a state other than
     * CONFIGURED or STARTED.
     */
    public final void release() {
        switch (this.kind) {
            case 3:
                if ((SessionState) this.state != SessionState.RELEASED) {
                    try {
                        CaptureSession session = (CaptureSession) this.data;
                        if (session != null && !session.stopped) {
                            session.stop();
                        }
                    } catch (Throwable throwable) {
                        ResultUtils.failure(throwable);
                    }
                    this.data = null;
                    this.state = SessionState.RELEASED;
                }
                return;
            default:
                if ((MuxerState) this.state != MuxerState.RELEASED) {
                    try {
                        MediaMuxer muxer = (MediaMuxer) this.data;
                        if (muxer != null) {
                            muxer.release();
                        }
                    } catch (Throwable throwable) {
                        ResultUtils.failure(throwable);
                    }
                    this.data = null;
                    this.state = MuxerState.RELEASED;
                }
                return;
        }
    }

    /**
     * Accepts a rate only while CONFIGURED and only above zero; addTrack reads it later, so it
     * must be set before tracks are added to take effect.
     */
    public final void setCaptureFps(int fps) {
        String string = "captureFps must be positive";
        switch (this.kind) {
            case 3: {
                SessionState sessionState = (SessionState) this.state;
                if (sessionState == SessionState.CONFIGURED) {
                    if (fps > 0) {
                        this.count = fps;
                    } else {
                        Check2.illegalArgument(string);
                    }
                } else {
                    ErrorLog.stateError("Muxer is not configured. Current state: ", sessionState);
                }
                return;
            }
            default: {
                MuxerState muxerState = (MuxerState) this.state;
                if (muxerState == MuxerState.CONFIGURED) {
                    if (fps > 0) {
                        this.count = fps;
                    } else {
                        Check2.argumentFailure(string);
                    }
                } else {
                    ErrorLog.stateError("Muxer is not configured. Current state: ", muxerState);
                }
                return;
            }
        }
    }

    public final void setOrientationHint(int degrees) {
        switch (this.kind) {
            case 3: {
                SessionState sessionState = (SessionState) this.state;
                if (sessionState == SessionState.CONFIGURED) {
                    CaptureSession session = (CaptureSession) this.data;
                    session.getClass();
                    // A started session no longer accepts an orientation; the hint is queued as an
                    // event on the session's log.
                    FloatMath.checkState(!session.started);
                    ((EventQueue) session.eventLog).post(new OrientationEvent(degrees));
                } else {
                    ErrorLog.stateError("Muxer is not configured. Current state: ", sessionState);
                }
                return;
            }
            default: {
                MuxerState muxerState = (MuxerState) this.state;
                if (muxerState == MuxerState.CONFIGURED) {
                    MediaMuxer muxer = (MediaMuxer) this.data;
                    muxer.getClass();
                    muxer.setOrientationHint(degrees);
                } else {
                    ErrorLog.stateError("Muxer is not configured. Current state: ", muxerState);
                }
                return;
            }
        }
    }

    /**
     * Calling start again when already STARTED does nothing. The state becomes STARTED only after
     * the underlying start succeeds, so a MuxerException leaves it CONFIGURED.
     */
    public final void start() throws MuxerException {
        switch (this.kind) {
            case 3: {
                SessionState sessionState = (SessionState) this.state;
                SessionState started = SessionState.STARTED;
                if (sessionState != started) {
                    if (sessionState == SessionState.CONFIGURED) {
                        try {
                            CaptureSession session = (CaptureSession) this.data;
                            session.getClass();
                            FloatMath.checkState(!session.started);
                            FloatMath.checkState(!session.stopped);
                            // Kind 3 starts by flagging the session, after checking that it was
                            // neither started nor stopped.
                            session.started = true;
                        } catch (Exception exception) {
                            throw new MuxerException("MediaMuxer operation failed", exception);
                        }
                        this.state = started;
                    } else {
                        ErrorLog.stateError("Muxer is not configured. Current state: ", sessionState);
                    }
                }
                return;
            }
            default: {
                MuxerState muxerState = (MuxerState) this.state;
                MuxerState started = MuxerState.STARTED;
                if (muxerState != started) {
                    if (muxerState == MuxerState.CONFIGURED) {
                        try {
                            MediaMuxer muxer = (MediaMuxer) this.data;
                            muxer.getClass();
                            muxer.start();
                        } catch (Exception exception) {
                            throw new MuxerException("MediaMuxer operation failed", exception);
                        }
                        this.state = started;
                    } else {
                        ErrorLog.stateError("Muxer is not configured. Current state: ", muxerState);
                    }
                }
                return;
            }
        }
    }

    /**
     * Valid only from STARTED, and a repeat call once STOPPED does nothing. The outer catch sets
     * STOPPED even when the underlying stop throws, so a failed stop is not retried and the
     * MuxerException still reaches the caller.
     */
    public final void stop() throws MuxerException {
        switch (this.kind) {
            case 3: {
                SessionState sessionState = (SessionState) this.state;
                SessionState stopped = SessionState.STOPPED;
                if (sessionState != stopped) {
                    if (sessionState == SessionState.STARTED) {
                        try {
                            try {
                                CaptureSession session = (CaptureSession) this.data;
                                session.getClass();
                                FloatMath.checkState(session.started);
                                session.stop();
                            } catch (Exception exception) {
                                throw new MuxerException("MediaMuxer operation failed", exception);
                            }
                        } catch (Throwable throwable) {
                            this.state = SessionState.STOPPED;
                            throw throwable;
                        }
                        this.state = stopped;
                    } else {
                        ErrorLog.stateError("Muxer is not started. Current state: ", sessionState);
                    }
                }
                return;
            }
            default: {
                MuxerState muxerState = (MuxerState) this.state;
                MuxerState stopped = MuxerState.STOPPED;
                if (muxerState != stopped) {
                    if (muxerState == MuxerState.STARTED) {
                        try {
                            try {
                                MediaMuxer muxer = (MediaMuxer) this.data;
                                muxer.getClass();
                                muxer.stop();
                            } catch (Exception exception) {
                                throw new MuxerException("MediaMuxer operation failed", exception);
                            }
                        } catch (Throwable throwable) {
                            this.state = MuxerState.STOPPED;
                            throw throwable;
                        }
                        this.state = stopped;
                    } else {
                        ErrorLog.stateError("Muxer is not started. Current state: ", muxerState);
                    }
                }
                return;
            }
        }
    }

    /**
     * Moves every descendant of node by dx horizontally and dy vertically, depth first, using the
     * stack array in state instead of recursion. A node whose last-child distance is 0 has no
     * children, so nothing moves. Children are found by scanning triples after the parent whose
     * parent-id field matches; the scan ends at the stored distance or at count when the distance
     * is 1023.
     */
    public final void offsetChildren(long node, int startIndex, int dx, int dy) {
        if (((int) (node >> 50) & 0x3FF) <= 0) {
            return;
        }
        long[] nodes = (long[]) this.data;
        long[] stack = (long[]) this.state;
        int size = this.count;
        // bits 25..49 of a stack entry hold the index where the search for children starts
        stack[0] = node & ~0x3fffffe000000L | (long) (startIndex & 0x1FFFFFF) << 25;
        int depth = 1;
        while (depth > 0) {
            long entry = stack[--depth];
            int parentId = (int) entry & 0x1FFFFFF;
            int index = (int) (entry >> 25) & 0x1FFFFFF;
            int span = (int) (entry >> 50) & 0x3FF;
            int end = span != 1023 ? span * 3 + index : size;
            if (index < 0) {
                return;
            }
            // Steps one triple at a time, stopping before a partial triple at the end of the
            // array.
            for (; index < size - 2 && index <= end; index += 3) {
                long flags = nodes[index + 2];
                if (((int) (flags >> 25) & 0x1FFFFFF) != parentId) {
                    continue;
                }
                long first = nodes[index];
                long second = nodes[index + 1];
                // Left and top move in the first long and right and bottom in the second; each
                // half is shifted as its own int.
                nodes[index] = (long) ((int) (first >> 32) + dx) << 32 | (long) ((int) first + dy) & 0xFFFFFFFFL;
                nodes[index + 1] = (long) ((int) (second >> 32) + dx) << 32 | (long) ((int) second + dy) & 0xFFFFFFFFL;
                // ORs bit 63 into bit 60 of the moved child; every other flag and field is kept.
                nodes[index + 2] = (flags >> 63 & 1L) << 60 | flags;
                if (((int) (flags >> 50) & 0x3FF) > 0) {
                    // A child that has children of its own is pushed, with its search starting
                    // right after its own triple.
                    stack[depth] = flags & ~0x3fffffe000000L | (long) (index + 3 & 0x1FFFFFF) << 25;
                    depth++;
                }
            }
        }
    }

    /**
     * Writes one encoded sample; allowed only in the STARTED state. Kind 3 runs a SampleWriteTask
     * carrying the track index, buffer and info, while other kinds call MediaMuxer.writeSampleData
     * directly. Exceptions from either path are wrapped in MuxerException.
     */
    public final void writeSampleData(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) throws MuxerException {
        byte kind = this.kind;
        byteBuffer.getClass();
        bufferInfo.getClass();
        switch (kind) {
            case 3: {
                SessionState sessionState = (SessionState) this.state;
                if (sessionState == SessionState.STARTED) {
                    SampleWriteTask task = new SampleWriteTask();
                    task.owner = this;
                    task.index = trackIndex;
                    task.buffer = byteBuffer;
                    task.info = bufferInfo;
                    // Publishes the task's fields before it runs.
                    VarHandle.storeStoreFence();
                    try {
                        task.run();
                    } catch (Exception exception) {
                        throw new MuxerException("MediaMuxer operation failed", exception);
                    }
                } else {
                    ErrorLog.stateError("Muxer is not started. Current state: ", sessionState);
                }
                return;
            }
            default: {
                MuxerState muxerState = (MuxerState) this.state;
                if (muxerState == MuxerState.STARTED) {
                    try {
                        MediaMuxer muxer = (MediaMuxer) this.data;
                        muxer.getClass();
                        muxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
                    } catch (Exception exception) {
                        throw new MuxerException("MediaMuxer operation failed", exception);
                    }
                } else {
                    ErrorLog.stateError("Muxer is not started. Current state: ", muxerState);
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        byte kind = this.kind;
        // Only kind 11 renders a status line; every other kind uses the default Object text.
        if (kind != 11) {
            return super.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        HttpProtocol protocol = (HttpProtocol) this.data;
        HttpProtocol http10 = HttpProtocol.HTTP_1_0;
        // Any protocol other than HTTP_1_0 prints as HTTP/1.1. Example: count 404 with state "Not
        // Found" renders "HTTP/1.1 404 Not Found".
        if (protocol == http10) {
            stringBuilder.append("HTTP/1.0");
        } else {
            stringBuilder.append("HTTP/1.1");
        }
        stringBuilder.append(' ');
        stringBuilder.append(this.count);
        stringBuilder.append(' ');
        stringBuilder.append((String) this.state);
        return stringBuilder.toString();
    }

    /**
     * Kind 2 pair builder: two slots per expected pair, filled by put and read by buildMap.
     */
    public MuxerWrapper(int capacity) {
        this((byte) 2);

        this.data = new Object[capacity << 1];
        this.count = 0;
    }

    /**
     * Kind 6 assigns a key to every index of the range from density.first to density.last, clipped
     * to the interval list's size. state holds the keys by index minus first and count holds
     * first; data maps each key back to its index.
     */
    public MuxerWrapper(Density density, NetworkUtil networkUtil) {
        this((byte) 6);

        MuxerWrapper intervals = networkUtil.intervals();
        int first = density.first;
        if (first < 0) {
            Check.requireError("negative nearestRange.first");
        }
        int last = Math.min(density.last, intervals.count - 1);
        // An empty or fully clipped range gives the shared empty map and no keys.
        if (last < first) {
            KeyIndexMap empty = KeyIndexMaps.EMPTY;
            empty.getClass();
            this.data = empty;
            this.state = new Object[0];
            this.count = 0;
            return;
        }
        int size = last - first + 1;
        this.state = new Object[size];
        this.count = first;
        KeyIndexMap keyIndexMap = new KeyIndexMap(size);
        NodeStack w = (NodeStack) intervals.data;
        if (first < 0 || first >= intervals.count) Check.indexError("Index " + first + ", size " + intervals.count);
        if (last < 0 || last >= intervals.count) Check.indexError("Index " + last + ", size " + intervals.count);
        if (last < first) Check.argumentError("toIndex (" + last + ") should be not smaller than " + "fromIndex (" + first + ")");
        int position = FloatMath.findIndex(first, w);
        // Starts from the interval containing first; because intervals are contiguous, adding each
        // size steps to the next one's start.
        int intervalStart = ((IndexInterval) w.items[position]).start;
        while (intervalStart <= last) {
            IndexInterval interval = (IndexInterval) w.items[position];
            ActionFunction keyFactory = interval.value.getKey();
            int start = interval.start;
            // Clips the interval to the range. Example: intervals 0..4 and 5..9 with range 3..6
            // give indexes 3..4 from the first and 5..6 from the second.
            int index = Math.max(first, start);
            int end = Math.min(last, interval.size + start - 1);
            if (index <= end) {
                do {
                    Object key;
                    // The key factory receives the offset inside the interval; without a factory,
                    // or when it yields null, the key falls back to DefaultKey of the absolute
                    // index.
                    if (keyFactory == null || (key = keyFactory.apply(index - start)) == null) {
                        key = new DefaultKey(index);
                    }
                    keyIndexMap.put(index, key);
                    ((Object[]) this.state)[index - this.count] = key;
                    if (index == end) break;
                    ++index;
                } while (true);
            }
            intervalStart += interval.size;
            ++position;
        }
        // Installed only after every key is placed.
        this.data = keyIndexMap;
    }
}
