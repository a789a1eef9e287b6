/* Material3's bottom sheet drag handle content: a box of the handle's size inside the surface. */
package unnamed;

public final class DragHandleContent implements kotlin.jvm.functions.Function2 {
    public final byte kind;
    public float width;
    public float height;

    public DragHandleContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        FloatPair size = new FloatPair();
        size.width = width;
        size.height = height;
        ((Composer) composer).emit().setModifier(size);
        return kotlin.Unit.INSTANCE;
    }
}
