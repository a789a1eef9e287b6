/*
 * Walks a trie-shaped vector's elements forward and backward by keeping the chain of nodes from
 * the root to the current leaf in path. After each step only the levels whose index segment
 * changed are reloaded.
 */
package unnamed;

// path[level] holds the trie node at that depth; each level consumes 5 bits of the index.
public final class VectorPathIterator extends CursorBase {
  public int depth;
  public Object[] path;
  public boolean atEnd; 

  public VectorPathIterator(Object[] root, int startIndex, int endIndex, int maxDepth) {
    super(startIndex, endIndex);

    depth = maxDepth;
    path = new Object[maxDepth];
    // For an empty range the path is built for startIndex - 1, so previous can read the element
    // just before the start without rebuilding the path.
    atEnd = (startIndex == endIndex);

    path[0] = root;
    fillPath(startIndex - (atEnd ? 1 : 0), 1);
  }

  public final Object getCurrent() {
    int leafIndex = index & 0x1f;
    Object leaf = path[depth - 1];
    leaf.getClass();
    return ((Object[]) leaf)[leafIndex];
  }

  public final void fillPath(int index, int startDepth) {
    // Shift starts at the bit offset of startDepth's segment and drops by 5 per level, reaching 0
    // at the leaf.
    int shift = (depth - startDepth) * 5;

    for (int level = startDepth; level < depth; level++) {
      Object parent = path[level - 1];
      parent.getClass();
      Object child = ((Object[]) parent)[Bits.indexSegment(index, shift)];
      path[level] = child;
      shift -= 5;
    }
  }

  public final void popPath(int boundary) {
    int shift = 0;
    // Example with depth 3 and index 31 becoming 32: the low segment is 0, which equals the
    // boundary, and the next segment is 1, so shift is 5 and fillPath(32, 2) reloads only the
    // leaf.
    while (Bits.indexSegment(index, shift) == boundary) {
      shift += 5;
    }

    if (shift > 0) {
      int newDepth = depth - 1;
      int iterations = shift / 5;
      int startDepth = newDepth - iterations;
      fillPath(index, startDepth + 1);
    }
  }

  @Override
  public Object next() {
    if (hasNext()) {
      Object current = getCurrent();
      index++;
      // On reaching size the path is left on the last element's leaf, which previous then reads
      // directly.
      if (index == size) {
        atEnd = true;
      } else {
        popPath(0);
      }
      return current;
    } else {
      CodecSelector.throwNoSuchElement();
      return null;
    }
  }

  @Override
  public Object previous() {
    if (hasPrevious()) {
      index--;
      if (atEnd) {
        atEnd = false;
        return getCurrent();
      } else {
        popPath(31);
        return getCurrent();
      }
    } else {
      CodecSelector.throwNoSuchElement();
      return null;
    }
  }
}
