package unnamed;

import uniffi.yo.YoList;

/**
 * A step of the friend list (AccountRecovery.applyListSnapshot), picked by kind: kind 14 marks the
 * row of key as the one being recorded to (a hold in the camera); a null key unmarks it.
 */
public final class SelectEvent implements SuspendFunction2 {
    public final byte kind;
    public String key;

    public SelectEvent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object list, Object now) {
        return ((YoList) list).recording_4PLdz1A(((ListArgs) now).data, key);
    }
}
