/* Stand-in: a Compose lambda group that MediaHelper's companion keeps one of (kind 16); nothing calls its body. */
package unnamed;

public final class BasicAction {
    public final byte kind;

    public BasicAction(byte kind) {
        this.kind = kind;
    }
}
