/* heifwriter's input timing (InputState), kept per encoder. */
package unnamed

class InputState {
    @JvmField var encoder: ImageEncoder? = null
    @JvmField var startUs = -1L
    @JvmField var endUs = -1L
    @JvmField var minUs = -1L
    @JvmField var maxUs = -1L
    @JvmField var deadlineUs = -1L
    @JvmField var ready = false
}
