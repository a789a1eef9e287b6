package unnamed

import android.content.res.Resources
import app.jalvero.android.floss.R
import uniffi.yo.ReportReason

/**
 * A report reason's button on the list bar (ProductListBarContent, kind 0). It marks a report in
 * flight (which disables the buttons), reports [item] for [reason] on the controller's actions,
 * then marks it reported, keeps the thanks as the notice and opens the block dialog, whose title
 * thanks the user and offers to block too.
 */
class ReportAction(private val kind: Byte) : io1 {
    @JvmField var controller: Any? = null
    @JvmField var reporting: t23? = null
    @JvmField var item: Friend? = null
    @JvmField var reason: ReportReason? = null
    @JvmField var resources: Resources? = null
    @JvmField var scope: Any? = null
    @JvmField var reportStatus: t23? = null
    @JvmField var menuVisible: t23? = null
    @JvmField var reportNotice: t23? = null

    override fun a(): Any {
        val reporting = reporting!!
        val friend = item!!
        val reason = reason!!
        val thanks = resources!!.getString(R.string.thanks_for_reporting)
        reporting.value = true
        (controller as AccountRecovery).sendAction { recovery ->
            try {
                recovery.report(friend, reason)
                reportStatus!!.value = true
                reportNotice!!.value = thanks
                menuVisible!!.value = DialogMode.BLOCK
            } finally {
                reporting.value = false
            }
        }
        return Unit
    }
}
