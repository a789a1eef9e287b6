/*
 * Runs one of two coroutine bodies on the image at a content Uri, chosen by mode. Mode 0 decodes
 * the image, flattens any alpha, and tries HEIC encoding through a cache file. If that yields no
 * bytes it encodes JPEG instead, and it returns a ShareResult. Any other mode decodes with a
 * different header listener and returns ExportStateHelper.fromBitmap. g builds a fresh instance
 * through r and runs its t.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.UUID;

import uniffi.yo.ProductEncoding;

public final class PrepareHeicCoroutine extends at4 implements yo1 {
	public final byte mode;
	public final Context $context;
	public final Uri $uri;

	public PrepareHeicCoroutine(Context context, Uri uri, StateHolder2 continuation, byte mode) {
		super(2, continuation);
		this.mode = mode;
		$context = context;
		$uri = uri;
	}

	@Override
	public final Object g(Object p, Object arg) {
		x75 unit;
		x75 a;
		switch (mode) {
			case 0:
				a = x75.a;
				PrepareHeicCoroutine prepare = (PrepareHeicCoroutine) r((StateHolder2) arg, (cp0) p);
				return prepare.t(a);
			default:
				unit = x75.a;
				PrepareHeicCoroutine decode = (PrepareHeicCoroutine) r((StateHolder2) arg, (cp0) p);
				return decode.t(unit);
		}
	}

	@Override
	public final StateHolder2 r(StateHolder2 arg, Object p) {
		PrepareHeicCoroutine coroutine;
		byte index;
		Context context;
		Uri uri;

		index = this.mode;
		uri = this.$uri;
		context = $context;
		switch (index) {
			case 0:
				// Every run gets a new instance with the same context and uri; any mode other than
				// 0 is normalised to 1.
				coroutine = new PrepareHeicCoroutine(context, uri, arg, (byte) 0);
				break;
			default:
				coroutine = new PrepareHeicCoroutine(context, uri, arg, (byte) 1);
				break;
		}
		return coroutine;
	}

	@Override
	public final Object t(Object result) {
		try {
			Throwable error;
			Bitmap bitmap;
			ImageDecoder.Source src;
			File srcFile;
			Context context;
			byte mode;

			mode = this.mode;
			ShareResult shared;
			switch (mode) {
				case 0:
					Object coroutineSingletons = dp0.COROUTINE_SUSPENDED;
					ResultUtils.I(result);
					context = this.$context;
					src = ImageDecoder.createSource(context.getContentResolver(), this.$uri);
					src.getClass();
					bitmap = ImageDecoder.decodeBitmap(src, new DecodeHeaderListener((byte) 0));

					ProductEncoding heicPipeline = PhotoPrep.encoding;

					bitmap.getClass();
					// Blend translucent pixels by their alpha and make them opaque.
					if (bitmap.hasAlpha()) {
						// Rows are processed one at a time through one reusable buffer of width
						// ints, so only a single row is held outside the bitmap.
						int width = bitmap.getWidth();
						int pixel = bitmap.getHeight();

						int row = 0;
						int[] pixelArray = new int[width];
						while (row < pixel) {
							bitmap.getPixels(pixelArray, 0, bitmap.getWidth(), 0, row, bitmap.getWidth(), 1);
							int index = 0;
							while (index < width) {
								int color = pixelArray[index];
								// alpha is the unsigned top byte, and pixels that are already
								// fully opaque pass through unchanged.
								int alpha = color >>> 24;
								if (alpha != 255) {
									// Red goes into bits 16 to 23 and green into bits 8 to 15,
									// with the alpha byte forced to 0xff; blue is blended into
									// bits 0 to 7 next.
									int redAndOpaque = PhotoPrep.blend(alpha, color >> 16 & 0xff) << 16 | 0xff000000
											| PhotoPrep.blend(alpha, color >> 8 & 0xff) << 8;
									color = PhotoPrep.blend(alpha, color & 0xff) | redAndOpaque;
								}
								pixelArray[index] = color;
								index++;
							}
							bitmap.setPixels(pixelArray, 0, bitmap.getWidth(), 0, row, bitmap.getWidth(), 1);
							row++;
						}
						// At this point every pixel has alpha 255, so the bitmap is marked opaque.
						bitmap.setHasAlpha(false);
					}
					// A random UUID in the name keeps separate runs from writing to the same cache
					// file.
					srcFile = new File(context.getCacheDir(), "prepared-" + UUID.randomUUID() + ".heic");

					try {
						byte[] heicBytes = null;
						// Try HEIC first; any failure falls back to JPEG below.
						try {
							String outputPath = srcFile.getPath();
							int outputWidth = bitmap.getWidth();
							int outputHeight = bitmap.getHeight();
							HeifEncoderPool encoder = new HeifEncoderPool(outputWidth, outputHeight, outputPath);
							// The fractional photo quality is scaled by 100 before
							// AlignmentFactory.O; for example 0.85 gives 85.0. A result outside 0
							// to 100 goes to Check2.invalidArgument and is not stored.
							int quality = AlignmentFactory.O(PhotoPrep.encoding.getPhotoQuality() * 100.0);
							if (quality >= 0 && quality <= 100)
								encoder.freeCount = quality;
							else
								Check2.invalidArgument(Messages.with(quality, "Invalid quality: "));
							HeifEncoder heif = encoder.createEncoder();
							try {
								// Start order is: check not started, mark started, start the
								// codec, then check started. Bitmaps are accepted only in input
								// mode 2.
								heif.checkStarted(false);
								heif.started = true;
								heif.imageEncoder.codec.start();
								heif.checkStarted(true);
								byte inputMode = heif.mode;
								if (inputMode == 2) {
									// Adding the bitmap is synchronized on the encoder and is
									// skipped if its imageEncoder is null.
									synchronized (heif) {
										ImageEncoder input = heif.imageEncoder;
										if (input != null) {
											input.addBitmap(bitmap);
										}
									}
								} else
									Check2.invalidState(Messages.with(inputMode, "Not valid in input mode "));
								heif.stop();
							} catch (Throwable ex2) {
								// makingDistro.m gets the encoder together with the failure here,
								// or with null on success, before control leaves.
								makingDistro.m(heif, ex2);
								throw ex2;
							}

							makingDistro.m(heif, null);
							File srcFile2;
							// File.length is 0 for a missing or empty file; either case leaves
							// heicBytes null and selects JPEG.
							if (srcFile.length() > 0L)
								srcFile2 = srcFile;
							else
								srcFile2 = null;
							if (srcFile2 != null)
								heicBytes = rm.P(srcFile2);
						} catch (Exception e) {
							// Only Exception is caught here; an Error reaches the outer handler,
							// which still deletes the file and recycles the bitmap.
							Log.d("YoMedia", "HEIC encoder unavailable", e);
						}

						byte[] encodedBytes;
						if (heicBytes == null) {
							ByteArrayOutputStream stream = new ByteArrayOutputStream();
							// JPEG uses the same quality value. If compress returns false, an
							// IllegalStateException is thrown.
							if (!bitmap.compress(Bitmap.CompressFormat.JPEG,
									AlignmentFactory.O(PhotoPrep.encoding.getPhotoQuality() * 100.0), stream)) {
								throw new IllegalStateException("Check failed.");
							}
							encodedBytes = stream.toByteArray();
						} else {
							encodedBytes = heicBytes;
						}

						int width = bitmap.getWidth();
						int height = bitmap.getHeight();
						// usedHeic records which format encodedBytes holds; the width and height
						// are read after flattening, which keeps the dimensions unchanged.
						boolean usedHeic = heicBytes != null;

						shared = new ShareResult(encodedBytes, width, height, 0, usedHeic, 24);

					} catch (Throwable ex3) {
						// On failure the cache file and the bitmap are released before the
						// throwable is rethrown.
						error = ex3;
						srcFile.delete();
						bitmap.recycle();
						throw error;
					}

					// The success path releases the same resources, since the encoded bytes are
					// already in memory.
					srcFile.delete();
					bitmap.recycle();

					return shared;
				default:
					Object suspended = dp0.COROUTINE_SUSPENDED;
					ResultUtils.I(result);
					src = ImageDecoder.createSource(this.$context.getContentResolver(), this.$uri);
					bitmap = ImageDecoder.decodeBitmap(src, new DecodeHeaderListener((byte) 3));
					bitmap.getClass();
					try {
						// The finally block recycles the bitmap whether fromBitmap returns or
						// throws.
						return ExportStateHelper.fromBitmap(bitmap);
					} finally {
						bitmap.recycle();
					}
			}
		} catch (Throwable undeclared) {
			// Any throwable, checked or not, leaves through rethrow unchanged.
			throw rethrow(undeclared);
		}
	}

	// Passes checked exceptions on without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
