/*
 * Stand-in for androidx.credentials' CredentialManager (the sign-in service that holds passkeys),
 * which is not served. This device has no credential provider, so every request for a credential
 * is refused, as the real manager refuses when no provider holds one: a get here, a create through
 * the provider lookup (ProviderFactory) that PasskeyPrefsSerializer.createPasskey runs.
 */
package unnamed

import android.content.Context
import android.credentials.CreateCredentialException
import android.credentials.CreateCredentialResponse
import android.credentials.CredentialManager
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.concurrent.Executor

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

/** The type of credential a create request asks for. */
class CreateRequestInfo {
    @JvmField var type: String? = null
}

/** Finds the credential provider that a create request goes to: this device has none. */
class ProviderFactory {
    @JvmField var context: Context? = null

    companion object {
        @JvmStatic
        fun bestProvider(factory: ProviderFactory, request: CreateRequestInfo): CredentialProvider? = null
    }
}

/** A credential provider, reached through the platform's Credential Manager. */
class CredentialProvider(val manager: CredentialManager?)

/** A create request the credential service refused, with its kind (3: no provider, 5: not supported). */
class CreateError(val type: Int, message: String) : Exception(message)

/** A new credential: its registration response, as WebAuthn JSON. */
class CreateResponse(val json: String)

/** Resumes the caller waiting on a create request with its outcome. */
class CreateCallback(private val kind: Int, private val autoSelect: Boolean) {
    @JvmField var continuation: PendingContinuation? = null

    fun onResult(response: CreateResponse) = continuation!!.resumeWith(Result.success(response))

    fun onError(error: CreateError) = continuation!!.resumeWith(Result.failure(error))
}

/** The platform manager's answer to a create request, handed on to the callback. */
class CreateOutcomeReceiver : OutcomeReceiver<CreateCredentialResponse, CreateCredentialException> {
    @JvmField var callback: CreateCallback? = null
    @JvmField var request: CreateRequestInfo? = null

    override fun onResult(result: CreateCredentialResponse) =
        callback!!.onResult(CreateResponse(result.data.getString("androidx.credentials.BUNDLE_KEY_REGISTRATION_RESPONSE_JSON")!!))

    override fun onError(error: CreateCredentialException) = callback!!.onError(CreateError(0, error.message ?: error.type))
}

/** Runs each task at once, on the thread that hands it over. */
class DirectExecutor(private val kind: Int) : Executor {
    override fun execute(task: Runnable) = task.run()
}

/** Cancels the platform request when its waiting caller is cancelled. */
class CancelHandler(private val kind: Int) : (Throwable?) -> Unit {
    @JvmField var signal: CancellationSignal? = null

    override fun invoke(cause: Throwable?) {
        signal?.cancel()
    }
}
