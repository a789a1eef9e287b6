/*
 * Holds one shared LocalValue whose default comes from a DefaultFactory of kind 20, created at
 * class load.
 */
package unnamed;

public abstract class CodecDefaults {
    public static final LocalValue DEFAULT_CODEC;
    
    static {
        DefaultFactory config = new DefaultFactory((byte) 20);
        LocalValue codec = new LocalValue(config);
        DEFAULT_CODEC = codec;
    }
}
