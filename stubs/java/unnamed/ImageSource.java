/* Stand-in for Glance's ImageProvider(bitmap) as TextImages builds it: a BitmapImageProvider. */
package unnamed;

public final class ImageSource extends BitmapImageProvider {
}
