/* Stand-in: Compose's ComposeUiNode.Companion (see UiNodeCompanion) under a name some files read it by. */
package unnamed;

public final class ComposeNodeInfo {
    public static final UiNodeCompanion companion = UiNodeCompanion.INSTANCE;
}
