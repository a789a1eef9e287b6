package unnamed;

/** Something with a priority, higher first. */
public interface PriorityOwner {
    int priority();
}
