// Branches of YoMaintenanceJob that no built file constructs, moved here verbatim: variant 0 (a
// Compose frame loop), variant 8 (an EventSink signal) and variant 6's read of the controller's
// services.integration (its result was discarded). Left out of the build (left-out.txt). To bring one
// back, move its lines into YoMaintenanceJob.kt once a built file constructs that variant and the
// names it uses (androidx.compose.runtime.withFrameNanos, EventSink, Signal, Integration) exist.
package unnamed
/*
            0 -> {
                val scope = receiver as CoroutineScope
                // Keep waiting for frames while the scope is alive
                while (scope.coroutineContext.isActive) {
                    withFrameNanos { }
                }
            }
            8 -> (receiver as EventSink).send(Signal.DEFAULT)
                // The result is discarded; this throws ClassCastException if the value is not an
                // Integration.
                controller.services.integration.value as Integration
*/
