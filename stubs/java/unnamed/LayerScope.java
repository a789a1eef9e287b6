/*
 * Stand-in for Compose's GraphicsLayerScope (the receiver of graphicsLayer blocks): the layer's
 * transform the app's blocks set. The stand-in draws nothing, so no modifier calls a block with one yet.
 */
package unnamed;

public interface LayerScope {
    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setAlpha(float alpha);
}
