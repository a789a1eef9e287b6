/*
 * AppDiagnosticsManager's own small class: MatchGroups. The groups of a regex match, read from its matcher
 * (owner.first).
 */
package unnamed

import java.util.regex.Matcher

class MatchGroups(@JvmField val kind: Byte) : AbstractList<String?>() {
    @JvmField var owner: AppDiagnosticsManager? = null

    private val matcher: Matcher get() = owner!!.first as Matcher

    override val size: Int get() = matcher.groupCount() + 1

    override fun get(index: Int): String? = matcher.group(index)
}
