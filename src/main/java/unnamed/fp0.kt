package unnamed

/** Kotlin's COROUTINE_SUSPENDED marker under another shrunk name (dp0 is the first). */
object fp0 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
