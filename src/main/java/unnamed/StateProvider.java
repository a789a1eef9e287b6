/*
 * Declares one accessor that returns the Origin of its implementer.
 */
package unnamed;

public interface StateProvider {

  Origin getSource();
}
