/* Stand-in for Compose's SemanticsPropertyReceiver: what a semantics block sets on its node. */
package unnamed;

public final class SemanticsReceiver {
    public String contentDescription;
    public boolean heading;
}
