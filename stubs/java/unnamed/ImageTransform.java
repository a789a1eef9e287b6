/* Stand-in for Glance's size modifier elements (width/height/size): the Dimension they set. */
package unnamed;

public final class ImageTransform {
    public final Dimension dimension;

    public ImageTransform(Dimension dimension) {
        this.dimension = dimension;
    }
}
