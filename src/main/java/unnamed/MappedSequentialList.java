/*
 * Read-through list view over a delegate list: size, isEmpty and removeRange go straight to the
 * delegate, and iteration wraps the delegate's own ListIterator in an rm2 bound to this list.
 * Removing a range here also removes it from the delegate.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * A sequential list view whose elements are those of a delegate list mapped through a transform.
 */
public final class MappedSequentialList extends AbstractSequentialList
    implements Serializable {
  public final List delegate;
  public final uo1 transform;

  public MappedSequentialList(
      List delegate,
      uo1 transform) {
    // Only the delegate is null-checked; the transform is stored as given.
    Objects.requireNonNull(delegate);
    this.delegate = delegate;
    this.transform = transform;
  }

  @Override
  public final ListIterator listIterator(int index) {
    return new rm2(this, delegate.listIterator(index), (byte) 1);
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  public final boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    // Clears the delegate's subList view, so the removal writes through to the delegate.
    delegate.subList(fromIndex, toIndex).clear();
  }
}
