package unnamed

import android.media.AudioAttributes
import android.media.SoundPool
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import uniffi.yo.ProductProblem

/**
 * The graph's small tasks over the controller (StateDispatcher case 16), by kind. As lazies: 1 the controller's event
 * flow, 3 the arrival sound (a SoundPool and the id of raw/yo in it), 6 the state database's manager (files dir), 7 the
 * current client. As the transport's triggers: 4 a certificate outside its dates (the clock is wrong), 5 the hub wants
 * a newer app. For the media sync: 8 its session (the controller), 9 the current client generation.
 */
class ClientHolder(private val kind: Byte) : Task, Trigger {
    @JvmField
    var owner: AccountRecovery? = null

    val session: AccountRecovery get() = owner!!

    fun current(): Long = session.clientGeneration

    override fun invoke(): Any? {
        val owner = session
        return when (kind.toInt()) {
            1 -> MutableSharedFlow<Any?>()
            3 -> {
                val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build()
                val pool = SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build()
                val sound = owner.context.resources.getIdentifier("yo", "raw", owner.context.packageName)
                Pair(pool, pool.load(owner.context, sound, 1))
            }
            6 -> StateDbManager().apply {
                config = StateDbConfig()
                stateDir = owner.context.filesDir
                dbFile = File(stateDir, "yo-state-v3")
            }
            else -> owner.client
        }
    }

    override fun trigger() {
        ProblemTracker.reportProblem(if (kind.toInt() == 4) ProductProblem.WRONG_CLOCK else ProductProblem.NEEDS_UPDATE, null)
    }
}
