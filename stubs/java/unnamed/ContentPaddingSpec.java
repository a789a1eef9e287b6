/* Stand-in: a name of Compose's PaddingValues as a text field's content padding (kept only). */
package unnamed;

public interface ContentPaddingSpec {
}
