/*
 * Decides whether requested stream specs can be paired one-to-one with the registered ones by
 * trying every ordering. resolveCombination asks findStreamSpecCorrespondence for all permutations
 * of registered indices. It then returns the registered specs, placed in the requested order, for
 * the first permutation in which every requested spec fits its paired registered spec.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StreamSpecResolver {
    public final ArrayList<rt4> mStreamSpecs = new ArrayList<>();

    public final void addStreamSpec(rt4 streamSpec) {
        this.mStreamSpecs.add(streamSpec);
    }

    /**
     * Returns an empty list for empty input, and null when the sizes differ or no permutation
     * fits. All permutations are built up front, so the work grows as n!: four specs give 24
     * arrangements.
     */
    public final List<rt4> resolveCombination(ArrayList<rt4> streamSpecs) {
        if (streamSpecs.isEmpty()) {
            return new ArrayList<>();
        }
        if (streamSpecs.size() != this.mStreamSpecs.size()) {
            return null;
        }
        ArrayList<int[]> arrangements = new ArrayList<>();
        findStreamSpecCorrespondence(arrangements, this.mStreamSpecs.size(), new int[this.mStreamSpecs.size()], 0);
        List<rt4> targets = this.mStreamSpecs;
        rt4[] ordered = new rt4[streamSpecs.size()];
        for (int[] arrangement : arrangements) {
            boolean matched = true;
            for (int i = 0; i < targets.size(); i++) {
                if (arrangement[i] < streamSpecs.size()) {
                    rt4 targetStreamSpec = targets.get(i);
                    rt4 subsetStreamSpec = streamSpecs.get(arrangement[i]);
                    targetStreamSpec.getClass();
                    subsetStreamSpec.getClass();
                    boolean supported = false;
                    // A requested spec fits when its b.X is no larger than the target's and a
                    // matches. c must also be compatible: a DEFAULT target accepts any case,
                    // otherwise the requested case must be DEFAULT or equal to the target's.
                    if (subsetStreamSpec.b.X <= targetStreamSpec.b.X && subsetStreamSpec.a == targetStreamSpec.a) {
                        tq4 targetCase = targetStreamSpec.c;
                        tq4 defaultCase = tq4.DEFAULT;
                        if (targetCase != defaultCase) {
                            tq4 subsetCase = subsetStreamSpec.c;
                            if (subsetCase == defaultCase || subsetCase == targetCase) {
                                supported = true;
                            }
                        } else {
                            supported = true;
                        }
                    }
                    matched &= supported;
                    if (!matched) {
                        break;
                    }
                    // ordered is indexed by requested position, so the result lines up with the
                    // input list. A fully matched arrangement writes every slot, overwriting
                    // leftovers from rejected ones.
                    ordered[arrangement[i]] = targets.get(i);
                }
            }
            if (matched) {
                return Arrays.asList(ordered);
            }
        }
        return null;
    }

    // Collects every ordering of distinct indices below arraySize into correspondence.
    public static void findStreamSpecCorrespondence(ArrayList<int[]> correspondence, int arraySize, int[] array, int index) {
        // Cloning is required because array is reused across branches. For example, arraySize 3
        // yields six arrays, starting [0,1,2] then [0,2,1].
        if (index >= array.length) {
            correspondence.add(array.clone());
            return;
        }
        for (int i = 0; i < arraySize; i++) {
            boolean flag = true;
            // A linear scan of the slots already chosen rejects any index that was used earlier.
            for (int i2 = 0; i2 < index; i2++) {
                if (i == array[i2]) {
                    flag = false;
                }
            }
            if (flag) {
                array[index] = i;
                findStreamSpecCorrespondence(correspondence, arraySize, array, index + 1);
            }
        }
    }
}
