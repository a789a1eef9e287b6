/*
 * Every function here is a one-line delegation that keeps no state of its own. Arguments and
 * results pass through unchanged, except in sealMedia and helpDiagnostic, which convert between
 * Kotlin's unsigned UShort and the signed short of the YoKt signature.
 */
package uniffi.yo

/*
 * The free functions of the yo component as Kotlin top-level functions, the form the app's Kotlin
 * files import them in (import uniffi.yo.openBackup). Each calls its YoKt static.
 */

fun usernameSkeleton(name: String): String = YoKt.usernameSkeleton(name)

fun usernameValid(name: String): Boolean = YoKt.usernameValid(name)

fun usernameCanonical(name: String): String = YoKt.usernameCanonical(name)

/**
 * The null credentialId and null results are passed straight through, with no defaulting on this
 * side.
 */
fun openBackup(transport: HttpTransport, credentialId: ByteArray?, door: YoDoor, pins: List<ByteArray>): YoOpenedBackup? =
    YoKt.openBackup(transport, credentialId, door, pins)

fun sendTarget(callId: String): SendTarget = YoKt.sendTarget(callId)

fun newRecoveryKey(): String = YoKt.newRecoveryKey()

fun newInstallId(): String = YoKt.newInstallId()

fun recoveryKeyParse(input: String): String? = YoKt.recoveryKeyParse(input)

fun productUndoSeconds(pendingActionCount: Double): Double = YoKt.productUndoSeconds(pendingActionCount)

fun productDisplayTiming(): ProductDisplayTiming = YoKt.productDisplayTiming()

fun productShareLimits(): ProductShareLimits = YoKt.productShareLimits()

fun productWidgetEligible(hasIdentity: Boolean, hasReplacementIdentity: Boolean, revealIdentity: Boolean): Boolean =
    YoKt.productWidgetEligible(hasIdentity, hasReplacementIdentity, revealIdentity)

fun productProblemPassing(problem: ProductProblem): Boolean = YoKt.productProblemPassing(problem)

fun productHoldZoom(a: Double, b: Double, c: Double, d: Double, e: Double): ProductHoldZoom = YoKt.productHoldZoom(a, b, c, d, e)

fun legacyIdentity(stableUsernames: List<LegacySource>): LegacyIdentity? = YoKt.legacyIdentity(stableUsernames)

fun syncedItemVersion(): Long = YoKt.syncedItemVersion()

fun syncedItemUpgraded(data: SyncedItem): SyncedItem? = YoKt.syncedItemUpgraded(data)

fun syncedItemEncode(item: SyncedItem): ByteArray = YoKt.syncedItemEncode(item)

fun syncedItemDecode(data: ByteArray): SyncedItem? = YoKt.syncedItemDecode(data)

/**
 * toShort keeps the 16 bits, so a maxBytes of 40000 is passed as the short -25536.
 */
fun sealMedia(body: ByteArray, maxBytes: UShort, maxDimension: UShort): SealedMedia =
    YoKt.sealMedia_lwaoQsk(body, maxBytes.toShort(), maxDimension.toShort())

fun retryLater(error: YoException): Boolean = YoKt.retryLater(error)

fun helpThread(transport: HttpTransport, orgId: String): SupportThread = YoKt.helpThread(transport, orgId)

/**
 * No return type is declared, so this function returns whatever type YoKt.helpSend returns.
 */
fun helpSend(transport: HttpTransport, actionId: String, body: String, aadHex: String) = YoKt.helpSend(transport, actionId, body, aadHex)

/**
 * toUShort reads the short's 16 bits as unsigned, so a result of -1 comes back as 65535.
 */
fun helpDiagnostic(transport: HttpTransport, endpoint: String, external: Boolean, personHash: String): UShort =
    YoKt.helpDiagnostic(transport, endpoint, external, personHash).toUShort()
