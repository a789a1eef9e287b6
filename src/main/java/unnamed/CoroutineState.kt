package unnamed

/** Kotlin's COROUTINE_SUSPENDED marker, under the name the Kotlin files read it by. */
object CoroutineState {
    val COROUTINE_SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
