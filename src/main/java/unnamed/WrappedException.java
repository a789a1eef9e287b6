/*
 * Exception subtype that passes an int value, a cause and, optionally, a message straight to
 * ErrorCodeException.
 */
package unnamed;

public final class WrappedException extends ErrorCodeException {
  public WrappedException(int i, Exception exc) {
    super(i, exc);
  }

  public WrappedException(String str, Exception exc, int i) {
    super(str, exc, i);
  }
}
