/*
 * Runs database work against the host's writer. runInTransaction executes a block on a prepared
 * statement and closes the statement afterwards. applyJournalMode sets up the writer according to
 * a TransactionType, runs a suspending block with a JournalStep, commits, and then closes and
 * reopens the writer. host must be set before any method other than getHost is called, because
 * each of them dereferences it with !!.
 */
package unnamed

import java.lang.invoke.VarHandle
import java.lang.reflect.Method
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TransactionRunner : StatementRunner, DatabaseHostOwner {

    @JvmField
    var host: DatabaseHost? = null

    override suspend fun runInTransaction(
        value: String,
        block: Text,
    ): Any? {
        val statement = host!!.prepare(value)
        val result = try {
            block.execute(statement)
        } catch (e: Throwable) {
            // The statement is closed on both the failure path and the success path before the
            // error or the result leaves the method.
            CloseableKt.closeFinally(statement, e)
            throw e
        }
        CloseableKt.closeFinally(statement, null)
        return result
    }

    override fun getHost(): DatabaseHost? = host

    suspend fun openWriter(): Any? = host!!.writer.ensureOpen()

    suspend fun applyJournalMode(
        value: TransactionType,
        block: ConversationEvent,
    ): Any? {
        val writer = host!!.writer
        writer.ensureOpen()
        // Ordinal 0 tries the two reflected methods, 1 calls beginImmediate, 2 calls
        // setJournalDelete, and any other ordinal goes to throwUnexpectedState.
        when (value.ordinal) {
            0 -> {
                val integer = 0
                val target = writer.database
                // Both reflective methods must resolve; otherwise fall back to the plain call
                val enableWal = JournalWriter.enableWalLookup.value as Method?
                if (enableWal != null) {
                    val enableWalTarget = JournalWriter.connectionLookup.value as Method?
                    if (enableWalTarget != null) {
                        val connection = enableWalTarget.invoke(target)
                        // The reflected method is called on the connection object with the
                        // arguments 0, null, 0, null. A null connection only logs an error, and
                        // the method then goes on to run the block.
                        if (connection != null) enableWal.invoke(
                            connection,
                            integer,
                            null,
                            integer,
                            null,
                        ) else {
                            Logger.error("Required value was null.")
                        }
                    } else {
                        writer.setJournalDelete()
                    }
                } else {
                    writer.setJournalDelete()
                }
            }

            1 -> {
                writer.beginImmediate()
            }

            2 -> {
                writer.setJournalDelete()
            }

            else -> {
                CodecSelector.throwUnexpectedState()
                return null
            }
        }
        val result: Any?
        try {
            val step = JournalStep()
            step.owner = this
            // Orders the owner store before the stores that hand step to the block, so the block
            // never sees the step without its owner.
            VarHandle.storeStoreFence()
            result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                block.invoke(step, continuation)
            }
        } catch (e: Throwable) {
            // Every exit closes and then reopens the writer, which leaves it open for the next
            // call. Failures from the block or from commit are rethrown after that.
            writer.close()
            writer.ensureOpen()
            throw e
        }
        try {
            writer.commit()
        } catch (e: Throwable) {
            writer.close()
            writer.ensureOpen()
            throw e
        }
        writer.close()
        writer.ensureOpen()
        return result
    }

    suspend fun applyJournalModeNow(
        value: TransactionType,
        block: ConversationEvent,
    ): Any? = applyJournalMode(value, block)
}
