/*
 * Runs one maintenance action on a SessionController receiver, chosen by variant. Several variants
 * map to the same controller call, and any variant other than 1 to 7 and 9 falls through to
 * launchPushUpdate. Variant 6 is the long path: it collects ids from active notifications, clears
 * them all and acknowledges the ids to the client. It then publishes state, tries to start the
 * foreground connection service, runs the client's maintenance, feeds the resulting events back to
 * the controller and notifies listeners.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Intent
import app.jalvero.android.YoConnectionService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import uniffi.yo.YoEvent

/** The controller as the maintenance actions reach it. */
typealias SessionController = AccountRecovery

/**
 * Suspending actions run against a receiver; [variant] selects which one.
 */
class YoMaintenanceJob(private val variant: Byte) : suspend (Any?) -> Unit {

    /**
     * Variant 8 has no case of its own, so this form always calls launchPushUpdate.
     */
    constructor() : this(8)

    /** The form the Java callers use: the lambda's arity and completion, then the variant. */
    constructor(arity: Int, completion: Continuation<Any?>?, variant: Byte) : this(variant)

    override suspend operator fun invoke(receiver: Any?) {
        when (variant.toInt()) {
            1 -> (receiver as SessionController).sync()
            2 -> (receiver as SessionController).refresh()
            3 -> (receiver as SessionController).refresh()
            4 -> (receiver as SessionController).refresh()
            5 -> (receiver as SessionController).reload()
            6 -> {
                val controller = receiver as SessionController
                val activeNotifications = controller.notifier.manager.activeNotifications
                val ids = ArrayList<String>()
                for (notification in activeNotifications) {
                    val tag = notification.tag
                    // Only notifications tagged "yo:<id>" are collected, without the prefix
                    val id = if (tag != null && tag.startsWith("yo:")) tag.removePrefix("yo:") else null
                    if (id != null) {
                        ids.add(id)
                    }
                }
                // Every active notification is cancelled, tagged or not, but only after the ids
                // have been read.
                controller.notifier.manager.cancelAll()
                val client = controller.client
                if (client != null) {
                    controller.acknowledge(client, ids)
                }
                controller.publishState()
                // The client is read again after publishState, and the service start and
                // maintenance run only if it is non-null at this point.
                val currentClient = controller.client
                if (currentClient != null) {
                    val context = controller.context
                    try {
                        context.startForegroundService(Intent(context, YoConnectionService::class.java))
                    } catch (e: ForegroundServiceStartNotAllowedException) {
                        // Starting from the background is not allowed; continue without the service
                    }
                    val events: List<YoEvent> = currentClient.maintenance()
                    controller.handleEvents(events, currentClient, null)
                }
                // Listeners are notified even when no client is present.
                controller.listeners.notifyChanged()
            }
            7 -> (receiver as SessionController).reload()
            9 -> (receiver as SessionController).connect()
            else -> (receiver as SessionController).launchPushUpdate()
        }
    }
}
