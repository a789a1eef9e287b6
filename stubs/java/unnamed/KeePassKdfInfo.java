/* Stand-in: Compose's SpanStyle under the name YoListKt reads a TextStyle's by (NodeKey.spanStyle): its font size. */
package unnamed;

public final class KeePassKdfInfo {
    public final long fontSize;

    public KeePassKdfInfo(long fontSize) {
        this.fontSize = fontSize;
    }
}
