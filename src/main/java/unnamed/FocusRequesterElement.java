/*
 * Describes a modifier that ties a FocusRequestNode to a FocusRequesterRef: create makes a node
 * holding the requester, and update moves an existing node from its old requester's node list into
 * this element's requester list. Equality and hashing depend only on the requester.
 */
package unnamed;

final class FocusRequesterElement extends LayoutSpecBase {
    public FocusRequesterRef requester;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusRequesterElement)) {
            return false;
        }
        FocusRequesterElement focusRequesterElement = (FocusRequesterElement) obj;
        if (!Checks.areEqual(requester, focusRequesterElement.requester)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        FocusRequesterRef focusRequester = this.requester;
        FocusRequestNode focusRequestNode = new FocusRequestNode();
        focusRequestNode.requester = focusRequester;
        return focusRequestNode;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        FocusRequestNode focusRequestNode = (FocusRequestNode) modifierNode;
        // Removal comes before reassignment because the old requester is reached through the
        // field; afterwards the node is in the new requester's list only.
        focusRequestNode.requester.nodes.remove(focusRequestNode);
        (focusRequestNode.requester = requester).nodes.add(focusRequestNode);
    }

    @Override
    public final int hashCode() {
        // requester must be non-null here, or NullPointerException is thrown.
        return this.requester.hashCode();
    }

    @Override
    public final String toString() {
        return "FocusRequesterElement(focusRequester=" + this.requester + ")";
    }

    public FocusRequesterElement() {}
}
