/*
 * Saves a recorded video for a contact once an earlier job has completed, then calls
 * entries.finish for the contact's key and transaction id on success and on failure alike. g takes
 * the screen model as receiver and r stores it in scope. t then steps through label 1 (awaiting
 * previous) and label 2 (awaiting the save), and ends at label 3 or 4 around finish.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import app.jalvero.android.floss.R

class VideoRecordingCoroutine(
    @JvmField val previous: so4,
    @JvmField val recordingUri: Uri?,
    @JvmField val videoUtil: VideoSaver,
    @JvmField val contact: Friend,
    @JvmField val transactionId: Long,
    @JvmField val resources: Resources,
    continuation: nn0?
) : su4(2, continuation), yo1 {
    /**
     * Holds the caught error while finish suspends, so the label 4 resume can rethrow it.
     */
    @JvmField var failure: Throwable? = null
    @JvmField var label: Byte = 0
    @JvmField var scope: Any? = null

    override fun g(receiver: Any?, continuation: Any?): Any? {
        val model = receiver as AccountRecovery
        return (r(continuation as nn0, model) as VideoRecordingCoroutine).t(n95.a)
    }

    override fun r(continuation: nn0, value: Any?): nn0 {
        val transactionId = this.transactionId
        val resources = this.resources
        val coroutine = VideoRecordingCoroutine(previous, recordingUri, videoUtil, contact, transactionId, resources, continuation)
        coroutine.scope = value
        return coroutine
    }

    override fun t(result: Any?): Any? {
        val model = this.scope as AccountRecovery?
        val suspended = fp0.COROUTINE_SUSPENDED
        val label = this.label.toInt()
        val transactionId = this.transactionId
        val contact = this.contact
        // Label 4 resumes after finish has run on the failure path, and rethrows the stored error
        // so callers still see the failure.
        if (label == 4) {
            val failure = this.failure
            x92.W(result)
            throw failure!!
        }
        if (label == 3) {
            x92.W(result)
            return n95.a
        }
        if (label != 0 && label != 1 && label != 2) {
            ss0.n("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Only label 0 checks result outside the try; at labels 1 and 2 the check sits inside it,
        // so an error delivered on resume also reaches finish.
        if (label == 0) {
            x92.W(result)
        }
        var failure: Throwable? = null
        try {
            if (label == 0) {
                val previous: nc2 = this.previous
                this.scope = model
                this.label = 1
                if (previous.X(this) === suspended) {
                    return suspended
                }
            } else {
                x92.W(result)
            }
            // Resuming at label 2 means the save has already completed, so it is not started
            // again.
            if (label != 2) {
                val uri = this.recordingUri
                // A missing uri becomes an IllegalStateException carrying the localized message,
                // and it takes the same failure path as a failed save.
                if (uri == null) {
                    val string = resources.getString(R.string.ui_couldn_t_record_video)
                    throw IllegalStateException(string.toString())
                }
                val save: nc2 = videoUtil.save(contact, r92.Z(uri), true, this.transactionId)
                this.scope = model
                this.label = 2
                if (save.X(this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            failure = e
        }
        // The entry is released whether saving succeeded or failed.
        if (failure != null) {
            val entries = model!!.entries
            val key = contact.key
            // scope is cleared before finish because the model is not read after finish resumes.
            this.scope = null
            this.failure = failure
            this.label = 4
            if (entries.finish(key, transactionId, this) !== suspended) {
                throw failure
            }
            return suspended
        }
        val entries = model!!.entries
        val key = contact.key
        this.scope = null
        this.label = 3
        if (entries.finish(key, transactionId, this) === suspended) {
            return suspended
        }
        return n95.a
    }
}
