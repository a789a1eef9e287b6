package unnamed

import android.os.Looper
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uniffi.yo.ProductText
import uniffi.yo.YoKt

/** The problem banner on the home list (J45): the error shows with its buttons; its clear removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProblemBannerTest {
    @Test
    fun anErrorShowsTheBannerAndItsClearRemovesIt() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        val controller = ThemeHolder.get(RuntimeEnvironment.getApplication())
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        controller.stateFlow.update { it.copy(error = "Something broke") }
        shadowOf(Looper.getMainLooper()).idle()
        val root = ContentSetter.of(activity).rootNode
        assertNotNull(root.dump(), root.find("Something broke"))
        assertNotNull(root.dump(), root.find(ProductTexts.text(ProductText.NOT_SENT_RETRY)))
        root.find(ProductTexts.text(ProductText.DONE))!!.click()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.stateFlow.value.error)
        assertNull(root.dump(), ContentSetter.of(activity).rootNode.find("Something broke"))
    }
}
