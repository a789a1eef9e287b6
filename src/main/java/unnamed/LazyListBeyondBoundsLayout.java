/*
 * Acts as a layout node that measures its child with the incoming constraints and reports the
 * child's own size. It also answers whether a lazy list may lay out items past its visible bounds
 * in a given direction. Direction codes 5 and 6 are refused for a horizontal list, while 3 and 4
 * are refused for a vertical one and are resolved against the layout direction.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class LazyListBeyondBoundsLayout extends Node implements MeasuringNode {
  public static final EmptyBoundsInfo DEFAULT_LAYOUT_INFO = new EmptyBoundsInfo();
  public ScrollPosition scrollState;
  public ItemCountSource itemProvider;
  public Axis orientation;

  @Override
  public final LayoutResult measure(MeasureContext context, MeasurableItem measurable, long j) {
    PlaceableItem placeable = measurable.measure(j);
    int width = placeable.width;
    int height = placeable.height;
    // The placement lambda captures the placeable. The store-store fence makes that write visible
    // before the lambda is handed to context.layout.
    LayoutLambda placement = new LayoutLambda((byte) 8);
    placement.captured = placeable;
    VarHandle.storeStoreFence();
    return context.layout(width, height, EmptyMap.INSTANCE, placement);
  }

  /**
   * Direction codes 1 and 2 are accepted for either orientation, and codes that cross the list's
   * orientation give false. If isBackwardDirection is true, extension needs interval.end below the
   * last item index; otherwise it needs interval.start above 0. For example, with 10 items and
   * interval 3..9 the backward-flagged side gives false (9 is not below 9) and the other side
   * gives true.
   */
  public final boolean canExtendBeyondBounds(BoundsInterval interval, int i) {
    boolean z = false;
    if (i != 5 && i != 6) {
      if (i == 3 || i == 4) {
        if (this.orientation == Axis.Vertical) {
          return false;
        }
      } else {
        if (i != 1 && i != 2) {
          // Codes outside 1–6 are sent to Check2.fail.
          Check2.fail("Lazy list does not support beyond bounds layout for the specified direction");
          return false;
        }
      }
    } else if (this.orientation == Axis.Horizontal) {
      return false;
    }
    if (isBackwardDirection(i) ? interval.end < this.itemProvider.getItemCount() - 1 : interval.start > 0) {
      z = true;
    }
    return z;
  }

  /**
   * Codes 2 and 6 are always flagged backward and 1 and 5 never are. Code 3 is backward only for
   * layoutDirection ordinal 1 and code 4 only for ordinal 0, so 3 and 4 swap roles when the layout
   * direction flips.
   */
  public final boolean isBackwardDirection(int i) {
    if (i == 1) {
      return false;
    }
    if (i == 2) {
      return true;
    }
    if (i == 5) {
      return false;
    }
    if (i == 6) {
      return true;
    }
    if (i == 3) {
      int ordinal = NodeAccess.requireLayoutNode(this).layoutDirection.ordinal();
      if (ordinal == 0) {
        return false;
      }
      if (ordinal == 1) {
        return true;
      }
      Colors.unreachable();
    } else if (i == 4) {
      int ordinal2 = NodeAccess.requireLayoutNode(this).layoutDirection.ordinal();
      if (ordinal2 == 0) {
        return true;
      }
      if (ordinal2 == 1) {
        return false;
      }
      Colors.unreachable();
    } else {
      Check2.fail("Lazy list does not support beyond bounds layout for the specified direction");
    }
    return false;
  }
}
