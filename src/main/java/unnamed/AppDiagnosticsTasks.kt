/*
 * AppDiagnosticsManager's own small classes that its first-commit code names and the build lacks:
 * the surface processor's invalidation and release tasks, the 90-minute timeout task, and the
 * groups of a regex match (kotlin's MatcherMatchResult pieces), each reading back the manager.
 */
package unnamed

import java.util.regex.Matcher

/** Kind 23: builds the output of entry again once its edge is invalidated. */
class InvalidationTask(@JvmField val kind: Byte) : Runnable {
    @JvmField var owner: AppDiagnosticsManager? = null
    @JvmField var input: StreamEdge? = null
    @JvmField var entry: Map.Entry<OutputSpec, StreamEdge>? = null

    override fun run() {
        owner!!.createOutput(input!!, entry!!)
    }
}

/** Kind 23: closes the surface processor's outputs, on the main thread. */
class ReleaseTask(@JvmField val kind: Byte) : Runnable {
    @JvmField var owner: AppDiagnosticsManager? = null

    override fun run() {
        val outputs = owner!!.third as EdgeMap? ?: return
        for (edge in outputs.values) edge.close()
    }
}

/** Kind 13: an item's 90-minute timeout; it drops the item's task and tells the item. */
class TimeoutTask(@JvmField val kind: Byte) : Runnable {
    @JvmField var owner: AppDiagnosticsManager? = null
    @JvmField var item: TimedItem? = null

    override fun run() {
        owner!!.cancel(item!!)
        item!!.onTimeout()
    }
}

/** The groups of a regex match, read from its matcher (owner.first). */
class MatchGroups(@JvmField val kind: Byte) : AbstractList<String?>() {
    @JvmField var owner: AppDiagnosticsManager? = null

    private val matcher: Matcher get() = owner!!.first as Matcher

    override val size: Int get() = matcher.groupCount() + 1

    override fun get(index: Int): String? = matcher.group(index)
}

/** The values of a regex match's groups, "" for a group that took part in no match. */
class MatchGroupValues(@JvmField val kind: Byte) : AbstractList<String>() {
    @JvmField var owner: AppDiagnosticsManager? = null

    private val matcher: Matcher get() = owner!!.first as Matcher

    override val size: Int get() = matcher.groupCount() + 1

    override fun get(index: Int): String = matcher.group(index) ?: ""
}
