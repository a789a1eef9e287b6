package unnamed;

/**
 * One tutorial page: its title, the gesture it shows and, for TAP, where the tap ring sits as a
 * fraction of the illustration's height. Compared by value, as the composables key on it.
 */
public final class TutorialStep {
    public final int labelResId;
    public final GestureType gesture;
    public final float tapY;

    public TutorialStep(int labelResId, GestureType gesture, float tapY) {
        this.labelResId = labelResId;
        this.gesture = gesture;
        this.tapY = tapY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TutorialStep)) return false;
        TutorialStep step = (TutorialStep) other;
        return labelResId == step.labelResId && gesture == step.gesture && Float.compare(tapY, step.tapY) == 0;
    }

    @Override
    public int hashCode() {
        return (labelResId * 31 + gesture.hashCode()) * 31 + Float.hashCode(tapY);
    }

    @Override
    public String toString() {
        return "TutorialStep(labelResId=" + labelResId + ", gesture=" + gesture + ", tapY=" + tapY + ")";
    }
}
