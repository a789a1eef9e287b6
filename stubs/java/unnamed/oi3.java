/*
 * Stand-in for Compose's Placeable.PlacementScope under an obfuscated name: l places a placeable
 * at a packed offset (x in the high 32 bits). The stand-in lays nothing out, so it keeps the last
 * offset given.
 */
package unnamed;

public class oi3 {
    public long lastOffset;

    public static void l(oi3 scope, pi3 placeable, long offset) {
        scope.lastOffset = offset;
    }
}
