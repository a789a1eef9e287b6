/*
 * Wraps a type byte and also acts as a passkey helper that builds WebAuthn JSON requests, hands
 * them to the credential layer and parses the JSON that comes back. Unlocking sends an assertion
 * whose PRF extension evaluates a salt derived from a fixed label, then needs a 32-byte PRF output
 * and a 16-byte user handle before returning both in a PasskeyKey. Creation builds a registration
 * request that asks for a resident key, user verification and the PRF extension. It packs that
 * request into the Bundle layout the framework CredentialManager takes, then suspends until the
 * create callback resumes the coroutine, and returns the new credential's id.
 */
package unnamed

import android.content.Context
import android.credentials.CreateCredentialRequest
import android.credentials.CredentialManager
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.CancellationSignal
import android.text.TextUtils
import android.util.Base64
import app.jalvero.android.floss.R
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONArray
import org.json.JSONObject

/**
 * Instances differ only in the type byte; the passkey methods never read it, so any instance can
 * run them.
 */
class PasskeyPrefsSerializer(@JvmField val type: Byte) {

    /**
     * Shared instances by type value; six distinct objects hold 11, so code that cares about that
     * value must compare type rather than references.
     */
    companion object {
        @JvmField val TYPE_0 = PasskeyPrefsSerializer(0)
        @JvmField val TYPE_1 = PasskeyPrefsSerializer(1)
        @JvmField val TYPE_2 = PasskeyPrefsSerializer(2)
        @JvmField val TYPE_3 = PasskeyPrefsSerializer(3)
        @JvmField val TYPE_4 = PasskeyPrefsSerializer(4)
        @JvmField val TYPE_5 = PasskeyPrefsSerializer(5)
        @JvmField val TYPE_6 = PasskeyPrefsSerializer(6)
        @JvmField val TYPE_7 = PasskeyPrefsSerializer(7)
        @JvmField val TYPE_8 = PasskeyPrefsSerializer(8)
        @JvmField val TYPE_9 = PasskeyPrefsSerializer(9)
        @JvmField val TYPE_10 = PasskeyPrefsSerializer(10)
        @JvmField val TYPE_11 = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_B = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_C = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_D = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_E = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_F = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_12 = PasskeyPrefsSerializer(12)
        @JvmField val TYPE_13 = PasskeyPrefsSerializer(13)
        @JvmField val TYPE_14 = PasskeyPrefsSerializer(14)
        @JvmField val TYPE_15 = PasskeyPrefsSerializer(15)
        @JvmField val TYPE_16 = PasskeyPrefsSerializer(16)
        @JvmField val TYPE_17 = PasskeyPrefsSerializer(17)
        @JvmField val TYPE_18 = PasskeyPrefsSerializer(18)
        @JvmField val TYPE_19 = PasskeyPrefsSerializer(19)
        @JvmField val TYPE_20 = PasskeyPrefsSerializer(20)
        @JvmField val TYPE_21 = PasskeyPrefsSerializer(21)
        @JvmField val TYPE_22 = PasskeyPrefsSerializer(22)
        @JvmField val TYPE_23 = PasskeyPrefsSerializer(23)
        @JvmField val TYPE_24 = PasskeyPrefsSerializer(24)
        @JvmField val TYPE_25 = PasskeyPrefsSerializer(25)
        @JvmField val TYPE_26 = PasskeyPrefsSerializer(26)
        @JvmField val TYPE_28 = PasskeyPrefsSerializer(28)
        @JvmField val TYPE_29 = PasskeyPrefsSerializer(29)
    }

    /**
     * Runs a passkey assertion and returns a PasskeyKey holding the PRF output and user handle. It
     * reports through Errors and returns null when the fetch fails, the returned id differs from
     * credentialId, the PRF output is not 32 bytes, or no 16-byte handle is available. A null
     * credentialId leaves allowCredentials empty, so any discoverable passkey for the relying
     * party may answer.
     */
    suspend fun unlockWithPasskey(context: Context, credentialId: String?, userHandle: ByteArray?): Any? {
        // The PRF extension is evaluated over a fixed salt so the same secret comes back each time.
        val digest = MessageDigest.getInstance("SHA-256")
        val label = "yo backup v1".toByteArray(Charsets.UTF_8)
        // SHA-256 turns the constant label into the 32-byte value sent as the PRF first input.
        val salt = digest.digest(label)
        val allowed = JSONArray()
        if (credentialId != null) {
            allowed.put(JSONObject().put("type", "public-key").put("id", credentialId))
        }
        val options = JSONObject()
        // Fresh random 32-byte challenge per request; flag 11 in the Base64 calls combines
        // URL_SAFE, NO_WRAP and NO_PADDING, the base64url form WebAuthn JSON uses.
        val challenge = ByteArray(32)
        SecureRandom().nextBytes(challenge)
        val request = options.put("challenge", Base64.encodeToString(challenge, 11)).put("rpId", "passkeys.example")
            .put("allowCredentials", allowed).put("userVerification", "required")
        val extensions = JSONObject()
        val prf = JSONObject()
        val eval = JSONObject()
        val withExtensions = request.put(
            "extensions",
            extensions.put("prf", prf.put("eval", eval.put("first", Base64.encodeToString(salt, 11))))
        )
        val credential: PasskeyCredential
        try {
            val client = CredentialClient(14)
            // The whole options object, extensions included, is serialized and sent as the single
            // option of the query.
            val query = CredentialQuery(Lists.single(PasskeyOption(withExtensions.toString())))
            val response = client.getCredential(context, query)
            // Only CredentialFetchException is caught here; the casts expect the response to carry
            // a passkey credential.
            credential = (response as CredentialResponse).credential as PasskeyCredential
        } catch (e: CredentialFetchException) {
            val message = context.getString(R.string.no_passkey)
            Errors.failure(message)
            return null
        }
        val response = JSONObject(credential.responseJson)
        // When a particular credential was asked for, the assertion must come from it, and a
        // mismatch is reported as a failed check.
        if (credentialId != null && response.getString("id") != credentialId) {
            Errors.illegalState("Check failed.")
            return null
        }
        val extensionResults = response.optJSONObject("clientExtensionResults")
        val prfResults = extensionResults?.optJSONObject("prf")?.optJSONObject("results")
        val first: String? = prfResults?.optString("first")
        // A missing PRF result decodes from an empty string to zero bytes, which fails the size
        // test below. Example: an authenticator without PRF returns no prf results, secret.size is
        // 0, and the passkey_prf_required message is reported.
        val secret = Base64.decode(first ?: "", 11)
        if (secret.size == 32) {
            val rawHandle = response.getJSONObject("response").optString("userHandle")
            // optString gives an empty string for a missing key, and a JSON null can come back as
            // the text null; both count as no handle.
            val handleText: String? = if (rawHandle.isBlank() || rawHandle == "null") null else rawHandle
            var handle = userHandle
            val decoded = if (handleText != null) Base64.decode(handleText, 11) else null
            // The handle from the response takes precedence, the caller's userHandle is only the
            // fallback, and with neither the call fails.
            if (decoded != null) {
                handle = decoded
            } else if (handle == null) {
                Errors.illegalState("Required value was null.")
                return null
            }
            // Exactly 16 bytes pass: a 16-byte handle with a 32-byte secret yields a key, while a
            // 20-byte handle reaches Failed requirement.
            if (handle.size == 16) {
                val key = PasskeyKey()
                key.userHandle = handle
                key.prfSecret = secret
                return key
            }
            Errors.illegalArgument("Failed requirement.")
            return null
        }
        val message = context.getString(R.string.passkey_prf_required)
        Errors.failure(message)
        return null
    }

    /**
     * Same unlock, but the handle in the result must equal the caller's userHandle byte for byte.
     * Because unlockWithPasskey lets the response handle override the argument, this comparison is
     * what rejects a passkey registered for another user.
     */
    suspend fun unlockWithMatchingPasskey(context: Context, credentialId: String?, userHandle: ByteArray?): Any? {
        val key = unlockWithPasskey(context, credentialId, userHandle) as PasskeyKey
        if (Arrays.equals(key.userHandle, userHandle)) {
            return key
        }
        Errors.illegalState("Check failed.")
        return null
    }

    /**
     * Registers a passkey for userName with userId as the WebAuthn user id and returns the created
     * credential's id, or null after reporting when the request fails validation.
     */
    suspend fun createPasskey(context: Context, userName: String, userId: ByteArray): String? {
        val options = JSONObject()
        val challenge = ByteArray(32)
        SecureRandom().nextBytes(challenge)
        val withUser = options.put("challenge", Base64.encodeToString(challenge, 11))
            .put("rp", JSONObject().put("id", "passkeys.example").put("name", "Yo"))
            .put(
                "user",
                JSONObject().put("id", Base64.encodeToString(userId, 11)).put("name", userName).put("displayName", userName)
            )
        // -7 and -257 are COSE algorithm identifiers for ES256 and RS256, listed in preference
        // order.
        val algorithms: Iterable<*> = Lists.of(arrayOf<Int>(-7, -257))
        // The size is only a capacity hint for the list.
        val size = CollectionSizes.sizeOrDefault(algorithms, 10)
        val params = ArrayList<JSONObject>(size)
        for (number in algorithms) {
            val alg = (number as Number).toInt()
            params.add(JSONObject().put("type", "public-key").put("alg", alg))
        }
        // A required resident key makes the credential discoverable, which unlocking without a
        // credentialId depends on; the empty prf object asks for PRF support at creation.
        val requestJson = withUser.put("pubKeyCredParams", JSONArray(params))
            .put(
                "authenticatorSelection",
                JSONObject().put("residentKey", "required").put("userVerification", "required")
            )
            .put("extensions", JSONObject().put("prf", JSONObject()))
        val json = requestJson.toString()
        val name: String
        val displayName: String?
        try {
            // The serialized JSON is parsed back to read user.name and displayName for the display
            // bundle; a parse error or an empty name is reported under one message.
            val user = JSONObject(json).getJSONObject("user")
            name = user.getString("name")
            if (user.isNull("displayName")) {
                displayName = null
            } else {
                displayName = user.getString("displayName")
            }
            if (name.length <= 0) {
                throw IllegalArgumentException("userId should not be empty")
            }
        } catch (e: Exception) {
            Errors.illegalArgument("user.name must be defined in requestJson")
            return null
        }
        // credentialData and candidateQueryData carry the same subtype, request JSON and null
        // client data hash.
        val credentialData = Bundle()
        credentialData.putString(
            "androidx.credentials.BUNDLE_KEY_SUBTYPE",
            "androidx.credentials.BUNDLE_VALUE_SUBTYPE_CREATE_PUBLIC_KEY_CREDENTIAL_REQUEST"
        )
        credentialData.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", json)
        credentialData.putByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH", null)
        val candidateQueryData = Bundle()
        candidateQueryData.putString(
            "androidx.credentials.BUNDLE_KEY_SUBTYPE",
            "androidx.credentials.BUNDLE_VALUE_SUBTYPE_CREATE_PUBLIC_KEY_CREDENTIAL_REQUEST"
        )
        candidateQueryData.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", json)
        candidateQueryData.putByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH", null)
        val requestInfo = CreateRequestInfo()
        requestInfo.type = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
        // Auto-select is turned off in both bundles, the preference for immediately available
        // credentials only in credentialData.
        credentialData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        credentialData.putBoolean("androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS", false)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        // An empty or unparsable request JSON returns null before any system call is made.
        if (json.length == 0) {
            Errors.illegalArgument("requestJson must not be empty, and must be a valid JSON")
            return null
        }
        try {
            JSONObject(json)
        } catch (e: Exception) {
            Errors.illegalArgument("requestJson must not be empty, and must be a valid JSON")
            return null
        }
        // Bridges the callback API to this suspend function; the block's value is
        // pending.getResult(), which suspendCoroutineUninterceptedOrReturn takes as the result
        // unless it is the suspension marker.
        val created = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val pending = PendingContinuation(1, continuation.intercepted())
            pending.initCancellability()
            val signal = CancellationSignal()
            val cancelHandler = CancelHandler(0)
            cancelHandler.signal = signal
            // Cancelling the coroutine reaches cancelHandler, which holds the same
            // CancellationSignal later passed to createCredential.
            pending.invokeOnCancellation(cancelHandler)
            val callback = CreateCallback(11, false)
            callback.continuation = pending
            val executor = DirectExecutor(1)
            val factory = ProviderFactory()
            factory.context = context
            val provider = ProviderFactory.bestProvider(factory, requestInfo)
            // Error cases go to the same callback the outcome receiver uses, so the pending
            // continuation has one place to be completed.
            if (provider == null) {
                callback.onError(
                    CreateError(
                        3,
                        "createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                    )
                )
            } else {
                val manager: CredentialManager? = provider.manager
                // Checks run in order: no provider first, then a watch device, then a missing
                // framework manager.
                if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    callback.onError(CreateError(5, "createCredential is not supported on this device"))
                } else if (manager == null) {
                    callback.onError(CreateError(5, "Your device doesn't support credential manager"))
                } else {
                    val receiver = CreateOutcomeReceiver()
                    receiver.callback = callback
                    receiver.request = requestInfo
                    val displayInfo = Bundle()
                    displayInfo.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_ID", name)
                    // TextUtils.isEmpty skips a null or empty displayName, leaving only the name
                    // entry.
                    if (!TextUtils.isEmpty(displayName)) {
                        displayInfo.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_DISPLAY_NAME", displayName)
                    }
                    displayInfo.putParcelable(
                        "androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON",
                        Icon.createWithResource(context, R.drawable.adx_ic_passkey)
                    )
                    credentialData.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfo)
                    val builder = CreateCredentialRequest.Builder(
                        "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
                        credentialData, candidateQueryData
                    ).setIsSystemProviderRequired(false).setAlwaysSendAppInfoToProvider(true)
                    val request = builder.build()
                    manager.createCredential(context, request, signal, executor, receiver)
                }
            }
            pending.getResult()
        }
        // The resumed value must be a CreateResponse; the credential id is read from its
        // registration JSON.
        val responseJson = (created as CreateResponse).json
        val id = JSONObject(responseJson).getString("id")
        return id
    }

    /**
     * Only types 1, 2, 19 and 28 have labels; every other value falls back to the default Object
     * string.
     */
    override fun toString(): String {
        when (type.toInt()) {
            1 -> return "NeverEqualPolicy"
            2 -> return "NoDeclaredBrand"
            19 -> return "ReferentialEqualityPolicy"
            28 -> return "Start"
            else -> return super.toString()
        }
    }
}
