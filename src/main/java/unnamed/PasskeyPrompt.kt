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
    get() = Base64.decode(
        response.optJSONObject("clientExtensionResults")?.optJSONObject("prf")?.optJSONObject("results")?.optString("first") ?: "", 11
    )

val PasskeyCredential.userHandle: ByteArray
    get() = Base64.decode(response.getJSONObject("response").optString("userHandle"), 11)

val PasskeyCredential.publicKey: ByteArray
    get() = Base64.decode(response.getJSONObject("response").optString("publicKey"), 11)
