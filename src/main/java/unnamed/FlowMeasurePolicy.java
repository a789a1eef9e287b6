/*
 * Measures every child with the same constraints and reports a layout as large as its largest
 * counted child. A child's parent data can mark it as a size driver or as ignored in size. A
 * lookahead pass takes its size from the last size-driver child and stores its results in the
 * last* fields. A normal pass takes the maximum width and height of the counted children,
 * publishes that size to state.size, and stores its results in placeables, width and height. Each
 * intrinsic method returns the largest matching intrinsic among the children, or 0 for an empty
 * list.
 */
package unnamed;

import java.util.List;

public final class FlowMeasurePolicy implements RowScope {
  /**
   * Receives the size of every normal (non-lookahead) pass, packed as width in the high 32 bits
   * and height in the low 32 bits.
   */
  public SizeHolder state;
  /**
   * Results of the latest lookahead pass. placeables, width and height hold the normal pass's
   * counterparts. lastLayout and layout are passed to scope.layout unchanged and are not assigned
   * in this class.
   */
  public PlaceableItem[] lastPlaceables;
  public int lastWidth;
  public int lastHeight;
  public PlacementBlock lastLayout;
  public PlaceableItem[] placeables;
  public int width;
  public int height;
  public PlacementBlock layout;

  @Override
  public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
    Integer num = null;
    if (list.isEmpty()) {
      num = null;
    } else {
      num = ((MeasurableItem) list.get(0)).minIntrinsicWidth(i);
      int size = list.size() - 1;
      // The loop starts at index 1 because element 0 already seeded num. A one-child list skips
      // the loop entirely.
      if (1 <= size) {
        int i2 = 1;
        while (true) {
          Integer valueOf = ((MeasurableItem) list.get(i2)).minIntrinsicWidth(i);
          if (((Comparable) valueOf).compareTo(num) > 0) {
            num = valueOf;
          }
          if (i2 == size) {
            break;
          }
          i2++;
        }
      }
    }
    return num != null ? num.intValue() : 0;
  }

  /**
   * Follows the same max-over-children scheme as minIntrinsicWidth, using each child's
   * maxIntrinsicWidth.
   */
  @Override
  public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
    Integer num = null;
    if (list.isEmpty()) {
      num = null;
    } else {
      num = ((MeasurableItem) list.get(0)).maxIntrinsicWidth(i);
      int size = list.size() - 1;
      if (1 <= size) {
        int i2 = 1;
        while (true) {
          Integer valueOf = ((MeasurableItem) list.get(i2)).maxIntrinsicWidth(i);
          if (((Comparable) valueOf).compareTo(num) > 0) {
            num = valueOf;
          }
          if (i2 == size) {
            break;
          }
          i2++;
        }
      }
    }
    return num != null ? num.intValue() : 0;
  }

  @Override
  public final LayoutResult measure(MeasureContext scope, List list, long j) {
    SizeHolder state = this.state;
    // Indexed like list, so measured[i] always belongs to child i. A slot stays null until that
    // child is measured.
    PlaceableItem[] measured = new PlaceableItem[list.size()];
    int size = list.size();
    long j2 = 0;
    for (int i = 0; i < size; i++) {
      MeasurableItem measurable = (MeasurableItem) list.get(i);
      Object m = measurable.getParentData();
      ChildData childData = m instanceof ChildData ? (ChildData) m : null;
      // The first pass measures only size-driver children, so they are measured before the others.
      // j2 keeps the packed size of the last driver found. With no driver it stays 0, which makes
      // a lookahead layout 0x0.
      if (childData != null && ((Boolean) childData.sizeDriver.getValue()).booleanValue()) {
        PlaceableItem placeable = measurable.measure(j);
        // For example, a 120x48 placeable packs to (120L << 32) | 48.
        j2 = (placeable.height & 4294967295L) | (((long) placeable.width) << 32);
        measured[i] = placeable;
      }
    }
    int size2 = list.size();
    // The second pass measures each child the first pass skipped. Afterwards every slot is filled
    // and no child has been measured twice.
    for (int i2 = 0; i2 < size2; i2++) {
      MeasurableItem measurable2 = (MeasurableItem) list.get(i2);
      if (measured[i2] == null) {
        measured[i2] = measurable2.measure(j);
      }
    }
    CacheEntry cacheEntry;
    // Lookahead unpacks j2 directly. A driver measured at 120x48 gives a 120x48 layout, whatever
    // size the other children are.
    if (scope.isLookingAhead()) {
      Integer valueOf = Integer.valueOf((int) (j2 >> 32));
      Integer valueOf2 = Integer.valueOf((int) (j2 & 4294967295L));
      cacheEntry = new CacheEntry(valueOf, valueOf2);
    } else {
      PlaceableItem[] measured2 = measured;
      int i3 = 0;
      int i4 = 0;
      int length = measured2.length;
      for (int i5 = 0; i5 < length; i5++) {
        PlaceableItem placeable = measured2[i5];
        if (placeable != null) {
          Object m2 = ((MeasurableItem) list.get(i5)).getParentData();
          ChildData childData2 = m2 instanceof ChildData ? (ChildData) m2 : null;
          // Children with no ChildData count toward the size. Children flagged ignoredInSize are
          // still measured and placed but never enlarge it. For example, counted sizes 80x30 and
          // 50x60 give 80x60.
          if (childData2 == null || !((Boolean) childData2.ignoredInSize.getValue()).booleanValue()) {
            if (placeable.width > i3) {
              i3 = placeable.width;
            }
            if (placeable.height > i4) {
              i4 = placeable.height;
            }
          }
        }
      }
      Integer valueOf4 = Integer.valueOf(i3);
      Integer valueOf5 = Integer.valueOf(i4);
      cacheEntry = new CacheEntry(valueOf4, valueOf5);
    }
    int intValue = ((Number) cacheEntry.first).intValue();
    int intValue2 = ((Number) cacheEntry.second).intValue();
    EmptyMap map = EmptyMap.INSTANCE;
    // Each pass writes only its own set of fields, so a lookahead result never overwrites the
    // placeables and size stored by the normal pass, and the reverse also holds.
    if (scope.isLookingAhead()) {
      this.lastPlaceables = measured;
      this.lastWidth = intValue;
      this.lastHeight = intValue2;
      return scope.layout(intValue, intValue2, map, this.lastLayout);
    } else {
      // Only the normal pass publishes its size to state, re-packed as width << 32 | height.
      state.size.setValue(TextRange.box((((long) intValue) << 32) | (intValue2 & 4294967295L)));
      this.placeables = measured;
      this.width = intValue;
      this.height = intValue2;
      return scope.layout(intValue, intValue2, map, this.layout);
    }
  }

  /**
   * Follows the same max-over-children scheme as minIntrinsicWidth, using each child's
   * minIntrinsicHeight for the given width.
   */
  @Override
  public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
    Integer num = null;
    if (list.isEmpty()) {
      num = null;
    } else {
      num = ((MeasurableItem) list.get(0)).minIntrinsicHeight(i);
      int size = list.size() - 1;
      if (1 <= size) {
        int i2 = 1;
        while (true) {
          Integer valueOf = ((MeasurableItem) list.get(i2)).minIntrinsicHeight(i);
          if (((Comparable) valueOf).compareTo(num) > 0) {
            num = valueOf;
          }
          if (i2 == size) {
            break;
          }
          i2++;
        }
      }
    }
    return num != null ? num.intValue() : 0;
  }

  /**
   * Follows the same max-over-children scheme as minIntrinsicWidth, using each child's
   * maxIntrinsicHeight.
   */
  @Override
  public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
    Integer num = null;
    if (list.isEmpty()) {
      num = null;
    } else {
      num = ((MeasurableItem) list.get(0)).maxIntrinsicHeight(i);
      int size = list.size() - 1;
      if (1 <= size) {
        int i2 = 1;
        while (true) {
          Integer valueOf = ((MeasurableItem) list.get(i2)).maxIntrinsicHeight(i);
          if (((Comparable) valueOf).compareTo(num) > 0) {
            num = valueOf;
          }
          if (i2 == size) {
            break;
          }
          i2++;
        }
      }
    }
    return num != null ? num.intValue() : 0;
  }
}
