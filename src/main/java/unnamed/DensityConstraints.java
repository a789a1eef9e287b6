/*
 * Pairs packed layout constraints with a density and reports the maximum width and height in
 * pixels. A dimension without a bound reports positive infinity. Equality and hashing cover both
 * fields.
 */
package unnamed;

public final class DensityConstraints {
   public long constraints;
   public Density density;

   public final float getMaxWidth() {
      DensityScope scope = this.density;
      long packed = this.constraints;
      return Constraints.hasBoundedWidth(packed) ? scope.toPx(Constraints.maxWidth(packed)) : Float.POSITIVE_INFINITY;
   }

   public final float getMaxHeight() {
      DensityScope scope = this.density;
      long packed = this.constraints;
      return Constraints.hasBoundedHeight(packed) ? scope.toPx(Constraints.maxHeight(packed)) : Float.POSITIVE_INFINITY;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is equal at once; another type, a different density or unequal
      // constraints jump past the return and yield false.
      label47: {
         if (this != other) {
            if (!(other instanceof DensityConstraints)) {
               break label47;
            }

            DensityConstraints that = (DensityConstraints) other;
            if (!StringUtils.equal(this.density, that.density) || !Constraints.equalConstraints(this.constraints, that.constraints)) {
               break label47;
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Dereferences density, so calling this with a null density throws.
      return Long.hashCode(this.constraints) + this.density.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + Constraints.describe(this.constraints) + ")";
   }
}
