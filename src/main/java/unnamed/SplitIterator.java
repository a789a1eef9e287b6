/*
 * Lazily splits input into strings, one piece per hasNext call, with next handing the piece out.
 * state tracks progress: 1 means a piece is waiting in nextValue, 2 means it was taken, 3 means
 * the input is exhausted, and 4 means a piece is being computed. offset is where the next search
 * starts and becomes -1 after the last piece. limit caps how many pieces are produced.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator {
  /** Iteration state; 4 while the next value is being computed. */
  public int state;
  public String nextValue;
  public CharSequence input;
  public pc0 trimmer;
  public int offset;
  public int limit;
  public yv3 splitter;

  @Override
  public final boolean hasNext() {
      d82.w(state != 4);
      int ordinal = k30.A(state);
      // The two early exits depend on what k30.A returns for state; all other states fall through
      // to compute a new piece.
      if (ordinal != 0) {
          if (ordinal != 2) {
              state = 4;
              pc0 trimmer = this.trimmer;
              CharSequence input = this.input;
              // start stays fixed for this call even when the loop below moves offset forward.
              int start = this.offset;
              String next;
              while (true) {
                  int offset = this.offset;
                  if (offset == -1) {
                      state = 3;
                      next = null;
                      break;
                  }
                  int end = ((oc0) splitter.X).a(input, offset);
                  int nextOffset;
                  if (end == -1) {
                      end = input.length();
                      this.offset = -1;
                      nextOffset = -1;
                  } else {
                      nextOffset = end + 1;
                      this.offset = nextOffset;
                  }
                  // An end just before start would yield no progress, so offset is advanced by one
                  // and the search repeats from start. E.g. if start is 5 and the search returns
                  // 4, offset becomes 6. Passing the input's length ends the iteration instead.
                  if (nextOffset == start) {
                      nextOffset++;
                      this.offset = nextOffset;
                      if (nextOffset > input.length()) {
                          this.offset = -1;
                      }
                      continue;
                  }
                  if (start < end) {
                      input.charAt(start);
                      trimmer.getClass();
                      input.charAt(end - 1);
                      trimmer.getClass();
                  }
                  // With limit 2, the first piece lowers it to 1, and the second piece then takes
                  // all remaining input. A limit of 0 or below never reaches 1 by decrementing, so
                  // it imposes no cap.
                  int limit = this.limit;
                  if (limit == 1) {
                      // Last allowed part: it runs to the end of the input.
                      end = input.length();
                      this.offset = -1;
                      if (end > start) {
                          input.charAt(end - 1);
                          trimmer.getClass();
                      }
                  } else {
                      this.limit = limit - 1;
                  }
                  next = input.subSequence(start, end).toString();
                  break;
              }
              nextValue = next;
              if (state != 3) {
                  state = 1;
                  return true;
              }
              return false;
          }
          return false;
      }
      return true;
  }

  @Override
  public final Object next() {
      // Calling hasNext first means next works without a prior hasNext. Clearing nextValue stops
      // the returned string from staying referenced.
      if (hasNext()) {
          state = 2;
          String value = nextValue;
          nextValue = null;
          return value;
      }
      ec1.o();
      return null;
  }

  @Override
  public final void remove() {
      throw new UnsupportedOperationException();
  }
}
