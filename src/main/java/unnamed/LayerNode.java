/*
 * Keeps a drawable layer's size, pivot and transform in step with its host view and schedules
 * redraws. Mutators such as setSize call invalidate, which asks the view to redraw and registers
 * the node in the view's layer set through setRegistered. draw later applies any pixel pivot,
 * draws the layer and unregisters, so each burst of changes leads to one pending draw. getMatrix
 * rebuilds the 4x4 transform from the layer's transform only when isMatrixDirty is set.
 * getInverseMatrix caches its result in a separate array and recomputes it only when
 * isInverseDirty is set.
 */
package unnamed;

import android.view.ViewParent;

public final class LayerNode implements DrawTarget {
   public LayerImpl layer;
   public long size;
   public long pivot;
   public int compositingStrategy;
   public PaintHolder paint;
   public OutlineHolder outline;
   public DensityScope density;
   public ViewHost view;
   public ConversationEvent drawScope;
   public boolean isClipped;
   public Shape shape;
   public Array layerOrigin;
   public CanvasHolder canvasHolder;
   /**
    * True from invalidate until draw; while it is set, further invalidate calls do nothing.
    */
   public boolean isRegistered;
   public boolean isReleased;
   /**
    * Read without a null check by getMatrix and written in place, with the translation in cells 12
    * to 14.
    */
   public float[] matrix;
   /**
    * Created as identity on first use by getInverseMatrix; a NaN first cell marks a cached result
    * that has no inverse.
    */
   public float[] inverseMatrix;
   public boolean isMatrixDirty;
   public boolean isInverseDirty;
   public boolean isInvertible;
   public LayerOwner owner;

   public final float[] getInverseMatrix() {
      // The first call allocates an identity array, and later calls reuse it in place.
      float[] inverse = this.inverseMatrix;
      if (inverse == null) {
         inverse = MatrixFactory.identity();
         this.inverseMatrix = inverse;
      }

      // A clean cache is reused, and the NaN marker from a failed inversion is turned into null.
      if (!this.isInverseDirty) {
         return Float.isNaN(inverse[0]) ? null : inverse;
      } else {
         // Cleared before getMatrix runs, so the work below happens once per invalidation;
         // getMatrix may itself refresh isInvertible.
         this.isInverseDirty = false;
         float[] matrix = this.getMatrix();
         // When the check in getMatrix passed, the forward matrix itself is returned and inverse
         // is not written.
         if (this.isInvertible) {
            return matrix;
         } else if (!MatrixMath.invertInto(matrix, inverse)) {
            // NaN in the first cell marks a matrix without an inverse
            inverse[0] = Float.NaN;
            return null;
         } else {
            return inverse;
         }
      }
   }

   public final float[] getMatrix() {
      boolean dirty = this.isMatrixDirty;
      float[] matrix = this.matrix;
      // Recomputed only after isMatrixDirty is set; otherwise the previous contents are returned
      // unchanged.
      if (dirty) {
         LayerImpl layer = this.layer;
         // transformOrigin packs x into the high 32 bits and y into the low 32 bits as float bits.
         // The mask clears both sign bits, so a marker with negative signs compares equal too.
         long origin = layer.transformOrigin;
         // an unspecified origin is derived from the size
         if ((0x7fffffff7fffffffL & origin) == 9205357640488583168L) {
            origin = Array.ofSize(PackedSizes.toPacked(size));
         }
         float originX = Float.intBitsToFloat((int) (origin >> 32));
         float originY = Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL));
         Transform tx = layer.transform;
         float pivotX = tx.pivotX;         // translate x
         float pivotY = tx.pivotY;         // translate y
         float scaleX = tx.scaleX;         // scale x
         float scaleY = tx.scaleY;         // scale y

         // rotation around x, always zero here
         float sinX = (float) Math.sin(0.0);
         // With all three angles zero, every sine is 0 and every cosine is 1, so the terms below
         // reduce to scaleX, scaleY and 1 on the diagonal and the translation passes straight
         // through.
         float cosX = (float) Math.cos(0.0);
         float negSinX = -sinX;
         float translatedY = pivotY * cosX - 0.0F * sinX;
         float rotatedZ = 0.0F * cosX + pivotY * sinX;

         // rotation around y, always zero here
         float sinY = (float) Math.sin(0.0);
         float cosY = (float) Math.cos(0.0);
         float negSinY = -sinY;
         float sinXsinY = sinX * sinY;
         float sinXcosY = sinX * cosY;
         float cosXsinY = cosX * sinY;
         float cosXcosY = cosX * cosY;
         float translatedX = rotatedZ * sinY + pivotX * cosY;
         float translatedZ = rotatedZ * cosY + -pivotX * sinY;

         // rotation around z, always zero here
         float sinZ = (float) Math.sin(0.0);
         float cosZ = (float) Math.cos(0.0);
         float negSinZ = -sinZ;
         float scaleXx = (sinXsinY * sinZ + cosY * cosZ) * scaleX;
         float scaleXy = sinZ * cosX * scaleX;
         float scaleXz = (sinZ * sinXcosY + cosZ * negSinY) * scaleX;
         float scaleYx = (cosZ * sinXsinY + negSinZ * cosY) * scaleY;
         float scaleYy = cosX * cosZ * scaleY;
         float scaleYz = (cosZ * sinXcosY + negSinZ * negSinY) * scaleY;
         float axisZx = cosXsinY * 1.0F;
         float axisZy = negSinX * 1.0F;
         float axisZz = cosXcosY * 1.0F;
         // Arrays shorter than 16 are left untouched, but the dirty flag below is still cleared.
         if (matrix.length >= 16) {
            matrix[0] = scaleXx;
            matrix[1] = scaleXy;
            matrix[2] = scaleXz;
            matrix[3] = 0.0F;
            matrix[4] = scaleYx;
            matrix[5] = scaleYy;
            matrix[6] = scaleYz;
            matrix[7] = 0.0F;
            matrix[8] = axisZx;
            matrix[9] = axisZy;
            matrix[10] = axisZz;
            matrix[11] = 0.0F;
            float trTx = -originX;
            // Scales about the origin, then adds the translation. With scaleX 2, origin x 10 and
            // translate x 3, cell 12 is 2*-10 - 0 + 3 + 10 = -7, so x 10 maps to 2*10 - 7 = 13.
            matrix[12] = scaleXx * trTx - scaleYx * originY + translatedX + originX;
            matrix[13] = scaleXy * trTx - scaleYy * originY + translatedY + originY;
            matrix[14] = trTx * scaleXz - originY * scaleYz + translatedZ;
            matrix[15] = 1.0F;
         }

         this.isMatrixDirty = false;
         // Stored for getInverseMatrix, which returns the forward matrix whenever this is true.
         this.isInvertible = NetworkUtils.isValid(matrix);
      }

      return matrix;
   }

   public final void invalidate() {
      // A node that is already queued or released never triggers another host redraw.
      if (!this.isRegistered && !this.isReleased) {
         ViewHost host = this.view;
         host.invalidate();
         this.setRegistered(true);
      }
   }

   public final void updateOrigin(long position) {
      boolean debug = ViewHost.isDebug();
      ViewHost host = this.view;
      if (debug) {
         host.setDebugOffset(-4f);
      }

      LayerImpl layer = this.layer;
      // Only a changed packed position is pushed to the layer; the parent below is notified either
      // way.
      if (!PackedIntPair.equalsPacked(layer.layerPosition, position)) {
         layer.layerPosition = position;
         layer.updateOrigin(position, layer.layerSize);
      }

      ViewParent parent = host.getParent();
      if (parent != null) {
         parent.onDescendantInvalidated(host, host);
      }
   }

   public final void setSize(long newSize) {
      // An unchanged size skips both the write and the redraw request.
      if (!SizeUtils.equal(newSize, this.size)) {
         if (ViewHost.isDebug()) {
            view.setDebugOffset(-4f);
         }

         this.size = newSize;
         this.invalidate();
      }
   }

   public final void setRegistered(boolean registered) {
      if (registered != this.isRegistered) {
         this.isRegistered = registered;
         ViewHost viewHost = this.view;
         LayerSet layers = viewHost.layers;
         // While the host is batching, additions go to a separate deferred set created on first
         // need, and removals are not applied to either set.
         boolean batching = viewHost.isBatching;
         if (registered) {
            if (!batching) {
               layers.add(this);
               return;
            }

            LayerSet deferred = viewHost.deferredLayers;
            if (deferred == null) {
               deferred = new LayerSet();
               viewHost.deferredLayers = deferred;
            }

            deferred.add(this);
         } else {
            if (!batching) {
               layers.remove(this);
               // Outside batching, removal also drops any earlier deferred entry, so the node ends
               // up in neither set.
               LayerSet deferred = viewHost.deferredLayers;
               if (deferred != null) {
                  deferred.remove(this);
               }
            }
         }
      }
   }

   public final void draw() {
      ViewHost.isDebug();

      if (this.isRegistered) {
         // The pixel pivot is recomputed only when the fractional pivot isn't the center and the
         // layer's size differs from this node's. Size packs width and height as ints and pivot
         // packs fractions as floats, so size 200x100 with pivot 0.25,0.5 gives 50,50.
         if (!OffsetUtils.equal(this.pivot, ListFilters.offset(0.5F, 0.5F)) && !SizeUtils.equal(this.layer.layerSize, this.size)) {
            long currentSize = this.size;
            float pivotPx = (int) (currentSize >> 32) * Float.intBitsToFloat((int) (this.pivot >> 32));
            float pivotPy = (int) (currentSize & 4294967295L) * Float.intBitsToFloat((int) (this.pivot & 4294967295L));
            this.layer.setPivot((long) Float.floatToRawIntBits(pivotPx) << 32 | (long) Float.floatToRawIntBits(pivotPy) & 4294967295L);
         }

         this.layer.drawLayer(this.density, this.paint, this.size, this.shape);
         // Unregistering after the draw lets the next invalidate queue the node again.
         this.setRegistered(false);
      }
   }
}
