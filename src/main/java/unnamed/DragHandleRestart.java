/* Material3's drag handle restart: composes the handle again with the values it was given. */
package unnamed;

public final class DragHandleRestart implements kotlin.jvm.functions.Function2 {
    public MediaHelper owner;
    public UiModifier modifier;
    public float width;
    public float height;
    public OutlineShape shape;
    public long color;

    @Override
    public Object invoke(Object composer, Object changed) {
        owner.dragHandle(modifier, width, height, shape, color, (ComposerState) composer, 1);
        return kotlin.Unit.INSTANCE;
    }
}
