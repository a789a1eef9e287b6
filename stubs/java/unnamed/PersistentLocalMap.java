/* Stand-in: a name of the composition-local map (see LocalsMap). */
package unnamed;

public interface PersistentLocalMap {
}
