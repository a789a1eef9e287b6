package unnamed

/** Kotlin's COROUTINE_SUSPENDED marker as the shrunk files read it (CoroutineSingletons is internal). */
object dp0 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
