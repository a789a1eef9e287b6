package unnamed

/** Names the Kotlin files use for kotlin and kotlinx types. */
typealias JobHandle = kotlinx.coroutines.Job

typealias Continuation = kotlin.coroutines.Continuation<Any?>

typealias Deferred = kotlinx.coroutines.Deferred<Any?>
