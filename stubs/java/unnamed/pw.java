/* Stand-in: Compose's BoxWithConstraintsScope under its obfuscated name: a() is maxWidth (see BoxConstraintsScope). */
package unnamed;

public interface pw {
    float a();
}
