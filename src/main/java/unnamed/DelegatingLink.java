/*
 * Link holding a mutable ActionFunction and another Link, with no behavior here.
 */
package unnamed;

public final class DelegatingLink implements Link {
    public ActionFunction state;
    public Link delegate;
}
