/* Stand-in for Material3's ColorScheme: the roles the files read, as Compose colours (ARGB in the high 32 bits), light baseline. */
package unnamed;

public final class Palette {
    public final long surfaceContainer = 0xFFF3EDF7L << 32;
    public final long error = 0xFFB3261EL << 32;
}
