/*
 * Runs one of two suspendable routines, chosen by mode, as a resumable state machine. g builds a
 * fresh instance through r and starts it with t, and t re-enters at the step stored in label after
 * each suspension. Before every suspending call, t writes the locals it will need into savedValue,
 * primary and secondary, so a resumed call restores them rather than recomputing them. Mode 0
 * drives animation from the timer's elapsed share, then over the remaining milliseconds if the
 * clock runs. Mode 1 waits, takes the model's mutex, and refreshes only when the model's
 * generation still matches value.
 */
package unnamed

/**
 * Two merged suspend blocks: mode 0 animates the remaining time of a timer,
 * mode 1 refreshes the model after a short delay if nothing changed meanwhile.
 */
class ElapsedTimerCoroutine : su4, bq1 {
    /**
     * Carries the elapsed time in mode 0, and the requested generation in mode 1, across a
     * suspension.
     */
    @JvmField var savedValue: Long = 0L
    @JvmField var label: Byte = 0
    @JvmField val mode: Byte
    /**
     * Mode 0 keeps the timer here and the animation in secondary; mode 1 reuses both slots for the
     * mutex and the model once it reaches label 2.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField val value: Long
    @JvmField val target: Any?

    constructor(timer: TimerState?, animation: wf, duration: Long, clock: ClockHolder, continuation: nn0) : super(2, continuation) {
        mode = 0
        primary = timer
        secondary = animation
        value = duration
        target = clock
    }

    constructor(model: ScreenModel, value: Long, continuation: nn0) : super(2, continuation) {
        mode = 1
        target = model
        this.value = value
    }

    override fun g(receiver: Any?, continuation: Any?): Any? {
        val mode = this.mode
        val unit = n95.a
        val scope = receiver as ep0
        val completion = continuation as nn0
        return when (mode.toInt()) {
            0 -> (r(completion, scope) as ElapsedTimerCoroutine).t(unit)
            else -> (r(completion, scope) as ElapsedTimerCoroutine).t(unit)
        }
    }

    /**
     * Copies only the constructor inputs into a new instance, so every start begins at label 0
     * with no saved state; in mode 1, primary and secondary stay unset until t fills them.
     */
    override fun r(continuation: nn0, value: Any?): nn0 {
        val mode = this.mode
        val target = this.target
        return when (mode.toInt()) {
            0 -> ElapsedTimerCoroutine(primary as TimerState?, secondary as wf, this.value, target as ClockHolder, continuation)
            else -> ElapsedTimerCoroutine(target as ScreenModel, this.value, continuation)
        }
    }

    override fun t(result: Any?): Any? {
        val mode = this.mode
        when (mode.toInt()) {
            0 -> {
                val duration = this.value
                val timer = primary as TimerState?
                val suspended = fp0.COROUTINE_SUSPENDED
                x92.W(result)
                val label = this.label
                val elapsed: Long
                // Label 1 resumes after the first animation call and reuses elapsed from
                // savedValue; label 2 means the final animation has already finished, so only the
                // unit result remains.
                if (label.toInt() != 0) {
                    if (label.toInt() != 1) {
                        if (label.toInt() != 2) {
                            ss0.n("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        return n95.a
                    }
                    elapsed = savedValue
                } else {
                    elapsed = if (timer != null) timer.elapsed else 0L
                    val animation = secondary as wf
                    // Start from the fraction of time that is still left.
                    val progress = 1.0f - fb2.x(elapsed.toFloat() / duration, 0.0f, 1.0f)
                    savedValue = elapsed
                    this.label = 1
                    if (animation.f(this, progress) === suspended) {
                        return suspended
                    }
                }
                // No further animation runs when there is no timer or the clock is stopped, so the
                // value stays where the first step left it.
                if (timer == null || !(target as ClockHolder).clock.clockRunning) {
                    return n95.a
                }
                val animation = secondary as wf
                val remaining = duration - elapsed
                // Negative remaining time is raised to zero before the Int conversion: duration
                // 10000 with elapsed 12000 gives remaining -2000 and passes 0 to e85.C0, while
                // elapsed 4000 passes 6000.
                val spec: b85 = e85.C0((if (remaining >= 0L) remaining else 0L).toInt(), 2, y61.c)
                savedValue = elapsed
                this.label = 2
                if (wf.a(animation, 0.0f, spec, null, null, this, 12) !== suspended) {
                    return n95.a
                }
                return suspended
            }
            else -> {
                val suspended = fp0.COROUTINE_SUSPENDED
                val label = this.label.toInt()
                // Label 3 resumes after refresh; lock.a(null) runs whether or not checking the
                // result rethrows, as it does on every exit once mutex.d has completed.
                if (label == 3) {
                    val lock: k43 = primary as m43
                    try {
                        x92.W(result)
                    } catch (e: Throwable) {
                        lock.a(null)
                        throw e
                    }
                    lock.a(null)
                    return n95.a
                }
                val lock: k43
                val saved: Long
                val model: ScreenModel
                // Label 2 resumes after mutex.d; the generation, model and lock come back from the
                // fields stored just before that call.
                if (label == 2) {
                    saved = savedValue
                    model = secondary as ScreenModel
                    lock = primary as m43
                    x92.W(result)
                } else {
                    if (label == 0) {
                        x92.W(result)
                        this.label = 1
                        if (ps0.w(150L, this) === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        x92.W(result)
                    } else {
                        ss0.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    model = target as ScreenModel
                    val mutex: m43 = model.mutex
                    // This is the generation the refresh was requested for; the check below
                    // compares it with model.generation after the wait, so an older request does
                    // nothing.
                    saved = this.value
                    primary = mutex
                    secondary = model
                    savedValue = saved
                    this.label = 2
                    if (mutex.d(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                }
                var outcome: Any? = null
                try {
                    // Skip the refresh when a newer request arrived or the screen is blocked.
                    if (saved == model.generation && !(model.store.state.value as ScreenState).blocked) {
                        // secondary is cleared because only the lock is needed when execution
                        // resumes at label 3.
                        primary = lock
                        secondary = null
                        this.label = 3
                        outcome = model.refresh(this)
                    }
                } catch (e: Throwable) {
                    lock.a(null)
                    throw e
                }
                // While refresh is suspended, the lock.a(null) call is left to the label 3 branch.
                if (outcome === suspended) {
                    return suspended
                }
                lock.a(null)
                return n95.a
            }
        }
    }
}
