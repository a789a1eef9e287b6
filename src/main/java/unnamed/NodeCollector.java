/*
 * Implements one visitor callback whose behaviour is chosen by kind and whose matches go into the
 * shared holder; holder must be assigned before visit is called.
 */
package unnamed;

import java.util.List;

public final class NodeCollector implements Text {
  public final byte kind;
  public ValueWrapper holder;

  public NodeCollector(byte kind) {
    this.kind = kind;
  }

  @Override
  public Object visit(Object value) {
    byte currentKind = kind;
    boolean continueTraversal = true;
    switch (currentKind) {
      // Always continues, so the holder ends with the last element visited.
      case 0:
        SourceInfo element = (SourceInfo) value;
        holder.value = element;
        return Boolean.TRUE;
      case 1:
        ProcessState info = (ProcessState) value;
        // Stops at the first process whose status equals "waiting".
        boolean matches = ValueChecks.areEqual(info.getStatus(), "waiting");
        if (matches) {
          holder.value = info;
          continueTraversal = false;
        }
        return continueTraversal;
      case 2:
        ReadyNode node = (ReadyNode) value;
        ValueWrapper wrapper = holder;
        Object current = wrapper.value;
        // Keeps only the first ready node; later nodes never replace it.
        if (current == null) {
          if (node.ready) {
            wrapper.value = node;
          }
        } else {
          node.getClass();
        }
        return Boolean.TRUE;
      case 3:
        TreeElement next = (TreeElement) value;
        // Stops at the first element whose node is enabled.
        boolean matchesState = ((TreeNode) next).node.enabled;
        if (matchesState) {
          holder.value = next;
          continueTraversal = false;
        }
        return continueTraversal;
      default:
        TreeElement pair = (TreeElement) value;
        pair.getClass();
        Item item = ((ElementView) pair).item;
        List list = (List) holder.value;
        List updated;
        // The first item creates a mutable list, and later items are appended to that same list,
        // so every visited element contributes one item while its subtree is skipped.
        if (list != null) {
          updated = list;
          updated.add(item);
        } else {
          updated = ListUtils.mutableListOf(new Item[]{item});
        }
        holder.value = updated;
        return VisitResult.SkipSubtreeAndContinueTraversal;
    }
  }
}
