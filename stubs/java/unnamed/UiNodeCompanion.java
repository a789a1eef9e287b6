/* Stand-in for Compose's ComposeUiNode.Companion (the node constructor and setters; see SetterKey). */
package unnamed;

public final class UiNodeCompanion implements v91 {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();

    private UiNodeCompanion() {
    }
}
