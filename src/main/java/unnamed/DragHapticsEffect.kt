/*
 * Tracks one pointer from its first down event. When that gesture starts inside an edge zone and
 * then moves mainly horizontally in the direction set by isEnd, it plays a haptic and runs the
 * runnable on release. g makes a fresh instance through r and drives it with t, a resumable state
 * machine that reads the state byte to decide where to continue. Before each suspension t copies
 * its locals into the fields, and the label-2 branch reads them back, so those two blocks must
 * stay in step.
 */
package unnamed

import android.view.View

// Watches a drag that starts near one horizontal edge; once it has travelled far or fast
// enough it gives haptic feedback and runs the callback held in feedbackState.
class DragHapticsEffect(
    val isEnd: Boolean,
    val view: View,
    val tagState: t23,
    val feedbackState: t23,
    continuation: ln0?,
) : o14(continuation), yo1 {

    /**
     * lastItem through triggered hold the locals down, velocityTracker, edgeWidth, atEdge, sign
     * and dragging while t waits at label 2; they have no meaning before state first becomes 2.
     */
    var lastItem: ik3? = null
    var tracker: dc5? = null
    var threshold: Float = 0f
    var crossed: Boolean = false
    var direction: Int = 0
    var triggered: Boolean = false
    /**
     * Resume label: 0 on the first call, 1 after the first-down wait, 2 inside the move loop; any
     * other value goes to the qs0.n path and returns null.
     */
    var state: Byte = 0
    /**
     * Pointer scope handed in through r; t casts it back on every call and stores it again before
     * each suspension.
     */
    var scope: ln0? = null

    /**
     * Every invocation runs t on a new instance from r, so one gesture's fields never carry into
     * the next.
     */
    override fun g(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as gt4
        return (r(p2 as ln0?, pointerScope) as DragHapticsEffect).t(x75.a)
    }

    override fun r(ln: ln0?, value: Any?): ln0 {
        val tagState = this.tagState
        val feedbackState = this.feedbackState
        val effect = DragHapticsEffect(isEnd, view, tagState, feedbackState, ln)
        effect.scope = value as ln0?
        return effect
    }

    override fun t(value: Any?): Any? {
        val pointerScope = scope as gt4
        val suspended = dp0.COROUTINE_SUSPENDED
        val label = state.toInt()
        val unit = x75.a
        var dragging: Boolean
        val edgeWidth: Float
        val velocityTracker: dc5
        val down: ik3
        var event: Any?
        val atEdge: Boolean
        val sign: Int

        // Resumed with the next pointer event: the locals come back from the fields saved before
        // the wait, and the loop below continues.
        if (label == 2) {
            dragging = triggered
            sign = direction
            atEdge = crossed
            edgeWidth = threshold
            velocityTracker = tracker!!
            down = lastItem!!
            b72.I(value)
            event = value
        } else {
            val firstDown: Any?
            if (label == 1) {
                b72.I(value)
                firstDown = value
            } else if (label == 0) {
                b72.I(value)
                val pass = bk3.Initial
                scope = pointerScope as ln0
                state = 1
                // state is set to 1 before the call, so if it suspends, the next t call takes the
                // label-1 branch with the down event as value.
                firstDown = gv4.b(pointerScope, false, pass, false, this)
                if (firstDown === suspended) return suspended
            } else {
                qs0.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            down = firstDown as ik3
            qn5.a
            // A non-null tagState value ends the gesture before any edge check.
            if ((tagState.value as String?) != null) return unit

            // the gesture has to start within the edge zone of the bounds
            val width = (pointerScope.f0.x0 shr 32).toInt().toFloat()
            val isEnd = this.isEnd
            // The high 32 bits of f0.x0 are read as an integer width. For a width of 1000, isEnd
            // gives a 250 zone and otherwise an 80 zone.
            edgeWidth = width * (if (isEnd) 0.25f else 0.08f)
            val downX = Float.fromBits((down.c shr 32).toInt())
            // With width 1000, isEnd accepts downs with x <= 250 (left part), and the other case
            // needs x >= 920 (right part).
            atEdge = if (isEnd) downX <= edgeWidth else downX >= (pointerScope.f0.x0 shr 32).toInt() - edgeWidth
            if (!atEdge) return unit

            // distance below is deltaX times this sign, so it is positive when an isEnd gesture
            // moves right or the other kind moves left.
            sign = if (isEnd) 1 else -1
            velocityTracker = dc5()
            val uptime = down.b
            val position = down.c
            // Seeding with the down point lets the release velocity include the start of the
            // motion.
            velocityTracker.a.a(uptime, position)
            dragging = false
            val pass = bk3.Initial
            scope = pointerScope as ln0
            lastItem = down
            tracker = velocityTracker
            threshold = edgeWidth
            crossed = atEdge
            direction = sign
            triggered = dragging
            state = 2
            event = pointerScope.b(pass, this)
            if (event === suspended) return suspended
        }

        while (true) {
            // Looks for the change whose id matches the first down, compared via hk3.a. If the
            // event has none, the loop breaks and nothing is triggered.
            val iterator = (event as ak3).a.iterator()
            var match: Any?
            do {
                if (!iterator.hasNext()) {
                    match = null
                    break
                }
                match = iterator.next()
            } while (!hk3.a((match as ik3).a, down.a))
            val change = (match as ik3?) ?: break

            val position = change.c
            val delta = m83.e(position, down.c)
            val deltaX = Float.fromBits((delta shr 32).toInt())
            val signFactor = sign.toFloat()
            val distance = deltaX * signFactor

            // With width 1000 the distance test needs more than 400. The velocity is multiplied by
            // the sign, so a fast fling the wrong way fails. Any other lift just breaks out.
            if (!change.d) {
                // pointer released: complete when dragged far enough or flung fast enough
                if (dragging && (distance > (pointerScope.f0.x0 shr 32).toInt() * 0.4f ||
                        ac5.c(velocityTracker.a(va2.d(Float.MAX_VALUE, Float.MAX_VALUE))) * signFactor >= pointerScope.C(500.0f))
                ) {
                    // HapticFeedbackConstants.GESTURE_END
                    view.performHapticFeedback(13)
                    qn5.a
                    ((feedbackState.value as kp1) as ActionRunnable).run()
                    return unit
                }
                break
            }

            // give up when the movement is mostly vertical
            if (!dragging) {
                // The low 32 bits of delta are read as float bits for y. This cancel test runs
                // only until dragging is set, and later vertical motion no longer ends the
                // gesture.
                val deltaYBits = (delta and 0xffffffffL).toInt()
                if (Math.abs(Float.fromBits(deltaYBits)) > pointerScope.h().e() &&
                    Math.abs(Float.fromBits(deltaYBits)) * 1.5f >= distance
                ) {
                    break
                }
            }
            // Example with h().e() = 10: dx 30 toward the gesture direction and dy 12 gives 30 >
            // 18, so dragging turns on. A dy of 25 would already have hit the break above (25 > 10
            // and 37.5 >= 30).
            if (distance >= pointerScope.h().e() &&
                distance > Math.abs(Float.fromBits((delta and 0xffffffffL).toInt())) * 1.5f
            ) {
                dragging = true
            }

            // a() is called on every matched change once dragging is set, including the change
            // that set it.
            if (dragging) {
                change.a()
            }

            val uptime = change.b
            // Each move sample feeds the tracker, which is read only at release.
            velocityTracker.a.a(uptime, position)
            val pass = bk3.Initial
            scope = pointerScope as ln0
            lastItem = down
            tracker = velocityTracker
            threshold = edgeWidth
            crossed = atEdge
            direction = sign
            // triggered carries dragging across suspensions; within one gesture it only goes from
            // false to true.
            triggered = dragging
            state = 2
            event = pointerScope.b(pass, this)
            if (event === suspended) return suspended
        }

        return unit
    }
}
