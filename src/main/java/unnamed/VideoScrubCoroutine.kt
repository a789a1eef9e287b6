/*
 * Handles one press on a video scrubber. It waits for a first pointer event, sets pressed to true,
 * waits for the matching end event, then resets pressed. An end event with a large downward offset
 * leaves the scrubber; a release within 300 time units of the press steps the scrubber index back
 * or forward, depending on where the press began. label 1 follows the first wait and label 2 the
 * second.
 */
package unnamed

import android.widget.VideoView

class VideoScrubCoroutine(
    @JvmField val pressed: w33,
    @JvmField val model: AccountRecovery,
    @JvmField val onExit: lp1,
    @JvmField val videoView: w33,
    @JvmField val position: Long,
    @JvmField val overlay: List<*>,
    @JvmField val cameraFeed: List<*>,
    @JvmField val screenOverlay: List<*>,
    @JvmField val scrubber: pg3,
    continuation: nn0?
) : h34(continuation), yo1 {
    /**
     * The first event, kept across the second wait; its b and c are compared with the end event's
     * to tell a swipe from a tap.
     */
    @JvmField var down: ql3? = null
    @JvmField var label: Byte = 0
    @JvmField var scope: nn0? = null

    override fun g(receiver: Any?, continuation: Any?): Any? {
        val scope = receiver as yu4
        return (r(continuation as nn0, scope) as VideoScrubCoroutine).t(n95.a)
    }

    override fun r(continuation: nn0, value: Any?): nn0 {
        val screenOverlay = this.screenOverlay
        val scrubber = this.scrubber
        val coroutine = VideoScrubCoroutine(pressed, model, onExit, videoView, position, overlay, cameraFeed, screenOverlay, scrubber, continuation)
        coroutine.scope = value as nn0?
        return coroutine
    }

    override fun t(result: Any?): Any? {
        var outcome = result
        val scope = this.scope as yu4
        val suspended = fp0.COROUTINE_SUSPENDED
        val label = this.label.toInt()
        val pressed = this.pressed
        val down: ql3?
        if (label == 2) {
            down = this.down
            try {
                x92.W(outcome)
            } catch (e: Throwable) {
                pressed.value = false
                throw e
            }
        } else {
            if (label == 1) {
                x92.W(outcome)
            } else if (label == 0) {
                x92.W(outcome)
                this.scope = scope
                this.label = 1
                outcome = ww4.a(scope, this, 2)
                if (outcome === suspended) {
                    return suspended
                }
            } else {
                ss0.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val first = outcome as ql3
            down = first
            pressed.value = true
            try {
                this.scope = scope
                this.down = first
                this.label = 2
                val next = ww4.i(scope, jl3.Main, this)
                if (next === suspended) {
                    return suspended
                }
                outcome = next
            } catch (e: Throwable) {
                pressed.value = false
                throw e
            }
        }
        // A null end event leads only to the pressed reset, with no navigation or scrubbing.
        val up = try {
            outcome as ql3?
        } catch (e: Throwable) {
            pressed.value = false
            throw e
        }
        pressed.value = false
        if (up != null) {
            // delta packs two floats. The low 32 bits are checked against 90 and against the
            // absolute value of the high half, so low 120 with high 40 exits, while low 120 with
            // high -150 does not.
            val delta = q93.e(up.c, down!!.c)
            val bits = (0xffffffffL and delta).toInt()
            // A mostly vertical downward swipe leaves the scrubber.
            if (Float.fromBits(bits) > 90.0f
                    && Float.fromBits(bits) > Math.abs(Float.fromBits((delta shr 32).toInt()))) {
                // Playback stops before the navigation to ExitScrub, and onExit.a runs last.
                val view = videoView.value as VideoView?
                view?.stopPlayback()
                val exit = ExitScrub(position, true, overlay, cameraFeed, screenOverlay, null)
                model.sendAction(exit)
                onExit.a()
            } else if (up.b - down.b < 300L) {
                // A short tap in the left third steps back, elsewhere steps forward.
                val x = Float.fromBits((down.c shr 32).toInt())
                // The width comes from the high 32 bits of scope.f0.x0, divided as an Int: 1080
                // gives 360, so a tap at x 200 lowers the index and a tap at x 500 raises it.
                val third = ((scope.f0.x0 shr 32).toInt() / 3).toFloat()
                val scrubber = this.scrubber
                var index: Int
                if (x < third) {
                    // Stepping back never goes below index 0.
                    index = scrubber.h() - 1
                    if (index < 0) {
                        index = 0
                    }
                } else {
                    index = scrubber.h() + 1
                }
                scrubber.i(index)
            }
        }
        return n95.a
    }
}
