package unnamed

import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.YoWork
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import uniffi.yo.MessageKind
import uniffi.yo.SendTarget
import uniffi.yo.YoKt

/**
 * J5: the background sync worker, run by WorkManager, brings in what arrived while the app was away.
 * The sync leaves a long poll to the hub running for up to ~20 s after the worker ends; a test
 * class started meanwhile in this JVM sees YoException.Network ("no answer") from the core, so this
 * class keeps its name sorting last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class YoWorkTest {
    @Test
    fun theWorkerSyncsAYoThatArrivedMeanwhile() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        val app = RuntimeEnvironment.getApplication()
        val controller = ThemeHolder.get(app)
        val name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        val other = OtherPhone.signUp(OtherPhone.freshName())
        other.send(SendTarget.Contact(name), MessageKind.Yo)

        val work = OneTimeWorkRequest.from(YoWork::class.java)
        val manager = WorkManager.getInstance(app)
        manager.enqueue(work)
        val deadline = System.currentTimeMillis() + 30_000
        while (manager.getWorkInfoById(work.id).state != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()

        assertEquals(WorkInfo.State.SUCCEEDED, manager.getWorkInfoById(work.id).state)
        // The other user's yo came in through the worker's sync: their request row stands.
        assertTrue(controller.stateFlow.value.friends.any { it.user == other.userId() && it.request })
    }
}
