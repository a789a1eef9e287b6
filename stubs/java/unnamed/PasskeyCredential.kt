/*
 * Stand-in for androidx.credentials' PublicKeyCredential (not served): a passkey a credential
 * provider answered with, as its WebAuthn response JSON. Open: the app's PasskeyKey (a passkey's user
 * handle and PRF secret) is one too.
 */
package unnamed

open class PasskeyCredential(val responseJson: String)
