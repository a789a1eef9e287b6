package unnamed;

/** The gesture a tutorial step teaches: TAP draws the tap ring, SWIPE the swipe hint. */
public enum GestureType {
    TAP,
    SWIPE
}
