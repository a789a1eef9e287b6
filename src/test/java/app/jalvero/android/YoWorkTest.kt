package app.jalvero.android

import android.app.Notification
import android.app.NotificationManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uniffi.yo.MessageKind
import uniffi.yo.SendTarget

/** The background sync worker, as WorkManager runs it: it syncs and takes the fallback notification away. */
@RunWith(RobolectricTestRunner::class)
class YoWorkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theWorkerSyncsAndClearsTheFallbackNotification() {
        val controller = TestHub.controller()
        val me = OtherPhone.freshName()
        runBlocking { controller.registerUsername(me, null) }
        OtherPhone.signUp(OtherPhone.freshName()).send(SendTarget.Contact(me), MessageKind.Yo)
        // The notification a failed push leaves (AccountRecovery.sendYoFallback posts it under this tag).
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        notifications.notify("yo:yo-fallback", 1, Notification.Builder(app, "yo_alerts").build())

        assertEquals(WorkInfo.State.SUCCEEDED, runWork().state)
        assertNull(shadowOf(notifications).getNotification("yo:yo-fallback", 1))
        assertTrue(controller.stateFlow.value.received >= 1)
    }

    /** Enqueues the worker and waits (10 s at most) for it to end. */
    private fun runWork(): WorkInfo {
        val work = OneTimeWorkRequest.from(YoWork::class.java)
        WorkManager.getInstance(app).enqueue(work)
        var info = WorkManager.getInstance(app).getWorkInfoById(work.id)
        for (i in 0 until 200) {
            if (info.state == WorkInfo.State.SUCCEEDED || info.state == WorkInfo.State.FAILED) break
            Thread.sleep(50)
            info = WorkManager.getInstance(app).getWorkInfoById(work.id)
        }
        return info
    }

    /** An account taken over on another device is not synced again: the worker fails at once, without its backoff waits. */
    @Test
    fun aReplacedAccountFailsTheWorkerWithoutRetrying() {
        val controller = TestHub.controller()
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        OtherPhone.takeOver(controller.client!!)
        assertEquals(WorkInfo.State.FAILED, runWork().state)
    }
}
