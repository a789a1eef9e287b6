package unnamed

/** YoHttpTransport.startConnectionLoop under the name the controller calls: drops pooled connections, on this thread when [kill]. */
fun YoHttpTransport.closeConnections(kill: Boolean) = startConnectionLoop(kill)
