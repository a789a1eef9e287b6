/* Stand-in: a name of Compose Material's Text (see TextComposables). */
package unnamed;

public class TextComponent extends TextComposables {
}
