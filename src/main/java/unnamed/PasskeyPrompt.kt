package unnamed

import android.util.Base64
import org.json.JSONObject

/** Asks the user for a passkey (the Credential Manager's prompt); answers with the credential it gave. */
fun interface PasskeyPrompt {
    suspend fun request(): PasskeyCredential
}

/** The user closed the passkey prompt. */
class PasskeyCancelledException : Exception("The passkey prompt was cancelled")

// The credential's WebAuthn answer, read as PasskeyPrefsSerializer reads it (Base64 flags 11).
private val PasskeyCredential.response get() = JSONObject(responseJson)

val PasskeyCredential.credentialId: ByteArray get() = Base64.decode(response.getString("id"), 11)

/** The PRF extension's first output: the secret that opens the backup's passkey door. */
val PasskeyCredential.secret: ByteArray
    get() = if (this is PasskeyKey) prfSecret else Base64.decode(
        response.optJSONObject("clientExtensionResults")?.optJSONObject("prf")?.optJSONObject("results")?.optString("first") ?: "", 11
    )

val PasskeyCredential.userHandle: ByteArray
    get() = if (this is PasskeyKey) userHandle else Base64.decode(response.getJSONObject("response").optString("userHandle"), 11)

val PasskeyCredential.publicKey: ByteArray
    get() = Base64.decode(response.getJSONObject("response").optString("publicKey"), 11)

/**
 * A passkey's user handle and PRF secret, as PasskeyPrefsSerializer.unlockWithPasskey checks them out of
 * the Credential Manager's answer: the credential AccountRecovery.restoreBackup seals the backup with.
 */
class PasskeyKey : PasskeyCredential("{}") {
    @JvmField var userHandle = ByteArray(0)
    @JvmField var prfSecret = ByteArray(0)
}

/** Stores a passkey's PRF key (PasskeyStateSaver): the account backup is uploaded sealed by it as well. */
suspend fun ShareIntentViewModel.storePrfKey(prfKey: Any?) = dispatcher.restoreBackup(prfKey as PasskeyCredential, false)
