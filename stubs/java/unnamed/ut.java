/*
 * Stand-in: Compose's two-axis Alignment under an obfuscated name. a aligns a packed size (width
 * in the high 32 bits) in a packed space and gives the packed offset, as BiasAlignment.align does.
 */
package unnamed;

public interface ut extends Alignment {
    long a(long size, long space, id2 direction);
}
