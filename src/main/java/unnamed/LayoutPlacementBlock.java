/*
 * Places children within a measuring scope, either one child through LayoutPlacements.placeChild
 * or an array of children one at a time. The slots placeable, arrangement and parentData change
 * type with kind, so callers must fill them to match before place is called. size and
 * widthConstraint feed both paths, and both return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

/**
 * Placement callback; {@link #kind} selects placing a single child or an array of children.
 */
public final class LayoutPlacementBlock implements PlacementBlock {
    public int size;
    public int widthConstraint;
    public MeasuringScope scope;
    public Object placeable;
    public Object arrangement;
    public Object parentData;

    public final byte kind;

    public LayoutPlacementBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object place(Object target) {
        Unit unit = Unit.INSTANCE;
        byte kind = this.kind;
        switch (kind) {
            // Kind 0: a single PlaceableItem with an ArrangementSpec, placed at the offset read
            // from an OffsetHolder.
            case 0:
                LayoutPlacements.placeChild((PlacingScope) target,
                    (PlaceableItem) this.placeable, (ArrangementSpec) this.arrangement,
                    this.scope.getLayoutDirection(), this.size, this.widthConstraint,
                    ((OffsetHolder) this.parentData).offset);
                return unit;
            // Any other kind: placeable is an array and parentData is an int array of positions
            // read by index, so positions must be at least as long as the array.
            default:
                PlaceableItem[] placeables = (PlaceableItem[]) this.placeable;
                ArrangementHolder holder = (ArrangementHolder) this.arrangement;
                int[] positions = (int[]) this.parentData;
                PlacingScope placingScope = (PlacingScope) target;
                int index = 0;
                for (PlaceableItem item : placeables) {
                    int nextIndex = index + 1;
                    item.getClass();
                    Object data = item.getParentData();
                    // Parent data of any other type counts as absent, so the shared arrangement is
                    // used for that child.
                    ParentData parentData = data instanceof ParentData ? (ParentData) data : null;
                    ReadingDirection layoutDirection = this.scope.getLayoutDirection();
                    AlignmentRule alignment = parentData != null ? parentData.alignment : null;
                    // A child's own alignment wins over the shared arrangement.
                    PlacingScope.place(placingScope, item,
                        alignment != null
                            ? alignment.align(this.size, item.measuredSize, layoutDirection, item, this.widthConstraint)
                            : holder.arrangement.arrange(item.measuredSize, this.size, layoutDirection),
                        positions[index]);
                    index = nextIndex;
                }
                return unit;
        }
    }
}
