package uniffi.oy

/*
 * The free functions of the oy component as Kotlin top-level functions, the form the app's Kotlin
 * files import them in (import uniffi.oy.newRecoveryKey). Each calls its OyKt static.
 */

fun newRecoveryKey(): String = OyKt.newRecoveryKey()

fun recoveryKeyParse(raw: String): String? = OyKt.recoveryKeyParse(raw)

fun syncedItemVersion(): Long = OyKt.syncedItemVersion()

fun syncedItemEncode(item: SyncedItem): ByteArray = OyKt.syncedItemEncode(item)

fun syncedItemDoor(item: SyncedItem): ByteArray? = OyKt.syncedItemDoor(item)
