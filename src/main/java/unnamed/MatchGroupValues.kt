/*
 * AppDiagnosticsManager's own small class: MatchGroupValues. The values of a regex match's groups, "" for a
 * group that took part in no match.
 */
package unnamed

import java.util.regex.Matcher

class MatchGroupValues(@JvmField val kind: Byte) : AbstractList<String>() {
    @JvmField var owner: AppDiagnosticsManager? = null

    private val matcher: Matcher get() = owner!!.first as Matcher

    override val size: Int get() = matcher.groupCount() + 1

    override fun get(index: Int): String = matcher.group(index) ?: ""
}
