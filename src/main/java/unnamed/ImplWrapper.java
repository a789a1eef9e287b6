/*
 * Provider holding the Dependency given at construction as its delegate.
 */
package unnamed;

public final class ImplWrapper implements Provider {
  public final Dependency delegate;

  public ImplWrapper(final Dependency delegate) {
    super();
    this.delegate = delegate;
  }
}
