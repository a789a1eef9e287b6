package unnamed

/**
 * A suspend lambda that is only ever invoked directly (its invoke makes the fresh copy itself), with
 * its completion given as a StateHolder2: SuspendLambdaBase without create.
 */
abstract class SuspendBlock(arity: Int, completion: StateHolder2?) : SuspendLambdaBase(arity, completion) {
    override fun create(completion: Continuation, value: Any?): Continuation =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
