/* Stand-in: a name of Compose's ComposableLambda (see IconSlot). */
package unnamed;

public interface li0 extends LeadingContent {
}
