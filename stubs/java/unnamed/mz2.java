/* Stand-in: a name of Compose's Modifier (see Modifier). */
package unnamed;

public interface mz2 extends Modifier {
    @Override
    mz2 then(Modifier other);
}
