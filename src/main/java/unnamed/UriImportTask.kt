package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import app.jalvero.android.floss.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The recovery key read from a picked image (the key card RecoveryKeyExporter saves carries it as a
 * QR code), off the main thread (PrepareHeicCoroutine 1). A key is written into the key field
 * ([onText], [value]) and signs in as a typed one does (InputValidator); an image without one shows
 * [noKeyText] as the field's [error], one that can't be opened the photo error.
 */
class UriImportTask(
    private val resources: Resources,
    private val onText: ko1,
    private val context: Context,
    private val uri: Uri,
    private val error: t23,
    private val noKeyText: String,
    @Suppress("UNUSED_PARAMETER") keyboard: kj1?,
    private val value: t23,
    private val recovery: AccountRecovery,
    private val busy: Boolean,
    private val scope: cp0,
    private val status: t23,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val text = try {
            withContext(Dispatchers.IO, PrepareHeicCoroutine(context, uri, null, 1) as suspend CoroutineScope.() -> Any?) as String?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = resources.getString(R.string.ui_couldn_t_open_this_photo_or_video)
            return
        }
        val key = text?.let { YoScreens.parseRecoveryKey(it) }
        if (key == null) {
            error.value = noKeyText
            return
        }
        onText.c(key)
        value.value = key
        YoScreens.beginRecoverySignIn(busy, recovery, scope, status, error, SaveStatus.KEY, RecoveryRequest(recovery, key, null, 5))
    }
}
