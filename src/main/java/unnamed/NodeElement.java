/*
 * Modifier element wrapping one FlowCollectorHolder. create builds a NodeImpl from value, and
 * update pushes the current value into an existing node, which must be a NodeImpl or the cast
 * throws. equals and hashCode depend on value alone, and a null value hashes to 0.
 */
package unnamed;

final class NodeElement extends LayoutSpecBase {
  public FlowCollectorHolder value;

  @Override
  public final Node create() {
    return new NodeImpl(this.value, 1, null);
  }

  @Override
  public final void update(final Node modifierElement) {
    final NodeImpl nodeImpl = (NodeImpl) modifierElement;
    nodeImpl.updateValue(this.value);
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NodeElement)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.value, ((NodeElement) other).value)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    final FlowCollectorHolder value = this.value;
    if (value != null) {
      return value.hashCode();
    }
    return 0;
  }

  public NodeElement() {}
}
