/*
 * Computes matrices that map a camera's cropped buffer onto a preview surface. The fields describe
 * the stream: crop rect, source size, sensor rotation, lens facing, mirroring and scale type.
 * isConfigured gates every computation. getSurfaceMatrix maps the crop rect onto a shader rect on
 * the target surface, and updateTransform inverts the sensor-to-surface chain and normalizes it to
 * the target rect in shaderToView. getPreviewRect and getPreviewToSensorMatrix build on the same
 * state.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class PreviewTransform {

    public boolean isFrontCamera;
    public ScaleType scaleType;
    public boolean hasMirroring;
    public Rect cropRect;
    public Size sourceSize;
    public int sensorRotation;
    public int lensFacing;
    public Matrix sensorToBufferMatrix;
    /** The latest updateTransform's result: shader coordinates to the target's unit square. */
    public Matrix shaderToView;

    public boolean isConfigured() {
        Rect crop = this.cropRect;
        Size source = this.sourceSize;
        // Not configured when the camera is front-facing and lensFacing is -1, or when the crop
        // rect or source size is unset.
        boolean frontCheck = this.isFrontCamera && this.lensFacing == -1 ? false : true;
        return crop != null && source != null && frontCheck;
    }

    public void updateTransform(Size previewSize, int displayRotation, Rect targetRect) {
        // When not configured, shaderToView keeps its previous value.
        if (!this.isConfigured()) {
            return;
        }
        Matrix shaderToView = new Matrix();

        Matrix sensorToSurface;
        if (!this.isConfigured()) {
            sensorToSurface = null;
        } else {
            Matrix forward = new Matrix(this.sensorToBufferMatrix);
            // postConcat applies the surface matrix after the sensor-to-buffer matrix, so points
            // go from sensor to buffer and then to surface.
            forward.postConcat(this.getSurfaceMatrix(displayRotation, previewSize));
            sensorToSurface = forward;
        }
        sensorToSurface.invert(shaderToView);

        Matrix ndcToView = new Matrix();
        RectF ndcRect = new RectF(0.0f, 0.0f, targetRect.width(), targetRect.height());
        // With FILL, each axis scales on its own: a 1080x1920 target divides x by 1080 and y by
        // 1920.
        ndcToView.setRectToRect(ndcRect, new RectF(0.0f, 0.0f, 1.0f, 1.0f), Matrix.ScaleToFit.FILL);
        // The normalization is appended last, after the inverted sensor-to-surface matrix.
        shaderToView.postConcat(ndcToView);
        this.shaderToView = shaderToView;
    }

    public Matrix getSurfaceMatrix(int displayRotation, Size targetSize) {
        DimensionUtil.checkState((String)null, this.isConfigured());
        Size targetSurfaceSize = targetSize;
        int displayRotationCopy = displayRotation;

        RectF shaderRect;
        // When TransformUtil.fits accepts the target against the rotated crop size, the shader
        // rect is simply the whole target surface.
        if (TransformUtil.fits(targetSurfaceSize, true, this.getRotatedSize())) {
            shaderRect = new RectF(0.0F, 0.0F, (float)targetSurfaceSize.getWidth(), (float)targetSurfaceSize.getHeight());
        } else {
            RectF srcRect = new RectF(0.0F, 0.0F, (float)targetSurfaceSize.getWidth(), (float)targetSurfaceSize.getHeight());
            Size rotatedSize = this.getRotatedSize();
            RectF dstRect = new RectF(0.0F, 0.0F, (float)rotatedSize.getWidth(), (float)rotatedSize.getHeight());
            Matrix shaderToSource = new Matrix();
            ScaleType scale = this.scaleType;
            Matrix.ScaleToFit scaleToFit;
            // Ordinals 0 and 3 map to START, 1 and 4 to CENTER, and 2 and 5 to END; any other
            // value logs a warning and falls back to FILL.
            switch (scale.ordinal()) {
                case 0:
                    scaleToFit = Matrix.ScaleToFit.START;
                    break;
                case 1:
                    scaleToFit = Matrix.ScaleToFit.CENTER;
                    break;
                case 2:
                    scaleToFit = Matrix.ScaleToFit.END;
                    break;
                case 3:
                    scaleToFit = Matrix.ScaleToFit.START;
                    break;
                case 4:
                    scaleToFit = Matrix.ScaleToFit.CENTER;
                    break;
                case 5:
                    scaleToFit = Matrix.ScaleToFit.END;
                    break;
                default: {
                    DebugLog.warn("PreviewTransform", "Unexpected crop rect: " + scale);
                    scaleToFit = Matrix.ScaleToFit.FILL;
                }
            }

            // Example: a 1000x1000 target with a 2000x1000 rotated crop. Under a non-FIT type with
            // CENTER, the target maps to the crop at scale 1 with x offset 500, and the inverse
            // sends the crop to -500..1500 by 0..1000, overhanging the target. Under FIT_CENTER,
            // the crop maps into the target at scale 0.5, giving 0..1000 by 250..750.
            if (scale != ScaleType.FIT_CENTER && scale != ScaleType.FIT_START && scale != ScaleType.FIT_END) {
                shaderToSource.setRectToRect(srcRect, dstRect, scaleToFit);
                shaderToSource.invert(shaderToSource);
            } else {
                shaderToSource.setRectToRect(dstRect, srcRect, scaleToFit);
            }

            // mapRect overwrites dstRect in place with its mapped bounds.
            shaderToSource.mapRect(dstRect);
            if (displayRotationCopy == 1) {
                // mirror horizontally around the surface centre
                float center = (float)targetSurfaceSize.getWidth() / 2.0f;
                float mirrorOrigin = center + center;
                // With width 1000, a rect spanning 0..800 becomes 200..1000.
                shaderRect = new RectF(mirrorOrigin - dstRect.right, dstRect.top, mirrorOrigin - dstRect.left, dstRect.bottom);
            } else {
                shaderRect = dstRect;
            }
        }

        // Maps the crop rect onto the shader rect, applying sensorRotation.
        Matrix cropToShader = TransformUtil.computeMatrix(new RectF(this.cropRect), shaderRect, this.sensorRotation, false);
        // Mirroring needs both flags. It flips y when TransformUtil.isRotated reports the sensor
        // rotation and x otherwise, always about the crop centre.
        if (this.hasMirroring && this.isFrontCamera) {
            boolean upsidedown = TransformUtil.isRotated(this.sensorRotation);
            if (upsidedown) {
                cropToShader.preScale(1.0f, -1.0f, (float)this.cropRect.centerX(), (float)this.cropRect.centerY());
            } else {
                cropToShader.preScale(-1.0f, 1.0f, (float)this.cropRect.centerX(), (float)this.cropRect.centerY());
            }
        }
        return cropToShader;
    }

    public Size getRotatedSize() {
        if (TransformUtil.isRotated(this.sensorRotation)) {
            // A rotated 1920x1080 crop yields 1080x1920.
            return new Size(this.cropRect.height(), this.cropRect.width());
        }
        return new Size(this.cropRect.width(), this.cropRect.height());
    }

    public RectF getPreviewRect(int displayRotation, Size targetSize) {
        DimensionUtil.checkState((String)null, this.isConfigured());
        Matrix matrix = this.getSurfaceMatrix(displayRotation, targetSize);
        // This maps the full source bounds, not only the crop rect, so the result can extend past
        // the shader rect.
        RectF result = new RectF(0.0F, 0.0F, (float)this.sourceSize.getWidth(), (float)this.sourceSize.getHeight());
        matrix.mapRect(result);
        return result;
    }

    public Matrix getPreviewToSensorMatrix() {
        DimensionUtil.checkState((String)null, this.isConfigured());
        RectF cropped = new RectF(0.0F, 0.0F, (float)this.sourceSize.getWidth(), (float)this.sourceSize.getHeight());
        int rotation;
        if (!this.isFrontCamera) {
            rotation = this.sensorRotation;
        } else {
            // For the front camera, the negated rotationDegrees of lensFacing replaces
            // sensorRotation.
            rotation = -ObjectsUtil.rotationDegrees(this.lensFacing);
        }
        return TransformUtil.computeMatrix(cropped, cropped, rotation, false);
    }
}
