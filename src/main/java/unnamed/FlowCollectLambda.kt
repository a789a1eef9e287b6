/*
 * Passes a request source to a collector, either wrapped in SourceEvent or as is.
 */
package unnamed

suspend fun FlowCollectLambda(collector: RequestSource, it: FlowCollectorHolder) {
    it.collect(SourceEvent(collector))
}

suspend fun forwardRequest(holder: FlowCollectorHolder, source: RequestSource) {
    holder.collect(source)
}
