package unnamed

/** A job to wait for as the shrunk coroutine bodies wait: X(continuation) joins it, or gives COROUTINE_SUSPENDED. */
interface nc2 {
    fun X(continuation: Any?): Any?
}
