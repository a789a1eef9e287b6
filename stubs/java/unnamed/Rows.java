/* Stand-in: a clickable row (see Buttons.clickableRow) under the name some files call. */
package unnamed;

public class Rows extends Buttons {
}
