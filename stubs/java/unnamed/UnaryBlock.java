/* Stand-in: a semantics block (SemanticsPropertyReceiver.() -> Unit): it gets the node's SemanticsReceiver. */
package unnamed;

public interface UnaryBlock extends kotlin.jvm.functions.Function1<Object, Object> {
}
