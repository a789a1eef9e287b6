package unnamed

import android.content.Context

/** SecureVault under the name MediaHelper uses. */
class SecureStore(context: Context) : SecureVault(context)

// The short names the controller's code calls on a vault.
fun SecureVault.put(name: String, value: ByteArray) = writeEncrypted(name, value)

fun SecureVault.write(name: String, value: ByteArray) = writeEncrypted(name, value)

fun SecureVault.get(name: String): ByteArray? = readEncrypted(name)

fun SecureVault.read(name: String): ByteArray? = readEncrypted(name)

fun SecureVault.remove(name: String) = deleteFile(name)

fun SecureVault.delete(name: String) = deleteFile(name)

fun SecureVault.key(name: String): ByteArray = getOrCreateKey(name)

fun SecureVault.directory() = getDirectory()

/** Wipes what an account left behind; the markers in [SecureVault.reservedNames] stay. */
fun SecureVault.clear() = deleteStaleFiles()
