package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import app.jalvero.android.floss.R
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import uniffi.yo.YoClient
import uniffi.yo.YoDoor
import uniffi.yo.YoPasskeyDoor
import uniffi.yo.newRecoveryKey
import uniffi.yo.openBackup

class AccountRecovery(
    var context: Context,
    var serverConfig: YoHttpTransport,
    var scope: CoroutineScope,
    var configStore: CacheConfig,
    var storage: SecureVault,
    var stateFlow: MutableStateFlow<AppState>,
    var notifier: YoNotifier,
    var backgroundJob: JobHandle?,
    var backgroundTasks: Preferences,
    var sessionStore: MediaSyncManager,
    var viewModel: AppStateHolder,
) {
    @Volatile
    var cancelled = false

    @Volatile
    lateinit var requestScope: Mutex

    var connectJob: JobHandle? = null

    var statusText: String? = null

    var lastSyncTime = 0L

    @Volatile
    var client: YoClient? = null

    lateinit var mutex: Mutex

    lateinit var keyWaiter: Mutex

    lateinit var cache: LinkedHashMap<Any?, Any?>

    suspend fun syncWithFallback() {
        // Skips only when cancelled while a connect job is still running; a cancelled flag alone
        // does not stop the sync.
        if (cancelled && connectJob?.isRunning == true) return
        serverConfig.closeConnections(kill = true)
        requestScope.withLock {
            // Every later "c === client" check compares against this snapshot, so work is not
            // applied after the client was swapped during a suspend.
            val c = client ?: return
            processEvents(c.savedEvents(), c, null)
            processEvents(c.sync(0uL), c, null)
            if (c === client) dismissSeenNotifications(c)
            if (c === client) {
                stateFlow.update { it.copy(offlineSince = SystemClock.elapsedRealtime()) }
            }
        }
        notifier.cancelNotification("yo-fallback")

        try {
            requestScope.withLock {
                val c2 = client
                if (c2 != null) {
                    processEvents(c2.sync(0uL), c2, null)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the best-effort catch below never swallows coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // The second sync is best effort.
        }
        // Bounded to 15 s; on timeout the result is dropped and the method returns normally.
        withTimeoutOrNull(15_000L) { sync(stopAfter = true) }
    }

    @Throws(JSONException::class)
    suspend fun createRecoveryBackup(authorize: PasskeyPrompt) {
        keyWaiter.withLock {
            val c = client ?: return
            val known = listOfNotNull(
                storage.readEncrypted("recovery"),
                storage.readEncrypted("recovery-pending"),
            ).map { bytesToString(it) }
            // The confirmed key is tried before the pending one; the first code that opens the
            // backup is used and kept with it.
            val backup = known.firstNotNullOfOrNull { code ->
                openBackup(serverConfig, null, YoDoor.RecoveryKey(code), defaultDeviceName())?.let { it to code }
            } ?: error(context.getString(R.string.ui_recovery_key_missing))
            // Throws IllegalStateException if the client was replaced while the backup was being
            // opened.
            check(c === client)

            val door: YoPasskeyDoor = if (backup.first.record.byPasskey.isEmpty()) {
                YoPasskeyDoor.None
            } else {
                val info = try {
                    authorize.request()
                } catch (e: PasskeyCancelledException) {
                    // A cancelled passkey prompt ends the method with nothing stored or uploaded.
                    return
                }
                // The passkey has to belong to this account.
                if (!info.publicKey.contentEquals(Digest.digest(c.userId()))) {
                    error(context.getString(R.string.no_passkey))
                }
                YoPasskeyDoor.New(info.credentialId)
            }
            check(c === client)

            // The new code stays pending until the server holds the resealed backup.
            val code = newRecoveryKey()
            // Written before the upload, so if putBackup fails or the process dies, the new code
            // is still on disk.
            storage.writeEncrypted("recovery-pending", code.toByteArray(Charsets.UTF_8))

            val sealed = JSONObject(bytesToString(backup.first.sealed)).put("code", code)
            // optJSONObject gives null when there is no "account" object, and then the flags are
            // skipped.
            sealed.optJSONObject("account")?.put("byCode", true)?.put("codeAuth", true)
            c.putBackup(sealed.toString().toByteArray(Charsets.UTF_8), code, door)
            check(c === client)
            // The new code becomes the confirmed key only after putBackup has returned.
            storage.writeEncrypted("recovery", code.toByteArray(Charsets.UTF_8))
            storage.deleteFile("recovery-pending")

            stateFlow.update {
                it.copy(
                    recoveryPasskey = code,
                    recoveryFailed = false,
                    sealedAccountAtRisk = door is YoPasskeyDoor.New,
                )
            }
            // Taken while keyWaiter is held, so the lock order is keyWaiter, then mutex.
            mutex.withLock { publishUiState() }
        }
    }

    fun getGroupMembers(friend: Friend): List<String> {
        val c = client ?: return emptyList()
        return (c.groups() ?: emptyList()).find { it.id == friend.group }?.members ?: emptyList()
    }

    /**
     * Renders a square (1080x1080) JPEG share card for a group: a purple
     * background, a bold "Yo" on top and the message below, with member
     * names coloured and mentioned names underlined. The card is then sent.
     */
    suspend fun buildGroupShareImage(prefix: String, messageText: String, memberNames: List<String>, mentionedNames: List<String>): Any? {
        val groupPrefix = "group:$prefix"
        // The sender's own name is coloured along with the other members.
        val myName = viewModel.uiState.value.username.orEmpty()
        // An empty username is skipped by the loop below.
        val members = memberNames + myName
        val imgSize = 1080
        val bmp = Bitmap.createBitmap(imgSize, imgSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Solid purple background.
        canvas.drawColor(-6596170)
        val barTypeface = TypefaceProvider.typefaceFor(context) ?: Typeface.DEFAULT_BOLD
        // Paint the bold "Yo" at the top in white.
        val yoPlain = "Yo"
        val yoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            this.textSize = 96f
            typeface = barTypeface
        }
        // The baseline is moved down by the font's ascent, so the top of the glyphs sits near y =
        // 70.
        canvas.drawText(yoPlain, imgSize / 2f, 70f - yoPaint.fontMetrics.ascent, yoPaint)

        // Paint the actual message body.
        val innerW = imgSize - 180
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 116f
            typeface = barTypeface
        }
        // Member names in gold, mentioned names underlined.
        val styled = SpannableString(messageText)
        for (n in members.distinct()) {
            // Empty names are skipped because indexOf("") matches at i without advancing, so the
            // loop would never end.
            if (n.isEmpty()) continue
            var i = 0
            while (true) {
                val j = messageText.indexOf(n, i)
                if (j < 0) break
                styled.setSpan(ForegroundColorSpan(-932849), j, j + n.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Matches do not overlap: the next search starts after this match.
                i = j + n.length
            }
        }
        for (n in mentionedNames.distinct()) {
            if (n.isEmpty()) continue
            var i = 0
            while (true) {
                val j = messageText.indexOf(n, i)
                if (j < 0) break
                styled.setSpan(UnderlineSpan(), j, j + n.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                i = j + n.length
            }
        }
        var layout = StaticLayout.Builder.obtain(
            styled, 0, styled.length, paint, innerW
        ).setAlignment(Layout.Alignment.ALIGN_CENTER).setIncludePad(false).build()
        // Shrink the text until it fits in five lines and the body area.
        while (layout.lineCount > 5 || layout.height > imgSize - 290) {
            // The size never drops below 35, so text that is still too long can overflow the five
            // lines.
            if (paint.textSize <= 35f) break
            // Each pass scales by 0.9, for example 116 to 104.4 to 93.96, and is clamped at 35.
            paint.textSize = (paint.textSize * 0.9f).coerceAtLeast(35f)
            layout = StaticLayout.Builder.obtain(
                styled, 0, styled.length, paint, innerW
            ).setAlignment(Layout.Alignment.ALIGN_CENTER).setIncludePad(false).build()
        }
        // Centres the text in the 790 px band that starts at y = 200; a 400 px layout starts at
        // 200 + 195 = 395.
        val bodyTop = 200f + (imgSize - 290f - layout.height) / 2f
        val save = canvas.save()
        // 90 px is half of the 180 px left over beside the 900 px text width.
        canvas.translate(90f, bodyTop)
        try {
            layout.draw(canvas)
        } finally {
            // Restores the canvas even if draw throws.
            canvas.restoreToCount(save)
        }

        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos)
        val jpegBytes = baos.toByteArray()
        // Recycled only after its pixels were copied into jpegBytes.
        bmp.recycle()
        return sessionStore.sendMedia(groupPrefix, jpegBytes, imgSize, imgSize, false, 0, false)
    }
}
