package unnamed;

/** A switch's on/off value that TaskStep's default case flips. */
public final class ToggleState {
    public boolean enabled;
}
