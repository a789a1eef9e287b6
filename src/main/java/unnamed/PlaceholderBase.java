/*
 * Abstract base that passes null for both AbstractNode constructor arguments.
 */
package unnamed;

public abstract class PlaceholderBase extends AbstractNode {
   protected PlaceholderBase() {
      super(null, null);
   }
}
