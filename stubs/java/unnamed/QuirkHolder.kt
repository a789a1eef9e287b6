/* Stands for CameraX core internals (not served): QuirkHolder = a camera's quirks provider. Where a camera component finds its quirks. */
package unnamed

fun interface QuirkHolder {
    fun get(): QuirkRegistry
}
