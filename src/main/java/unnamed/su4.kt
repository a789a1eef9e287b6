package unnamed

/** o14 (Kotlin's SuspendLambda as the shrunk files give it) under the name some lambdas extend. */
abstract class su4(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : o14(arity, completion)
