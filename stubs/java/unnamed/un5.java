/* Stand-in: the scope rememberCoroutineScope gives, under the name the list bar keeps it by. */
package unnamed;

public interface un5 extends kotlinx.coroutines.CoroutineScope {
}
