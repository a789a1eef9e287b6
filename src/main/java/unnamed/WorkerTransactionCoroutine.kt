/*
 * Runs block against a WorkDatabase through the transactor passed to g, either directly or inside
 * a transaction whose type depends on exclusive. Without inTransaction, block.c is called on
 * transactor.b() and its result is returned at once. Otherwise block is wrapped in zm and run
 * through transactor.e. When exclusive is false, transactor.c is checked before and after that
 * run, and a false result triggers work on transactionBody.g() first or tracker.b.e afterwards.
 * label records which of the four suspending calls a resume follows.
 */
package unnamed

import androidx.work.impl.WorkDatabase

class WorkerTransactionCoroutine(
    continuation: nn0,
    @JvmField val block: np1,
    @JvmField val transactionBody: WorkDatabase,
    @JvmField val inTransaction: Boolean,
    @JvmField val exclusive: Boolean
) : su4(2, continuation), bq1 {
    /**
     * Kept only across the transactor.c and tracker calls; cleared once block has been handed to
     * transactor.e.
     */
    @JvmField var transactionType: r55? = null
    @JvmField var label: Byte = 0
    /**
     * Holds the transactor until label 3, then is reused for the block's result while the second
     * transactor.c call suspends.
     */
    @JvmField var transactor: Any? = null

    override fun g(receiver: Any?, continuation: Any?): Any? {
        val transactor = receiver as bt4
        return (r(continuation as nn0, transactor) as WorkerTransactionCoroutine).t(n95.a)
    }

    override fun r(continuation: nn0, value: Any?): nn0 {
        val transactionBody = this.transactionBody
        val coroutine = WorkerTransactionCoroutine(continuation, block, transactionBody, inTransaction, exclusive)
        coroutine.transactor = value
        return coroutine
    }

    override fun t(result: Any?): Any? {
        var outcome = result
        val suspended = fp0.COROUTINE_SUSPENDED
        val label = this.label.toInt()
        val block = this.block
        val transactionBody = this.transactionBody
        val exclusive = this.exclusive
        val saved: Any?
        if (label == 4) {
            saved = this.transactor
            x92.W(outcome)
        } else {
            val transactor: bt4
            if (label == 3) {
                transactor = this.transactor as bt4
                x92.W(outcome)
            } else {
                val transactionType: r55?
                var checkSync = false
                when (label) {
                    0 -> {
                        x92.W(outcome)
                        transactor = this.transactor as bt4
                        if (!inTransaction) {
                            return block.c((transactor as hv3).b())
                        }
                        // When exclusive is true, DEFERRED is picked and both transactor.c checks
                        // are skipped; when false, IMMEDIATE is picked and checkSync comes from
                        // the first check.
                        transactionType = if (exclusive) r55.DEFERRED else r55.IMMEDIATE
                        if (!exclusive) {
                            this.transactor = transactor
                            this.transactionType = transactionType
                            this.label = 1
                            val active = transactor.c(this)
                            if (active === suspended) {
                                return suspended
                            }
                            outcome = active
                            checkSync = true
                        }
                    }
                    1 -> {
                        transactionType = this.transactionType
                        transactor = this.transactor as bt4
                        x92.W(outcome)
                        checkSync = true
                    }
                    // Label 2 resumes after the tracker call, so checkSync stays false and
                    // execution goes straight to running block.
                    2 -> {
                        transactionType = this.transactionType
                        transactor = this.transactor as bt4
                        x92.W(outcome)
                    }
                    else -> {
                        ss0.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Sync the tracker before writing outside an existing transaction.
                if (checkSync && !(outcome as Boolean)) {
                    val tracker = transactionBody.g()
                    this.transactor = transactor
                    this.transactionType = transactionType
                    this.label = 2
                    if (tracker.a(this) === suspended) {
                        return suspended
                    }
                }
                val action = zm(5.toByte(), null, block)
                this.transactor = transactor
                this.transactionType = null
                this.label = 3
                outcome = transactor.e(transactionType, action, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // An exclusive run returns the block's result with no follow-up check.
            if (exclusive) {
                return outcome
            }
            this.transactor = outcome
            this.label = 4
            val active = transactor.c(this)
            if (active === suspended) {
                return suspended
            }
            saved = outcome
            outcome = active
        }
        // Example with exclusive false: if transactor.c returns false both before and after,
        // tracker.a is awaited before block runs and tracker.b.e is called afterwards; the block's
        // result is returned in either case.
        if (!(outcome as Boolean)) {
            val tracker = transactionBody.g()
            tracker.b.e(tracker.e, tracker.f)
        }
        return saved
    }
}
