/*
 * A node type whose only job is to carry a Throwable in its mutable cause field; the field stays
 * null until it is assigned.
 */
package unnamed;

public final class FailureHolder extends BaseNode {
    public Throwable cause;
}
