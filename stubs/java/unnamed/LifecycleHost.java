/* Stands for androidx.lifecycle.LifecycleOwner (not served): what camera bindings and observers are tied to. */
package unnamed;

public interface LifecycleHost {}
