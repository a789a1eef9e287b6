/*
 * Stand-in for androidx.credentials' CredentialManager (the sign-in service that holds passkeys),
 * which is not served. This device has no credential provider, so every request for a credential
 * is refused, as the real manager refuses when no provider holds one.
 */
package unnamed

import android.content.Context

class CredentialClient(private val kind: Int) {
    suspend fun getCredential(context: Context, request: CredentialQuery): CredentialResponse {
        val types = request.options.map { (it as PasskeyOption).type }
        throw CredentialFetchException("No credentials available for ${types.joinToString()}")
    }
}

/** A request for one of the credentials its options describe. */
class CredentialQuery(val options: List<*>)

/** Option asking for a passkey, with the WebAuthn request as JSON. */
class PasskeyOption(val requestJson: String) {
    val type: String get() = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
}

/** The credential a provider answered with. */
class CredentialResponse(val credential: Any)

/** A request the credential service could not answer. */
class CredentialFetchException(message: String) : Exception(message)
