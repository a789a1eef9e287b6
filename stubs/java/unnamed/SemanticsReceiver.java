/* Stand-in for Compose's SemanticsPropertyReceiver: what a semantics block sets on its node. */
package unnamed;

public final class SemanticsReceiver {
    public String contentDescription;
    public boolean heading;
    /** onClick(label) { }: the node's click action and its label. */
    public String onClickLabel;
    public kotlin.jvm.functions.Function0 onClick;
}
