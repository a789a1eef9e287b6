/*
 * o returns the node field; p unboxes f(p12.n) as an Integer.
 */
package unnamed;

public final class LocalValueNode implements da5, u12, q05 {
    public nb3 node;

    @Override
    public final zk0 o() {
        return node;
    }

    @Override
    public final int p() {
        return (Integer) f(p12.n);
    }
}
