package unnamed

import android.content.Context
import java.util.Locale
import java.util.concurrent.CancellationException
import uniffi.yo.ProductLanguage
import uniffi.yo.YoKt

/**
 * The text shown for a failure: the product's text of the problem it maps to (ProblemTracker.toProblem),
 * in German on a German device and in English otherwise, as ProductTexts picks. The app's own refusals (error(),
 * require() and the startup's IllegalStateException, each with a string resource's text) show that text.
 */
object ErrorMessages {
    @JvmStatic
    fun from(context: Context, e: Exception): String {
        val message = e.message
        if ((e is IllegalStateException || e is IllegalArgumentException) && e !is CancellationException && message != null) {
            return message
        }
        val language = if (Locale.getDefault().language == "de") ProductLanguage.GERMAN else ProductLanguage.ENGLISH
        return YoKt.productProblemText(ProblemTracker.toProblem(e), language)
    }
}

/** [ErrorMessages.from] under the name the link and sync code call. */
fun errorMessage(context: Context, e: Exception): String = ErrorMessages.from(context, e)
