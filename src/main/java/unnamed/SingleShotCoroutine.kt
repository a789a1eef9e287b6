/*
 * Waits on the screen model, then runs task.a once per start. Mode 0 waits through
 * ScreenModel.awaitWithDefaults with the argument 6, and mode 1 through model.await. g and r keep
 * mode when they create the fresh instance that t runs. started stands in for a label: false means
 * the wait has not begun, true means t is resuming after it.
 */
package unnamed

class SingleShotCoroutine(
    @JvmField val task: lp1,
    continuation: nn0,
    @JvmField val mode: Byte
) : su4(2, continuation), bq1 {
    /**
     * Set before the wait, so a resume goes straight to task.a instead of waiting again.
     */
    @JvmField var started: Boolean = false
    /**
     * Filled by r from g's receiver and cleared before the wait, since nothing after the wait
     * reads the model.
     */
    @JvmField var model: Any? = null

    override fun g(receiver: Any?, continuation: Any?): Any? {
        val mode = this.mode
        val unit = n95.a
        val model = receiver as ScreenModel
        val completion = continuation as nn0
        return when (mode.toInt()) {
            0 -> (r(completion, model) as SingleShotCoroutine).t(unit)
            else -> (r(completion, model) as SingleShotCoroutine).t(unit)
        }
    }

    override fun r(continuation: nn0, value: Any?): nn0 {
        return when (mode.toInt()) {
            0 -> {
                val coroutine = SingleShotCoroutine(task, continuation, 0)
                coroutine.model = value
                coroutine
            }
            else -> {
                val coroutine = SingleShotCoroutine(task, continuation, 1)
                coroutine.model = value
                coroutine
            }
        }
    }

    override fun t(result: Any?): Any? {
        val mode = this.mode
        val unit = n95.a
        val task = this.task
        when (mode.toInt()) {
            0 -> {
                val model = this.model as ScreenModel?
                val suspended = fp0.COROUTINE_SUSPENDED
                x92.W(result)
                val started = this.started
                if (started) {
                    if (!started) {
                        ss0.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    this.model = null
                    this.started = true
                    // model!! relies on g or r having stored the model; calling t on an instance
                    // without one throws here.
                    if (ScreenModel.awaitWithDefaults(model!!, this, 6) === suspended) {
                        return suspended
                    }
                }
                task.a()
                return unit
            }
            else -> {
                val model = this.model as ScreenModel?
                val suspended = fp0.COROUTINE_SUSPENDED
                x92.W(result)
                val started = this.started
                if (started) {
                    if (!started) {
                        ss0.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    this.model = null
                    this.started = true
                    if (model!!.await(this) === suspended) {
                        return suspended
                    }
                }
                task.a()
                return unit
            }
        }
    }
}
