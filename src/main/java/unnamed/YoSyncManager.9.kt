/*
 * Handles account registration and the client lifecycle, and writes the results into the shared
 * ChatState flow. registerUser runs under mutex2 and derives a per-name registration key from
 * secureStore. It then opens the client through openClient, configures and persists it, and starts
 * contact sync, background work and the connection service. openClient retries registration,
 * pausing on deviceLimitPrompt until the UI completes the deferred choice. Other methods refresh
 * threads from threadStore, cancel notifications the client reports as seen, and delete temporary
 * cache files. All lateinit fields must be assigned before any method runs.
 */
package unnamed

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import app.jalvero.android.YoConnectionService
import app.jalvero.android.floss.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.yo.YoAttest
import uniffi.yo.YoClient
import uniffi.yo.YoException
import uniffi.yo.usernameSkeleton
import uniffi.yo.usernameValid

class YoSyncManager {

    lateinit var context: Context
    lateinit var scope: CoroutineScope
    lateinit var secureStore: SecureStore
    lateinit var clientConfig: ClientConfig
    lateinit var threadStore: ThreadStore
    lateinit var notifier: Notifier

    lateinit var state: MutableStateFlow<ChatState>
    lateinit var deviceLimitPrompt: MutableStateFlow<DeviceLimitPrompt?>

    lateinit var mutex2: Mutex

    /**
     * Shared across coroutines; registerUser assigns it while holding mutex2 and increments
     * clientGeneration each time a new client is stored.
     */
    @Volatile var client: YoClient? = null
    @Volatile var clientGeneration = 0L

    fun resetState2() {
        state.update { it.copy(device = null, notice = null, dialog = null) }
    }

    suspend fun refreshThreads() {
        val threads = threadStore.loadThreads()
        state.update { it.copy(threads = threads) }
        applySnapshot(ThreadsSnapshot(this, threads))
    }

    // Cancels thread notifications whose messages have all been seen up to the reported time.
    fun dismissSeenNotifications(client: YoClient) {
        // Any failure from takeSeen ends the whole pass without cancelling anything.
        val seen = runCatching { client.takeSeen() }.getOrElse { return }

        for (s in seen) {
            // Thread ids of exactly 64 characters get the group: prefix, so the tag becomes
            // yo:group:<id>.
            val thread =
                if (s.thread.length == 64) "group:${s.thread}"
                else s.thread

            val throughMs = s.throughMs
            val tag = "yo:$thread"
            // Only a notification currently showing with tag yo:<thread> is considered; threads
            // with none are skipped.
            val notification = notifier.manager.activeNotifications
                .firstOrNull { it.tag == tag } ?: continue

            val ids = notification.notification.extras?.getStringArray("yo.ids") ?: emptyArray()
            // Each id ends with a numeric message timestamp after its last '/'.
            val sentAt = ids.mapNotNull { id ->
                id.split("/")
                    .lastOrNull { it.length <= 15 && it.toULongOrNull() != null }
                    ?.toULong()
            }

            // With no parsable timestamps, the notification's post time is compared instead;
            // otherwise any message newer than throughMs keeps it. With throughMs 100, timestamps
            // 90 and 120 keep it, while 90 and 100 cancel it.
            if (sentAt.isEmpty()) {
                if (notification.postTime > throughMs.toLong()) continue
            } else if (sentAt.any { it > throughMs }) {
                continue
            }

            notifier.cancelThread(thread)
        }
    }

    fun clearCachedFiles() {
        val prepare =
            listOf("view-",
                "capture-",
                "prepared-")

        // Only top-level cache files with one of these prefixes are deleted; a null listing
        // becomes empty and delete results are ignored.
        context.cacheDir
            .listFiles()
            .orEmpty()
            .filter { file ->
                prepare.any {
                    file.name.startsWith(it)
                }
            }
            .forEach { it.delete() }
    }

    suspend fun registerUser(
        id: String,
        attest: YoAttest?
    ) {
        mutex2.withLock {
            // Throws IllegalStateException if a client is already open.
            check(client == null)

            state.update { it.copy(busy = true) }

            try {
                // An invalid name throws IllegalArgumentException with the localized valid_name
                // message; busy is still reset by the finally block.
                require(
                    usernameValid(id)
                ) { context.getString(R.string.valid_name) }

                // The key alias comes from the username skeleton, not the raw name, so names
                // sharing a skeleton reuse one registration key.
                val namespace = encodeName(
                    usernameSkeleton(id).toByteArray(Charsets.UTF_8)
                )

                val salt = "registration-$namespace"

                val stateKey = secureStore.getOrCreateKey(salt)

                val opened = openClient(id, stateKey, attest)

                configureClient(opened)

                client = opened
                clientGeneration++

                secureStore.delete("left")

                state.update {
                    it.copy(
                        username = opened.username() ?: id,
                        friends = emptyList()
                    )
                }

                persistState()

                // The registration key entry is removed only after state is persisted; an earlier
                // failure leaves it for the next attempt.
                secureStore.delete(salt)

                // Failure to add this friend is swallowed and does not abort registration.
                runCatching { addFriend("YoGPT", false) }

                syncContactsAndGroups()
                runWorker()
                updateSyncJob()

                // If the system refuses the foreground service start, the exception is ignored and
                // registration still completes.
                try {
                    context.startForegroundService(Intent(context, YoConnectionService::class.java))
                } catch (_: ForegroundServiceStartNotAllowedException) {
                }
            } finally {
                state.update { it.copy(busy = false) }
            }
        }
    }

    // When the account has too many devices, asks the user which one to replace and retries.
    suspend fun openClient(
        username: String,
        registrationKey: ByteArray,
        attest: YoAttest?,
        replaceDevice: UByte? = null,
        identityKey: ByteArray? = null,
        identityProof: ByteArray? = null
    ): YoClient {
        val stateKey = secureStore.getOrCreateKey("state-key")
        var replacing = replaceDevice

        // Loops until a client is returned; DeviceLimit stores the chosen device in replacing and
        // retries, and a null choice throws DeviceLimitCancelledException.
        while (true) {
            try {
                val db = getCrashState().openDb(stateKey)
                val device = replacing
                if (device != null) {
                    val replaced = YoClient.registerReplacingDb(
                        clientConfig, db, stateKey, null, registrationKey, device
                    )
                    // A null result falls through to a normal username registration on the same
                    // db.
                    if (replaced != null) {
                        return replaced
                    }
                }
                return YoClient.registerUsernameDb(
                    clientConfig, db, stateKey, null, username, registrationKey,
                    identityKey, identityProof, null, 0u, "", attest
                )
            } catch (limit: YoException.DeviceLimit) {
                val choice = CompletableDeferred<UByte?>()
                deviceLimitPrompt.value = DeviceLimitPrompt(limit.devices, choice)
                try {
                    replacing = choice.await() ?: throw DeviceLimitCancelledException()
                } finally {
                    // The prompt is cleared whether the user chose, declined, or the await was
                    // cancelled.
                    deviceLimitPrompt.value = null
                }
            }
        }
    }

    /**
     * The returned Job can cancel the block, which runs on the IO dispatcher inside scope.
     */
    fun launchTask(block: () -> Unit): Job =
        scope.launch(Dispatchers.IO) { block() }

    /**
     * With no open client, identity confirmation and the event loop are skipped, but contact sync
     * and thread reload still run.
     */
    suspend fun confirmDevice(device: DeviceIdentity) {
        client?.confirmIdentity(device.fingerprint)
        syncContactsAndGroups()
        threadStore.reload()
        client?.let { startEventLoop(it) }
    }
}
