/*
 * Stores two ints in one long and offers static arithmetic, equality and formatting on the raw
 * long; the instance methods delegate to them.
 */
package unnamed;

import java.lang.invoke.VarHandle;

// Two ints packed into a long: the first in the high 32 bits, the second in the low 32 bits.
public final class PackedIntPair {
  public long packed;

  public static final PackedIntPair of(long packedValue) {
    PackedIntPair instance = new PackedIntPair();
    instance.packed = packedValue;
    VarHandle.storeStoreFence();
    return instance;
  }

  public static final boolean equalsPacked(long packedProp, long other) {
    // Comparing the whole long is equivalent to comparing both halves.
    return packedProp == other;
  }

  public static final long subtractPacked(long packedProp, long b) {
    // Halves are subtracted separately and wrap independently, so a low-half underflow never
    // borrows from the high half.
    int hi = (int) (packedProp >> 32);
    int otherHi = (int) (b >> 32);
    int resultHi = hi - otherHi;

    int lo = (int) (packedProp & 0xFFFFFFFFL);
    int otherLo = (int) (b & 0xFFFFFFFFL);
    int resultLo = lo - otherLo;

    // The mask stops a negative low result from sign-extending over the high half: (1, 0) minus
    // (0, 1) gives (1, -1), not (0, -1).
    long result = (((long) resultHi) << 32) | (((long) resultLo) & 0xFFFFFFFFL);
    return result;
  }

  /**
   * For example (1, 2) plus (3, 4) gives (4, 6); each half wraps on int overflow without carrying.
   */
  public static final long addPacked(long packedProp, long other) {
    int hi = (int) (packedProp >> 32);
    int otherHi = (int) (other >> 32);
    int resultHi = hi + otherHi;

    int lo = (int) (packedProp & 0xFFFFFFFFL);
    int otherLo = (int) (other & 0xFFFFFFFFL);
    int resultLo = lo + otherLo;

    long result = (((long) resultHi) << 32) | (((long) resultLo) & 0xFFFFFFFFL);
    return result;
  }

  public static String formatPacked(long packedProp) {
    int hi = (int) (packedProp >> 32);
    int lo = (int) (packedProp & 0xFFFFFFFFL);
    // Produces text such as "(4, 6)".
    return TextJoiner.join("(", hi, ", ", lo, ")");
  }

  @Override
  public boolean equals(Object obj) {
    long selfPacked = this.packed;
    if (obj instanceof PackedIntPair) {
      long otherPacked = ((PackedIntPair) obj).packed;
      return selfPacked == otherPacked;
    }
    return false;
  }

  @Override
  public int hashCode() {
    long packedVal = this.packed;
    return Long.hashCode(packedVal);
  }

  @Override
  public String toString() {
    long packedVal = this.packed;
    return formatPacked(packedVal);
  }
}
