package unnamed

import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uniffi.yo.YoKt

/** The controller's jobs, through the graph the app builds (ThemeHolder.get -> YoApplication.graph), against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountRecoveryTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        controller = ThemeHolder.get(RuntimeEnvironment.getApplication())
    }

    private fun signUp(): String {
        val name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        return name
    }

    @Test
    fun signUpShowsTheNameAndYoGpt() {
        val name = signUp()
        val state = controller.stateFlow.value
        assertEquals(name, state.username)
        assertTrue(state.friends.any { it.name.equals("YoGPT", ignoreCase = true) })
        assertTrue(!state.busy)
    }
}
