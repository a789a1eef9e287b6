/* Stands for LiveData's ObserverWrapper (androidx.lifecycle, not served): an observer and the owner it was added for. */
package unnamed;

public final class ObserverWrapper {
    public final LifecycleHost owner;
    public final MapKey observer;

    ObserverWrapper(LifecycleHost owner, MapKey observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public boolean isAttachedTo(LifecycleHost owner) {
        return this.owner == owner;
    }
}
