/* Stand-in: Compose's SoftwareKeyboardController under its shrunk name; NameSubmitAction and UriPickedHandler only hand it on. */
package unnamed;

public interface kj1 {
}
