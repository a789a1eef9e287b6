/*
 * Holds a mutable three-component float vector for animations. Generic VectorBase code can read,
 * write, zero and create empty copies of it by index, without using the field names.
 */
package unnamed;

public final class AnimationVector3D extends VectorBase {
  public float v1;
  public float v2;
  public float v3;

  public AnimationVector3D(float v1, float v2, float v3) {
    super();
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Index 0, 1 and 2 map to v1, v2 and v3. Any other index, including a negative one, reads as 0
   * instead of throwing.
   */
  @Override
  public final float getValueAt(int index) {
    if (index == 0) {
      return this.v1;
    }
    if (index == 1) {
      return this.v2;
    }
    if (index != 2) {
      return 0.0f;
    }
    return this.v3;
  }

  @Override
  public final int getDimension() {
    return 3;
  }

  @Override
  public final VectorBase newEmptyVector() {
    return new AnimationVector3D(0.0f, 0.0f, 0.0f);
  }

  @Override
  public final void reset() {
    this.v1 = 0.0f;
    this.v2 = 0.0f;
    this.v3 = 0.0f;
  }

  /**
   * A write to an index outside 0..2 is silently dropped, matching the lenient reads in
   * getValueAt.
   */
  @Override
  public final void setValueAt(float value, int index) {
    if (index == 0) {
      this.v1 = value;
    } else if (index == 1) {
      this.v2 = value;
    } else if (index == 2) {
      this.v3 = value;
    }
  }

  /**
   * Components are compared with ==, so a vector holding a NaN component is never equal to another
   * vector, itself included.
   */
  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof AnimationVector3D) {
      AnimationVector3D other = (AnimationVector3D) obj;
      if (other.v1 == v1) {
        if (other.v2 == v2) {
          return other.v3 == v3;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeds the hash with v1's hash times 31, folds v2 in through HashUtil.combine, then adds v3's
    // hash last with no further multiply.
    int result = Float.hashCode(v1) * 31;
    result = HashUtil.combine(v2, result, 31);
    result = Float.hashCode(v3) + result;
    return result;
  }

  @Override
  public final String toString() {
    float v1 = this.v1;
    float v2 = this.v2;
    float v3 = this.v3;
    return PathFactory.startBuilder("AnimationVector3D: v1 = ", v1, ", v2 = ", v2, ", v3 = ").append(v3).toString();
  }
}
