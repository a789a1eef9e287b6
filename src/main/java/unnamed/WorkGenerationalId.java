/*
 * Value object pairing a workSpecId with a generation number; two ids are equal only when both
 * parts match, and toString prints both.
 */
package unnamed;

public final class WorkGenerationalId {
  public final int generation;

  public final String workSpecId;

  public WorkGenerationalId(final String workSpecId, final int generation) {
    super();
    this.workSpecId = workSpecId;
    this.generation = generation;
  }

  @Override
  public final boolean equals(final Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof WorkGenerationalId)) {
      return false;
    }
    final WorkGenerationalId other = (WorkGenerationalId) that;
    if (!ObjectsUtil.areEqual(this.workSpecId, other.workSpecId)) {
      return false;
    }
    if (this.generation != other.generation) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Computes workSpecId.hashCode() * 31 + generation, so workSpecId must be non-null here; ("a",
    // 2) gives 97 * 31 + 2 = 3009.
    return Integer.hashCode(this.generation) + this.workSpecId.hashCode() * 31;
  }

  @Override
  public final String toString() {
    String str = "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    return str;
  }
}
