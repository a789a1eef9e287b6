/*
 * Stand-in for androidx.credentials' PublicKeyCredential (not served): a passkey a credential
 * provider answered with, as its WebAuthn response JSON.
 */
package unnamed

class PasskeyCredential(val responseJson: String)
