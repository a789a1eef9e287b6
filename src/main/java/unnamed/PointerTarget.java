/*
 * Records per-anchor float values in a TargetList stored on its owner, and keeps a separate set of
 * anchors that differ from its own anchor. getOpacity and getScale simply forward to the owner.
 * addTarget creates the owner's list on first use, appends or updates one entry, then may record
 * the anchor in extras.
 */
package unnamed;

import java.util.Arrays;

public final class PointerTarget implements ScreenMetrics {
    public final TargetOwner owner;
    public AnchorSet extras;
    public boolean dirty;
    public final Anchor anchor;
    public long minDelay;
    public long elapsed;

    public PointerTarget(TargetOwner owner, Anchor anchor) {
        this.owner = owner;
        this.anchor = anchor;
        this.minDelay = (long) 9223372034707292159L;
        this.elapsed = 0L;
    }

    @Override
    public final float getOpacity() {
        return this.owner.getOpacity();
    }

    @Override
    public final float getScale() {
        return this.owner.getScale();
    }

    /**
     * The TargetList lives on the owner, so every PointerTarget with the same owner writes to one
     * list. Entries sit in three parallel arrays indexed alike, and tag counts the used slots.
     */
    public final void addTarget(Anchor anchor, float f) {
        TargetOwner owner = this.owner;
        TargetList targetList = owner.targets;
        if (targetList == null) {
            targetList = new TargetList();
            owner.targets = targetList;
        }
        int indexOf = ArrayUtilsKt.indexOf((Anchor[]) targetList.anchors, anchor);
        if (indexOf < 0) {
            int i = targetList.tag;
            Anchor[] anchors = (Anchor[]) targetList.anchors;
            // Grow the parallel arrays when they are full.
            if (i == anchors.length) {
                // Capacity doubles. With tag 4 and arrays of length 4, all three arrays grow to 8,
                // the new entry lands in slot 4, and tag then becomes 5.
                int i2 = i << 1;
                targetList.anchors = (Anchor[]) Arrays.copyOf(anchors, i2);
                targetList.values = Arrays.copyOf((float[]) targetList.values, i2);
                targetList.flags = Arrays.copyOf((byte[]) targetList.flags, i2);
            }
            ((Anchor[]) targetList.anchors)[i] = anchor;
            ((byte[]) targetList.flags)[i] = (byte) 3;
            ((float[]) targetList.values)[i] = f;
            targetList.tag++;
        } else {
            float[] fArr = (float[]) targetList.values;
            // A new entry gets flag 3. An existing entry gets flag 1 when its value changes; when
            // the same value is set again, a flag of 2 is cleared to 0 and any other flag is left
            // alone.
            if (fArr[indexOf] == f) {
                byte[] bArr = (byte[]) targetList.flags;
                if (bArr[indexOf] == (byte) 2) {
                    bArr[indexOf] = (byte) 0;
                }
            } else {
                fArr[indexOf] = f;
                ((byte[]) targetList.flags)[indexOf] = (byte) 1;
            }
        }
        Anchor ownAnchor = this.anchor;
        // Nothing goes into extras when this target has no anchor or the anchor equals its own.
        // Otherwise the anchor is added once, and the set is created on first need.
        if (ownAnchor != null && !Equality.areEqual(anchor, ownAnchor)) {
            AnchorSet anchorSet = this.extras;
            if (anchorSet == null) {
                anchorSet = new AnchorSet(2);
                this.extras = anchorSet;
            }
            if (!anchorSet.contains(anchor)) {
                anchorSet.add(anchor);
            }
        }
    }
}
