/* Stand-in for Compose's Placeable under an obfuscated name: X its measured width, Y its height. */
package unnamed;

public class pi3 {
    public int X;
    public int Y;
}
