/* Stand-in for Compose's BoxChildDataNode under an obfuscated name: o0 the child's own alignment. */
package unnamed;

public class yv {
    public ut o0;
}
