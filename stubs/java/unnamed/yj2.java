/*
 * Stand-in for androidx.lifecycle's LifecycleRegistry (not served), as the shrunk files name it: i is
 * the current state, a holds the lifecycle's coroutine scope. ComposeActivity moves it along with
 * the activity; each added scope hears every move and cancels itself once the state is DESTROYED.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class yj2 {
    public final y50 a = new y50();
    public hj2 i = hj2.INITIALIZED;
    private final List<oj2> observers = new ArrayList<>();

    public void addObserver(oj2 scope) {
        observers.add(scope);
        scope.onStateChanged(this);
    }

    public void removeObserver(oj2 scope) {
        observers.remove(scope);
    }

    public void moveTo(hj2 state) {
        i = state;
        for (oj2 scope : new ArrayList<>(observers)) {
            scope.onStateChanged(this);
        }
    }
}
