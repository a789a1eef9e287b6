package unnamed

import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uniffi.yo.YoKt

/** J19: this phone shows a link request, the old phone approves it, and this phone is signed in to that account. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LinkThisPhoneTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
    }

    @Test
    fun anApprovedRequestSignsThisPhoneIn() {
        val oldPhone = OtherPhone.signUp(OtherPhone.freshName())
        val model = PollViewModel(RuntimeEnvironment.getApplication(), controller)
        runBlocking {
            val linking = async(Dispatchers.IO) { yoLinkPollCoroutine(model) }
            val shown = withTimeout(10_000) { model.state.first { it != null } }!!
            oldPhone.linkApprove(YoKt.linkOffer(shown.text))
            withTimeout(30_000) { linking.await() }
        }
        assertEquals(null, model.message.value)
        assertEquals(oldPhone.userId(), controller.client!!.userId())
    }
}
