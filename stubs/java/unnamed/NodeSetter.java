/* Stand-in: a name of Compose's node setter keys (see SetterKey). */
package unnamed;

public interface NodeSetter {
}
