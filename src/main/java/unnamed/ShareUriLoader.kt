/*
 * Prepares shared content for ShareIntentViewModel. Once settings have loaded, it picks either one
 * video or a capped number of items, copies them into a freshly cleared cache, publishes the
 * cached URIs and may enqueue a send to a friend. Every write to owner state requires requestId to
 * equal owner.generation, so a newer request wins over a stale one. Failures other than
 * cancellation become a user message plus a reload of whatever the cache holds.
 */
package unnamed

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import app.jalvero.android.floss.R
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import uniffi.yo.productShareLimits

/**
 * Copies the shared URIs into the cache for [ShareIntentViewModel] and, when a target
 * is given, sends them to the matching friend.
 */
internal class ShareUriLoader(
    private val owner: ShareIntentViewModel,
    private val inputUris: List<Uri>,
    private val requestId: Int,
    private val targetPackage: String?,
    private val resolver: ContentResolver,
    private val intent: Intent,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
                val cachedUris: MutableList<Uri>
                try {
                    // Suspends until the settings state reports isLoaded, so later reads of that
                    // state see loaded data.
                    owner.dispatcher.settingsHolder.first { state ->
                        state.isLoaded
                    }

                    // The MIME type comes from the resolver, falling back to the intent's type,
                    // and a null type counts as not video.
                    val videoSource =
                        inputUris.firstOrNull { uri ->
                            val type = resolver.getType(uri) ?: intent.type
                            type?.startsWith("video/") == true
                        }
                    // A video is shared alone. Otherwise photos are capped: five shared images
                    // with a photo limit of 3 keep the first three.
                    val selectedUris =
                        when {
                            videoSource != null -> listOf(videoSource)
                            else -> inputUris.take(productShareLimits().photos.toInt())
                        }
                    owner.dispatcher.repository.clearCache()

                    cachedUris = mutableListOf()
                    for (uri in selectedUris) {
                        val cachedUri =
                            owner.dispatcher.repository.copyToCache(
                                uri = uri,
                                isVideo = videoSource != null,
                            )
                        cachedUris += cachedUri
                        // Stop once the repository reports that the share limit is reached.
                        val result = owner.dispatcher.repository.checkLimits(cachedUri)
                        // The limit is checked after adding, so the item that reaches the limit is
                        // still kept.
                        if (result.limitReached) break
                    }

                    // Results are published only if no newer request has changed owner.generation
                    // in the meantime.
                    if (requestId == owner.generation) {
                        owner.pendingItems.value = cachedUris
                        owner.isSending.value = false
                        val currentPackage = targetPackage
                        // With a target package, the cached items go to the first friend whose key
                        // matches it and that ShortcutPublisher accepts. If no friend matches,
                        // nothing is sent.
                        if (currentPackage != null) {
                            val targetFriend =
                                owner.dispatcher.settingsHolder.state.value.friends
                                    .firstOrNull { it.key == currentPackage && ShortcutPublisher.isEligible(it) }
                            if (targetFriend != null) {
                                owner.enqueueSend(
                                    targetFriend,
                                    cachedUris,
                                    false,
                                    owner.dispatcher.clientGeneration,
                                )
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so it propagates instead of being shown as an
                    // error.
                    throw e
                } catch (e: Exception) {
                    if (requestId == owner.generation) {
                        val context = owner.application
                        // Permission and missing-file errors get a dedicated message, and anything
                        // else is turned into text by ErrorMessages.
                        val message =
                            when (e) {
                                is SecurityException,
                                is FileNotFoundException,
                                ->
                                    context.getString(
                                        R.string.ui_couldn_t_open_this_photo_or_video,
                                    )
                                else -> ErrorMessages.from(context, e)
                            }
                        owner.showMessage(message)
                        // Falls back to what the cache already holds, or to an empty list if
                        // reading it also throws.
                        owner.pendingItems.value =
                            runCatching { owner.dispatcher.repository.loadCachedUris() }
                                .getOrDefault(emptyList())
                    }
                } finally {
                    // Runs after success, failure and cancellation alike, but clears the flag only
                    // for the current request.
                    if (requestId == owner.generation) {
                        owner.isSending.value = false
                    }
                }
    }
}
