/*
 * Holds the best sizes, the best sizes for a stream use case and three maximum frame rates, with
 * equality, hash and text over all five fields. bestSizes must not be null, since equals and
 * hashCode call its methods directly. bestSizesForStreamUseCase may be null.
 */
package unnamed;

import java.util.List;

public final class SizesAndFpsConfigs {
    public List bestSizes;
    public List bestSizesForStreamUseCase;
    public int maxFpsForBestSizes;
    public int maxFpsForStreamUseCase;
    public int maxFpsForAllSizes;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Accepts subclasses through instanceof and compares fields in declaration order,
        // returning false at the first mismatch.
        if ((obj instanceof SizesAndFpsConfigs)) {
            SizesAndFpsConfigs other = (SizesAndFpsConfigs) obj;
            if (!bestSizes.equals(other.bestSizes)) {
            } else {
                if (!Equality.areEqual(bestSizesForStreamUseCase,
                        other.bestSizesForStreamUseCase)) {
                } else {
                    if (maxFpsForBestSizes != other.maxFpsForBestSizes) {
                    } else {
                        if (maxFpsForStreamUseCase != other.maxFpsForStreamUseCase) {
                        } else {
                            if (maxFpsForAllSizes == other.maxFpsForAllSizes) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 31 * bestSizes.hashCode();
        // A null stream-use-case list contributes 0 instead of failing.
        hashCode = 31 * (hashCode + (bestSizesForStreamUseCase == null ? 0
                : bestSizesForStreamUseCase.hashCode()));
        hashCode = DataClassSupport.hashStep(maxFpsForBestSizes, hashCode, 31);
        hashCode = DataClassSupport.hashStep(maxFpsForStreamUseCase, hashCode, 31);
        // The last frame rate is added to the running hash without a further multiply by 31.
        return Integer.hashCode(maxFpsForAllSizes) + hashCode;
    }

    @Override
    public final String toString() {
        List bestSizes = this.bestSizes;
        List bestSizesForStreamUseCase = this.bestSizesForStreamUseCase;
        int maxFpsForBestSizes = this.maxFpsForBestSizes;
        int maxFpsForStreamUseCase = this.maxFpsForStreamUseCase;
        int maxFpsForAllSizes = this.maxFpsForAllSizes;
        // The text starts with BestSizesAndMaxFpsForConfigs rather than this class's name and
        // lists the fields in declaration order, ending for example with maxFpsForAllSizes=30).
        StringBuilder stringBuilder = new StringBuilder("BestSizesAndMaxFpsForConfigs(bestSizes=");
        stringBuilder.append(bestSizes);
        stringBuilder.append(", bestSizesForStreamUseCase=");
        stringBuilder.append(bestSizesForStreamUseCase);
        stringBuilder.append(", maxFpsForBestSizes=");
        stringBuilder.append(maxFpsForBestSizes);
        stringBuilder.append(", maxFpsForStreamUseCase=");
        stringBuilder.append(maxFpsForStreamUseCase);
        stringBuilder.append(", maxFpsForAllSizes=");
        return DataClassSupport.appendLast(stringBuilder, maxFpsForAllSizes, ")");
    }
}
