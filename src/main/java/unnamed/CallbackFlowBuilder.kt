/*
 * Channel flow builder whose producer must close its channel before returning, so that a callback
 * registered inside it cannot outlive the collection.
 */
package unnamed

class CallbackFlowBuilder<T>(
    val producer: suspend ProducerScope<T>.() -> Unit,
    context: AsyncDispatcher,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(producer, context, capacity, onBufferOverflow) {
    override suspend fun collect(scope: ProducerScope<T>) {
        super.collect(scope)
        // A closed channel means the producer finished through awaitClose or an explicit close,
        // while returning normally with the channel still open is an error.
        if (scope.channel.isClosedForSend) return
        throw IllegalStateException(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details."
        )
    }

    /**
     * Copies keep the same producer, so changed buffer settings still get the close check.
     */
    override fun create(context: AsyncDispatcher, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return CallbackFlowBuilder(producer, context, capacity, onBufferOverflow)
    }
}
