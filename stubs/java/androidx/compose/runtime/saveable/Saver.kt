/* Stand-in for Compose's Saver: how a remembered value is saved and restored. */
package androidx.compose.runtime.saveable

interface Saver<Original, Saveable : Any> {
    fun save(value: Original): Saveable?

    fun restore(value: Saveable): Original?
}

fun <Original, Saveable : Any> Saver(
    save: (Original) -> Saveable?,
    restore: (Saveable) -> Original?
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun save(value: Original) = save(value)

    override fun restore(value: Saveable) = restore(value)
}
