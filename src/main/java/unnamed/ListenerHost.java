/*
 * Contract for a listener registry with reset and a default size.
 */
package unnamed;

public interface ListenerHost {
    default hn2 getDefaultSize(int width, int height) {
        // Width and height are ignored, so every call returns v32.Z.
        return v32.Z;
    }

    void reset();

    void addListener(eu4 listener);

    void removeListener(lu4 listener);
}
