/* Stand-in: Compose's padding modifiers under another name some files call (see Padding). */
package unnamed;

public class Paddings extends Padding {
}
