package unnamed;

import uniffi.yo.ProductDirection;
import uniffi.yo.ReportReason;

/** The list bar's enum switch tables: each entry's case number, in the order its switches list them. */
public abstract class vv1 {
    public static final int[] $SwitchMap$uniffi$yo$ProductDirection;
    public static final int[] $SwitchMap$uniffi$yo$ReportReason;

    static {
        int[] directions = new int[ProductDirection.values().length];
        for (ProductDirection direction : ProductDirection.values()) directions[direction.ordinal()] = direction.ordinal() + 1;
        $SwitchMap$uniffi$yo$ProductDirection = directions;
        int[] reasons = new int[ReportReason.values().length];
        for (ReportReason reason : ReportReason.values()) reasons[reason.ordinal()] = reason.ordinal() + 1;
        $SwitchMap$uniffi$yo$ReportReason = reasons;
    }
}
