package app.jalvero.android

import java.time.Duration
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uniffi.yo.ProductText
import unnamed.ContentSetter
import unnamed.ProductTexts
import unnamed.UiNode

/** The tutorial and the sign-up on MainActivity's signed-out screen, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpScreenTest {
    private lateinit var activity: MainActivity
    private lateinit var root: UiNode

    @Before
    fun start() {
        AndroidKeyStoreProvider.install()
        TestHub.url()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        root = ContentSetter.of(activity).rootNode
        waitFor { root.find("Type a username") != null }
    }

    /** Runs the main thread (and lets the app's other threads run) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        assertTrue(root.dump(), done())
    }

    @Test
    fun tutorialWalksThroughTheStepsAboveTheNameCard() {
        assertNotNull(root.find("1 of 4"))
        // Six seconds untouched: the pager goes on to the first step.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS)
        waitFor { root.find("Tap a name to Yo") != null }
        assertNotNull(root.find("2 of 4"))
        // The third dot shows the swipe step.
        root.find("2 of 4")!!.children[2].click()
        waitFor { root.find("Swipe for the camera") != null }
    }

    @Test
    fun aFreeNameSignsUpAndATakenOneShowsTaken() {
        val taken = OtherPhone.freshName()
        OtherPhone.signUp(taken)
        root.find("Type a username")!!.type(taken)
        waitFor { root.find(ProductTexts.text(ProductText.NAME_UNAVAILABLE)) != null }

        val name = OtherPhone.freshName()
        root.find(taken)!!.type(name)
        waitFor { root.find("Available") != null }
        root.find(name)!!.done()
        val controller = activity.getViewModel().dispatcher
        waitFor { controller.stateFlow.value.username == name }
        // The sign-up goes on past the screen's turn to the home list: it starts the connection service.
        val service = YoConnectionService::class.java.name
        waitFor { generateSequence { shadowOf(activity.application).nextStartedService }.any { it.component?.className == service } }
    }

    @Test
    fun aNameTakenMeanwhileShowsWhyTheSignUpFailed() {
        val name = OtherPhone.freshName()
        root.find("Type a username")!!.type(name)
        waitFor { root.find("Available") != null }
        OtherPhone.signUp(name)
        root.find(name)!!.done()
        val controller = activity.getViewModel().dispatcher
        waitFor { controller.stateFlow.value.error?.let { root.find(it) } != null }
        assertNull(controller.stateFlow.value.username)
    }
}
