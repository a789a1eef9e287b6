/*
 * Stores an immutable path step made of three x/y coordinate pairs and passes 2 to the PathStep
 * constructor. It gives the step value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class CurveTo extends PathStep {
  public final float x1;
  public final float y1;
  public final float x2;
  public final float y2;
  public final float x3;
  public final float y3;

  public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
    super(2);
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
    this.x3 = x3;
    this.y3 = y3;
  }

  /**
   * Uses Float.compare instead of ==, so NaN fields match NaN and 0.0f differs from -0.0f. This
   * stays consistent with the Float.hashCode values that hashCode folds in.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CurveTo)) {
      return false;
    }
    CurveTo that = (CurveTo) other;
    if (Float.compare(this.x1, that.x1) != 0) {
      return false;
    }
    if (Float.compare(this.y1, that.y1) != 0) {
      return false;
    }
    if (Float.compare(this.x2, that.x2) != 0) {
      return false;
    }
    if (Float.compare(this.y2, that.y2) != 0) {
      return false;
    }
    if (Float.compare(this.x3, that.x3) != 0) {
      return false;
    }
    return Float.compare(this.y3, that.y3) == 0;
  }

  @Override
  public final int hashCode() {
    // Folds the six fields in declaration order: it seeds with x1's hash times 31, combines y1
    // through x3, and adds y3's hash last. Two steps with the same numbers in different slots
    // therefore usually hash differently.
    int result = Float.hashCode(this.x1) * 31;
    result = HashUtil.combine(this.y1, result, 31);
    result = HashUtil.combine(this.x2, result, 31);
    result = HashUtil.combine(this.y2, result, 31);
    result = HashUtil.combine(this.x3, result, 31);
    return Float.hashCode(this.y3) + result;
  }

  @Override
  public final String toString() {
    float x1 = this.x1;
    float y1 = this.y1;
    float x2 = this.x2;
    float y2 = this.y2;
    float x3 = this.x3;
    float y3 = this.y3;
    // startBuilder writes the first two labelled values. The remaining four are appended by hand
    // in the same name=value form, and the text closes with a parenthesis.
    StringBuilder sb = PathFactory.startBuilder("CurveTo(x1=", x1, ", y1=", y1, ", x2=");
    sb.append(x2).append(", ").append("y2=").append(y2)
      .append(", ").append("x3=").append(x3).append(", ")
      .append("y3=").append(y3).append(")");
    return sb.toString();
  }
}
