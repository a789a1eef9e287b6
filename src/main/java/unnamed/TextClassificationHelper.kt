/*
 * Classifies a range of text with the platform TextClassifier and keeps the outcome, together with
 * icons loaded for its actions, in cacheState. classifyIfNeeded returns early for empty text or a
 * range rejected by uz4.d; otherwise it passes a ClassifyTextBlock wrapped in a DispatchedBlock to
 * ar.V. classifyText compares the request against the cached result, classifies only on a mismatch
 * and writes the new result. Both methods suspend through their own continuation frames, whose
 * label records where to resume.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

import java.lang.invoke.VarHandle
import java.util.ArrayList
import java.util.Locale

/**
 * classifyText needs cacheState and mutex, buildResult uses context, buildLocaleList needs
 * localeList to be non-null, and classifyIfNeeded uses scope.
 */
class TextClassificationHelper {
    var scope: to0? = null
    var context: Context? = null
    var stateHolder: StateHolder2? = null
    var localeList: tn2? = null
    var mutex: j33? = null
    var classifier: TextClassifier? = null
    var cacheState: nf3? = null
    var pending: Any? = null

    fun classifyText(text: CharSequence, range: Long, textClassifier: TextClassifier, continuation: mn0?): Any? {
        val state = cacheState
        var lock = mutex

        var resumedFrame: ClassifyTextContinuation? = null
        if (continuation is ClassifyTextContinuation) {
            val flags = continuation.label
            // A frame whose label has the sign bit set is a resumption: the bit is cleared and the
            // frame reused. Any other continuation is wrapped in a new frame.
            if ((flags and Int.MIN_VALUE) != 0) {
                continuation.label = flags - Int.MIN_VALUE
                resumedFrame = continuation
            }
        }
        val frame = resumedFrame ?: ClassifyTextContinuation(this, continuation)

        val result = frame.result
        val suspended = dp0.COROUTINE_SUSPENDED
        val label = frame.label
        val unit = x75.a
        var currentRange = range
        val classification: ClassificationResult
        // Label 2 means the second d call has returned. classification and lock come from the
        // frame, and only the cache write remains.
        if (label == 2) {
            lock = frame.mutex
            classification = frame.classification
            b72.I(result)
        } else {
            val heldLock: h33
            val currentClassifier: TextClassifier
            val currentText: CharSequence
            if (label == 1) {
                currentRange = frame.range
                heldLock = frame.lockedMutex
                currentClassifier = frame.textClassifier
                currentText = frame.text
                b72.I(result)
            } else if (label == 0) {
                b72.I(result)
                currentText = text
                frame.text = text
                currentClassifier = textClassifier
                frame.textClassifier = textClassifier
                // text, classifier, lock and range go into the frame because d may suspend, and
                // the label-1 branch reads them back.
                frame.lockedMutex = lock
                frame.range = currentRange
                frame.label = 1
                // mutex must be non-null here, or the !! throws.
                if (lock!!.d(frame) === suspended) return suspended
                heldLock = lock
            } else {
                qs0.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            // nothing to do when the cached result already covers this text and range
            val upToDate = try {
                val cached = state!!.value as ClassificationResult?
                cached != null && uz4.c(currentRange, cached.range) && m82.d(currentText, cached.text)
            } finally {
                // This a(null) runs even if state!! or a comparison throws, and it runs before
                // classification starts, so classifyText is called outside both d/a pairs.
                heldLock.a(null)
            }
            if (upToDate) return unit

            // The request's locales come from buildLocaleList, so localeList must already be set.
            classification = buildResult(
                currentText,
                currentRange,
                currentClassifier.classifyText(
                    TextClassification.Request.Builder(
                        currentText,
                        uz4.g(currentRange),
                        uz4.f(currentRange)
                    ).setDefaultLocales(buildLocaleList()).build()
                )
            )
            // Cleared before the second wait so the frame does not hold the text, classifier or
            // first lock; the label-2 branch needs only classification and mutex.
            frame.text = null
            frame.textClassifier = null
            frame.lockedMutex = null
            frame.classification = classification
            frame.mutex = lock
            frame.range = currentRange
            frame.label = 2
            if (lock!!.d(frame) === suspended) return suspended
        }

        try {
            // The new result replaces the cached one inside the second d/a pair, and a(null) runs
            // even if the write throws.
            state!!.value = classification
        } finally {
            lock!!.a(null)
        }
        return unit
    }

    fun buildResult(text: CharSequence, range: Long, classification: TextClassification): ClassificationResult {
        val size = classification.actions.size
        val icons = ArrayList<Drawable?>(size)

        // icons gets exactly one entry per action, in the same order, holding null where no
        // drawable is loaded.
        for (i in 0 until size) {
            val action = classification.actions[i]
            // only the first action always shows its icon
            val shown = if (i != 0 && !action.shouldShowIcon()) null else action
            icons.add(shown?.icon?.loadDrawable(context))
        }

        val result = ClassificationResult()
        result.text = text
        result.range = range
        result.classification = classification
        result.icons = icons
        // Orders the field writes above before the store that hands result to the caller.
        VarHandle.storeStoreFence()
        return result
    }

    fun buildLocaleList(): LocaleList {
        val locales = localeList
        val list = ArrayList<Locale>(nf0.q0(locales, 10))

        @Suppress("UNCHECKED_CAST")
        for (item in locales!!.X as List<sn2>) {
            // Each sn2 contributes its a, in list order. An empty list yields an empty LocaleList.
            list.add(item.a)
        }

        return LocaleList(*list.toTypedArray())
    }

    fun classifyIfNeeded(sequence: CharSequence, range: Long, continuation: mn0?): Any? {
        var resumedFrame: ClassifyIfNeededContinuation? = null
        if (continuation is ClassifyIfNeededContinuation) {
            val flags = continuation.label
            if ((flags and Int.MIN_VALUE) != 0) {
                continuation.label = flags - Int.MIN_VALUE
                resumedFrame = continuation
            }
        }
        val frame = resumedFrame ?: ClassifyIfNeededContinuation(this, continuation)

        val result = frame.result
        val suspended = dp0.COROUTINE_SUSPENDED
        val label = frame.label
        val unit = x75.a
        // Label 1 is the return from ar.V, which needs no more work than returning unit.
        if (label != 0) {
            if (label == 1) {
                b72.I(result)
                return unit
            }
            qs0.n("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        b72.I(result)
        // Example: empty text returns unit at once, as does any range for which uz4.d is true;
        // nothing is dispatched in either case.
        if (sequence.length != 0 && !uz4.d(range)) {
            val block = ClassifyTextBlock(range, null, this, sequence)
            // The label is set before the call so that, if ar.V suspends, the frame resumes in the
            // label-1 branch.
            frame.label = 1
            if (ar.V(scope, DispatchedBlock(this, block, null, 4.toByte()), frame) === suspended) {
                return suspended
            }
        }
        return unit
    }
}
