/* Stand-in: a Compose lambda group that MediaHelper's companion keeps one of (kind 13); nothing calls its body. */
package unnamed;

public final class MergedHandler {
    public final byte kind;

    public MergedHandler(byte kind) {
        this.kind = kind;
    }
}
