/* Stand-in: a Compose lambda group that MediaHelper's companion keeps one of (kind 20); nothing calls its body. */
package unnamed;

public final class SharedCallback {
    public final byte kind;

    public SharedCallback(byte kind) {
        this.kind = kind;
    }
}
