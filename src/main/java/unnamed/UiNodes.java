package unnamed;

/** The layout node constructor (Compose's LayoutNode.Constructor) under the name TutorialScreens reads it by. */
public final class UiNodes {
    public static final ByteBox CONSTRUCTOR = new ByteBox((byte) 0);

    private UiNodes() {
    }
}
