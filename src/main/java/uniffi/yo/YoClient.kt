/*
 * Wraps a Rust-side client object that is reached through a Long handle, and exposes its
 * operations as Kotlin methods. Each instance method runs inside callWithHandle, which takes a
 * share of an atomic call counter and passes a freshly cloned handle to one UniffiLib function.
 * Arguments are lowered with FfiConverter objects, and results are lifted back. The counter starts
 * at 1 for the object itself; destroy() or close() gives up that share, and whichever step brings
 * the counter to zero runs the registered cleanable, which frees the Rust object once. The
 * companion factories create new instances by calling a Rust constructor and lifting the value it
 * returns into a YoClient.
 */
package uniffi.yo

import java.lang.ref.Reference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.yo.UniffiLib.INSTANCE as UniffiLib
import uniffi.yo.FfiConverterBoolean.INSTANCE as FfiConverterBoolean
import uniffi.yo.FfiConverterByteArray.INSTANCE as FfiConverterByteArray
import uniffi.yo.FfiConverterOptionalBoolean.INSTANCE as FfiConverterOptionalBoolean
import uniffi.yo.FfiConverterOptionalByteArray.INSTANCE as FfiConverterOptionalByteArray
import uniffi.yo.FfiConverterOptionalString.INSTANCE as FfiConverterOptionalString
import uniffi.yo.FfiConverterOptionalTypeStateLock.INSTANCE as FfiConverterOptionalTypeStateLock
import uniffi.yo.FfiConverterOptionalTypeYoAttest.INSTANCE as FfiConverterOptionalTypeYoAttest
import uniffi.yo.FfiConverterOptionalTypeYoWhois.INSTANCE as FfiConverterOptionalTypeYoWhois
import uniffi.yo.FfiConverterOptionalUByte.INSTANCE as FfiConverterOptionalUByte
import uniffi.yo.FfiConverterOptionalULong.INSTANCE as FfiConverterOptionalULong
import uniffi.yo.FfiConverterSequenceByteArray.INSTANCE as FfiConverterSequenceByteArray
import uniffi.yo.FfiConverterSequenceString.INSTANCE as FfiConverterSequenceString
import uniffi.yo.FfiConverterSequenceTypeSeenThread.INSTANCE as FfiConverterSequenceTypeSeenThread
import uniffi.yo.FfiConverterSequenceTypeYoConnection.INSTANCE as FfiConverterSequenceTypeYoConnection
import uniffi.yo.FfiConverterSequenceTypeYoContact.INSTANCE as FfiConverterSequenceTypeYoContact
import uniffi.yo.FfiConverterSequenceTypeYoDevice.INSTANCE as FfiConverterSequenceTypeYoDevice
import uniffi.yo.FfiConverterSequenceTypeYoEvent.INSTANCE as FfiConverterSequenceTypeYoEvent
import uniffi.yo.FfiConverterSequenceTypeYoFriend.INSTANCE as FfiConverterSequenceTypeYoFriend
import uniffi.yo.FfiConverterSequenceTypeYoGroup.INSTANCE as FfiConverterSequenceTypeYoGroup
import uniffi.yo.FfiConverterSequenceTypeYoSession.INSTANCE as FfiConverterSequenceTypeYoSession
import uniffi.yo.FfiConverterString.INSTANCE as FfiConverterString
import uniffi.yo.FfiConverterTypeCreatedGroup.INSTANCE as FfiConverterTypeCreatedGroup
import uniffi.yo.FfiConverterTypeHttpTransport.INSTANCE as FfiConverterTypeHttpTransport
import uniffi.yo.FfiConverterTypeMessageKind.INSTANCE as FfiConverterTypeMessageKind
import uniffi.yo.FfiConverterTypeReportReason.INSTANCE as FfiConverterTypeReportReason
import uniffi.yo.FfiConverterTypeSecurityStatus.INSTANCE as FfiConverterTypeSecurityStatus
import uniffi.yo.FfiConverterTypeSendTarget.INSTANCE as FfiConverterTypeSendTarget
import uniffi.yo.FfiConverterTypeStateDb.INSTANCE as FfiConverterTypeStateDb
import uniffi.yo.FfiConverterTypeYoClient.INSTANCE as FfiConverterTypeYoClient
import uniffi.yo.FfiConverterTypeYoLinkOffer.INSTANCE as FfiConverterTypeYoLinkOffer
import uniffi.yo.FfiConverterTypeYoMedia.INSTANCE as FfiConverterTypeYoMedia
import uniffi.yo.FfiConverterTypeYoPasskeyDoor.INSTANCE as FfiConverterTypeYoPasskeyDoor
import uniffi.yo.FfiConverterUByte.INSTANCE as FfiConverterUByte
import uniffi.yo.FfiConverterUInt.INSTANCE as FfiConverterUInt
import uniffi.yo.FfiConverterULong.INSTANCE as FfiConverterULong
import uniffi.yo.FfiConverterUShort.INSTANCE as FfiConverterUShort

/**
 * Implements both Disposable and AutoCloseable, so an instance can be closed by a use block. Once
 * it is closed and no call is still running, the counter is 0, and every method throws
 * IllegalStateException instead of reaching Rust, including the methods that declare no
 * YoException.
 */
public open class YoClient : Disposable, AutoCloseable
{

    /**
     * Creates an object with no Rust object behind it. Calls on such an object fail,
     * since it has no handle to clone.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle marks the absence of a Rust object. uniffiCloneHandle rejects it,
        // UniffiCleanAction skips it, and with a null cleanable destroy() has nothing to run.
        this.handle = 0L
        this.cleanable = null
    }

    // The raw handle is never passed to a method call directly: uniffiCloneHandle clones it for
    // each call, and only the clean action frees it.
    val handle: Long
    // Null only for NoHandle objects. Otherwise this is the cleaner registration whose clean()
    // runs UniffiCleanAction once the call counter reaches zero.
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1, the share the object holds on itself; each running call adds one, and destroy()
    // removes the initial one. Example: while one call runs the counter is 2; destroy() drops it
    // to 1, and that call's finally block takes it to 0 and triggers clean().
    private val callCounter: AtomicLong = AtomicLong(1)

    // Takes a handle produced by Rust and registers a clean action that holds only that handle
    // value, so the Rust object is freed when the counter reaches zero.
    constructor(withHandleTag: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.`getCLEANER$app`().register(this, UniffiCleanAction(handle))
    }

    override fun destroy() {
        // getAndSet lets only the first destroy() remove the initial counter share. A second call
        // sees true and does nothing, so repeated destroys cannot pull the counter below the
        // number of running calls. If calls are still in flight, the free is left to the last one
        // to finish.
        val wasAlreadyDestroyed = this.wasDestroyed.getAndSet(true)
        if (!wasAlreadyDestroyed && this.callCounter.decrementAndGet() == 0L) this.cleanable?.clean()
    }

    // Delegates to destroy(), whose atomic flag already makes repeated calls harmless; the lock
    // also serializes concurrent close() calls on the same instance.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Holds a counter share for the whole of block, so the Rust object cannot be freed while a
    // method is using its handle. The inline block returns the raw FFI value, and each caller
    // lifts it afterwards.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy() has run and every call has finished, so the clean action may
            // already have freed the Rust object.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE stops c + 1 from wrapping around to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a clone, not this.handle. If cloning throws, for example on a
            // NoHandle object, the finally block still returns the share taken above.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                val justClean = this.cleanable
                justClean?.clean()
            }
        }
    }

    // Asks Rust for a new handle to the same object, so each method call works on its own copy. A
    // NoHandle object gets InternalException here instead of passing 0 to Rust.
    fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_yo_fn_clone_yoclient(this.handle, status).also {
                // The fence keeps this object reachable until the clone call returns, so the
                // cleaner cannot free this.handle while Rust is still cloning it.
                Reference.reachabilityFence(this)
            }
        }
    }

    // Tells only whether destroy() has been called. The Rust object can still be alive while an
    // earlier call is in flight.
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    // Holds just the handle value and not the YoClient, so the registered action does not itself
    // keep the client reachable.
    private class UniffiCleanAction(
        private val handle: Long,
    ) : Runnable {
        override fun run() {
            // A zero handle has no Rust object behind it, so there is nothing to free.
            if (this.handle == 0L) return
            uniffiRustCall() { status ->
                UniffiLib.uniffi_yo_fn_free_yoclient(this.handle, status)
            }
        }
    }
    
    // Methods that use uniffiRustCallWithError(YoException.ErrorHandler) raise an error status from Rust as
    // YoException; methods that use plain uniffiRustCall declare no checked error.
    @Throws(YoException::class)
    fun accept(`thread`: String): List<YoEvent> =
            callWithHandle {
    // The thread string is lowered before the call, and the Rust result comes back as a raw buffer
    // that is lifted below.
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_accept(
        it,
        FfiConverterString.lower(`thread`),_status)
}
    }.let {
        // Every method here that returns List<YoEvent> lifts its result with this same sequence
        // converter, so an empty result comes back as an empty list.
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    
    // Same shape as accept, but keyed by a group id instead of a thread.
    @Throws(YoException::class)
    fun acceptGroup(`groupId`: String): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_accept_group(
        it,
        FfiConverterString.lower(`groupId`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Uses plain uniffiRustCall, so no YoException is declared; an absent value from Rust is
    // lifted to null.
    fun `accountKeyOf`(`userId`: String): String? =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_account_key_of(
        it,
        FfiConverterString.lower(`userId`),_status)
}
    }.let {
        FfiConverterOptionalString.lift(it)
    }
    

    // Always yields a ByteArray, with no null case; contrast attestChallenge, whose result is
    // optional.
    fun `accountSecret`(): ByteArray =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_account_secret(
        it,_status)
}
    }.let {
        FfiConverterByteArray.lift(it)
    }
    

    // No result is lifted, so the method's value is whatever the Rust call returns inside
    // callWithHandle.
    @Throws(YoException::class)
    fun `ackMedia`(`packedKey`: ByteArray)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_ack_media(
        it,
        FfiConverterByteArray.lower(`packedKey`),_status)
}
    }
    

    // The whole event list is lowered into one value and sent in a single call; an empty list is
    // still sent.
    fun `acknowledge`(`events`: List<YoEvent>)
        = 
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_acknowledge(
        it,
        FfiConverterSequenceTypeYoEvent.lower(`events`),_status)
}
    }
    

    // The group id and the list of user ids are both lowered before the call, and userIds is
    // passed through exactly as given.
    @Throws(YoException::class)
    fun `addToGroup`(`groupId`: String, `userIds`: List<String>): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_add_to_group(
        it,
        FfiConverterString.lower(`groupId`),FfiConverterSequenceString.lower(`userIds`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Returns null when the lifted optional is absent; setAppIcon takes the same optional-string
    // form.
    fun `appIcon`(): String? =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_app_icon(
        it,_status)
}
    }.let {
        FfiConverterOptionalString.lift(it)
    }
    

    // Has two separate non-value outcomes for the caller: a YoException from a Rust error status,
    // or null when no challenge bytes are returned.
    @Throws(YoException::class)
    fun `attestChallenge`(): ByteArray? =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_attest_challenge(
        it,_status)
}
    }.let {
        FfiConverterOptionalByteArray.lift(it)
    }
    

    // now is passed through toLong(), which keeps all 64 bits. For example, ULong.MAX_VALUE
    // crosses as -1L, and Rust still receives the same bit pattern.
    fun `attestDue`(`now`: ULong): Boolean =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_attest_due(
        it,
        FfiConverterULong.lower_VKZWuLQ(`now`.toLong()),_status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    

    // deviceId is a ULong here, while attestSend and removeDevice take a UByte.
    @Throws(YoException::class)
    fun `attestFailed`(`deviceId`: ULong)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_attest_failed(
        it,
        FfiConverterULong.lower_VKZWuLQ(`deviceId`.toLong()),_status)
}
    }
    

    // The UByte is narrowed with toByte(), so 200u travels as -56. The lifted reply is converted
    // back with toUByte(), which restores values above 127.
    @Throws(YoException::class)
    fun `attestSend`(`deviceId`: UByte, `proof`: ByteArray): UByte =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_attest_send(
        it,
        FfiConverterUByte.lower_7apg3OU(`deviceId`.toByte()),FfiConverterByteArray.lower(`proof`),_status)
}
    }.let {
        FfiConverterUByte.lift_Wa3L5BU(it).toUByte()
    }
    

    // Only the user id is lowered; nothing is lifted afterwards.
    @Throws(YoException::class)
    fun `confirmIdentity`(`userId`: String)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_confirm_identity(
        it,
        FfiConverterString.lower(`userId`),_status)
}
    }
    

    // displayName is required here, unlike setFriend, where it is optional.
    @Throws(YoException::class)
    fun `connectService`(`userId`: String, `displayName`: String)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_connect_service(
        it,
        FfiConverterString.lower(`userId`),FfiConverterString.lower(`displayName`),_status)
}
    }
    

    // A plain call with no arguments beyond the handle, lifted as a list of YoConnection.
    fun `connections`(): List<YoConnection> =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_connections(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeYoConnection.lift(it)
    }
    

    // Same pattern as connections, lifted as a list of YoContact.
    fun `contacts`(): List<YoContact> =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_contacts(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeYoContact.lift(it)
    }
    

    // Lowers the group name and member list, and returns a single CreatedGroup record rather than
    // an event list.
    @Throws(YoException::class)
    fun `createGroup`(`name`: String, `members`: List<String>): CreatedGroup =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_create_group(
        it,
        FfiConverterString.lower(`name`),FfiConverterSequenceString.lower(`members`),_status)
}
    }.let {
        FfiConverterTypeCreatedGroup.lift(it)
    }
    

    // Counterpart to accept for the same thread string, but returns no events.
    @Throws(YoException::class)
    fun `decline`(`thread`: String)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_decline(
        it,
        FfiConverterString.lower(`thread`),_status)
}
    }
    

    // Takes the same two strings as connectService, lowered in the same order.
    @Throws(YoException::class)
    fun `declineService`(`userId`: String, `displayName`: String)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_decline_service(
        it,
        FfiConverterString.lower(`userId`),FfiConverterString.lower(`displayName`),_status)
}
    }
    

    // Does not destroy this Kotlin object. The handle stays usable for further calls until close()
    // or destroy() runs.
    @Throws(YoException::class)
    fun `deleteAccount`()
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_delete_account(
        it,_status)
}
    }
    

    // Takes no arguments; any events come back through the shared event-list converter.
    @Throws(YoException::class)
    fun `deliver`(): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_deliver(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Keyed only by user id, unlike connectService and declineService, which also pass a display
    // name.
    @Throws(YoException::class)
    fun `disconnectService`(`userId`: String)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_disconnect_service(
        it,
        FfiConverterString.lower(`userId`),_status)
}
    }
    

    // Lowers the YoMedia record whole. A null result is a separate outcome from a thrown
    // YoException.
    @Throws(YoException::class)
    fun `fetchMedia`(`info`: YoMedia): ByteArray? =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_fetch_media(
        it,
        FfiConverterTypeYoMedia.lower(`info`),_status)
}
    }.let {
        FfiConverterOptionalByteArray.lift(it)
    }
    

    // A plain call, lifted as a list of YoFriend.
    fun `friends`(): List<YoFriend> =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_friends(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeYoFriend.lift(it)
    }
    

    // Unlike connections, contacts and friends, this listing goes through the error handler and
    // can throw YoException.
    @Throws(YoException::class)
    fun `groups`(): List<YoGroup> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_groups(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeYoGroup.lift(it)
    }
    

    // Returns the events produced, lifted like the other group operations.
    @Throws(YoException::class)
    fun `leaveGroup`(`groupId`: String): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_leave_group(
        it,
        FfiConverterString.lower(`groupId`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Returns a three-state Boolean?, which is null when the lifted optional is absent.
    // setLeftHanded only takes a non-null Boolean.
    fun `leftHanded`(): Boolean? =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_left_handed(
        it,_status)
}
    }.let {
        FfiConverterOptionalBoolean.lift(it)
    }
    

    // Lowers the YoLinkOffer record whole, and no value is lifted back.
    @Throws(YoException::class)
    fun `linkApprove`(`offer`: YoLinkOffer)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_link_approve(
        it,
        FfiConverterTypeYoLinkOffer.lower(`offer`),_status)
}
    }
    

    // Takes no arguments and returns an event list, which can be empty.
    @Throws(YoException::class)
    fun `maintenance`(): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_maintenance(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // A plain call with only the handle, so no YoException is declared.
    fun `markRead`()
        = 
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_mark_read(
        it,_status)
}
    }
    

    // The list of thread strings is lowered as one sequence, and an empty list is still passed to
    // Rust.
    @Throws(YoException::class)
    fun `markSeen`(`threads`: List<String>)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_mark_seen(
        it,
        FfiConverterSequenceString.lower(`threads`),_status)
}
    }
    

    // Lifted as a list of YoDevice; a Rust error status becomes YoException.
    @Throws(YoException::class)
    fun `ownDevices`(): List<YoDevice> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_own_devices(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeYoDevice.lift(it)
    }
    

    // The three arguments are lowered in order: blob, then username, then door.
    @Throws(YoException::class)
    fun `putBackup`(`blob`: ByteArray, `username`: String, `door`: YoPasskeyDoor)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_put_backup(
        it,
        FfiConverterByteArray.lower(`blob`),FfiConverterString.lower(`username`),FfiConverterTypeYoPasskeyDoor.lower(`door`),_status)
}
    }
    

    // The UByte id is narrowed with toByte() before lowering, as in attestSend.
    @Throws(YoException::class)
    fun `removeDevice`(`deviceId`: UByte)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_remove_device(
        it,
        FfiConverterUByte.lower_7apg3OU(`deviceId`.toByte()),_status)
}
    }
    

    // Only the user id is lowered; nothing is lifted afterwards.
    @Throws(YoException::class)
    fun `removeFriend`(`userId`: String)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_remove_friend(
        it,
        FfiConverterString.lower(`userId`),_status)
}
    }
    

    // Mirrors addToGroup with the same two arguments, lowered in the same order.
    @Throws(YoException::class)
    fun `removeFromGroup`(`groupId`: String, `userIds`: List<String>): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_remove_from_group(
        it,
        FfiConverterString.lower(`groupId`),FfiConverterSequenceString.lower(`userIds`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Both the group id and the new name are lowered as strings, and the events produced are
    // returned.
    @Throws(YoException::class)
    fun `renameGroup`(`groupId`: String, `newName`: String): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_rename_group(
        it,
        FfiConverterString.lower(`groupId`),FfiConverterString.lower(`newName`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // reason is lowered with its own converter, between the thread and note strings.
    @Throws(YoException::class)
    fun `report`(`thread`: String, `reason`: ReportReason, `note`: String)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_report(
        it,
        FfiConverterString.lower(`thread`),FfiConverterTypeReportReason.lower(`reason`),FfiConverterString.lower(`note`),_status)
}
    }
    

    // A plain call lifted as a Boolean, keyed by thread.
    fun `requestHeld`(`thread`: String): Boolean =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_request_held(
        it,
        FfiConverterString.lower(`thread`),_status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    

    // Same lifting as requestHeld but with no argument; setRequestsOpen is the counterpart that
    // changes this value and can throw.
    fun `requestsOpen`(): Boolean =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_requests_open(
        it,_status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    

    // expectedVersion crosses as a bit-preserving Long. When the lifted optional is absent the
    // result is null; otherwise its data is converted back to ULong.
    @Throws(YoException::class)
    fun `roundTripProbe`(`uri`: String, `expectedVersion`: ULong): ULong? =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_round_trip_probe(
        it,
        FfiConverterString.lower(`uri`),FfiConverterULong.lower_VKZWuLQ(`expectedVersion`.toLong()),_status)
}
    }.let {
        FfiConverterOptionalULong.lift(it)?.data?.toULong()
    }
    

    // Returns raw bytes for the user; safetyCodeMatches takes bytes of the same kind back as its
    // code argument.
    @Throws(YoException::class)
    fun `safetyCode`(`userId`: String): ByteArray =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_safety_code(
        it,
        FfiConverterString.lower(`userId`),_status)
}
    }.let {
        FfiConverterByteArray.lift(it)
    }
    

    // Lowers the user id and the code bytes in that order, and lifts the answer as a Boolean.
    @Throws(YoException::class)
    fun `safetyCodeMatches`(`userId`: String, `code`: ByteArray): Boolean =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_safety_code_matches(
        it,
        FfiConverterString.lower(`userId`),FfiConverterByteArray.lower(`code`),_status)
}
    }.let {
        FfiConverterBoolean.lift(it)
    }
    

    // The text form, lifted as a non-null String.
    @Throws(YoException::class)
    fun `safetyNumber`(`userId`: String): String =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_safety_number(
        it,
        FfiConverterString.lower(`userId`),_status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    

    // Takes no arguments and returns no lifted value.
    @Throws(YoException::class)
    fun `saveReceived`()
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_save_received(
        it,_status)
}
    }
    

    // Lifted with the shared event-list converter, like deliver and sync.
    @Throws(YoException::class)
    fun `savedEvents`(): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_saved_events(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // A plain call, lifted with the SecurityStatus converter.
    fun `securityStatus`(): SecurityStatus =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_security_status(
        it,_status)
}
    }.let {
        FfiConverterTypeSecurityStatus.lift(it)
    }
    

    // Both the target and the message kind are lowered with their own record converters before the
    // call.
    @Throws(YoException::class)
    fun `send`(`to`: SendTarget, `what`: MessageKind): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_send(
        it,
        FfiConverterTypeSendTarget.lower(`to`),FfiConverterTypeMessageKind.lower(`what`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Lifted as a list of YoSession for the given user.
    @Throws(YoException::class)
    fun `sessionsWith`(`userId`: String): List<YoSession> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_sessions_with(
        it,
        FfiConverterString.lower(`userId`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoSession.lift(it)
    }
    

    // Passing null lowers to the absent case of the optional string.
    fun `setAppIcon`(`url`: String?)
        = 
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_app_icon(
        it,
        FfiConverterOptionalString.lower(`url`),_status)
}
    }
    

    // The Boolean is lowered next to the user id, so the same method both sets and clears the
    // flag.
    @Throws(YoException::class)
    fun `setBlocked`(`userId`: String, `blocked`: Boolean)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_blocked(
        it,
        FfiConverterString.lower(`userId`),FfiConverterBoolean.lower(`blocked`),_status)
}
    }
    

    // hash is boxed only when it is non-null; a null hash stays null and is lowered as the absent
    // case, and displayName works the same way.
    @Throws(YoException::class)
    fun `setFriend`(`userId`: String, `displayName`: String?, `hash`: UByte?)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_friend(
        it,
        FfiConverterString.lower(`userId`),FfiConverterOptionalString.lower(`displayName`),FfiConverterOptionalUByte.lower(`hash`?.let { unnamed.ByteUtils.box(it.toByte()) }),_status)
}
    }
    

    // Each ByteArray in the list is lowered as one element of a single sequence.
    @Throws(YoException::class)
    fun `setHubKeys`(`keys`: List<ByteArray>)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_hub_keys(
        it,
        FfiConverterSequenceByteArray.lower(`keys`),_status)
}
    }
    

    // A plain call, so unlike setRequestsOpen it declares no YoException.
    fun `setLeftHanded`(`on`: Boolean)
        = 
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_left_handed(
        it,
        FfiConverterBoolean.lower(`on`),_status)
}
    }
    

    // kind is a UByte narrowed with toByte(), so values from 128 to 255 cross as negative bytes.
    @Throws(YoException::class)
    fun `setPush`(`kind`: UByte, `token`: String)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_push(
        it,
        FfiConverterUByte.lower_7apg3OU(`kind`.toByte()),FfiConverterString.lower(`token`),_status)
}
    }
    

    // Lowers a single Boolean, and a Rust error status becomes YoException.
    @Throws(YoException::class)
    fun `setRequestsOpen`(`open`: Boolean)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_requests_open(
        it,
        FfiConverterBoolean.lower(`open`),_status)
}
    }
    

    // Same lowering as setHubKeys, through the sequence-of-ByteArray converter.
    @Throws(YoException::class)
    fun `setTrustRoots`(`keys`: List<ByteArray>)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_trust_roots(
        it,
        FfiConverterSequenceByteArray.lower(`keys`),_status)
}
    }
    

    // Lowers the user id, then the flag.
    @Throws(YoException::class)
    fun `setVerified`(`userId`: String, `on`: Boolean)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_verified(
        it,
        FfiConverterString.lower(`userId`),FfiConverterBoolean.lower(`on`),_status)
}
    }
    

    // The parameter bytes are lowered as one ByteArray.
    @Throws(YoException::class)
    fun `setZkParams`(`params`: ByteArray)
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_set_zk_params(
        it,
        FfiConverterByteArray.lower(`params`),_status)
}
    }
    

    // Calls the Rust close function through a cloned handle but leaves this object's counter and
    // destroyed flag alone. Only close() or destroy() lets the handle be freed.
    fun `shutdown`()
        = 
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_close(
        it,_status)
}
    }
    

    // The raw value is lifted and converted to UShort, so the result is always between 0 and
    // 65535.
    @Throws(YoException::class)
    fun `statusProbe`(): UShort =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_status_probe(
        it,_status)
}
    }.let {
        FfiConverterUShort.lift_BwKQO78(it).toUShort()
    }
    

    // Same optional-ULong lifting as roundTripProbe: null when absent, otherwise data converted to
    // ULong.
    @Throws(YoException::class)
    fun `storageSavedAt`(): ULong? =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_storage_saved_at(
        it,_status)
}
    }.let {
        FfiConverterOptionalULong.lift(it)?.data?.toULong()
    }
    

    // skewSeconds crosses as a bit-preserving Long, as in attestDue.
    @Throws(YoException::class)
    fun `sync`(`skewSeconds`: ULong): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_sync(
        it,
        FfiConverterULong.lower_VKZWuLQ(`skewSeconds`.toLong()),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Takes the same argument as sync, but calls a different Rust function.
    @Throws(YoException::class)
    fun `syncUnsaved`(`skewSeconds`: ULong): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_sync_unsaved(
        it,
        FfiConverterULong.lower_VKZWuLQ(`skewSeconds`.toLong()),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Adds an unread flag, lowered after skewSeconds.
    @Throws(YoException::class)
    fun `syncWith`(`skewSeconds`: ULong, `unread`: Boolean): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_sync_with(
        it,
        FfiConverterULong.lower_VKZWuLQ(`skewSeconds`.toLong()),FfiConverterBoolean.lower(`unread`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Lifted as a list of SeenThread and takes no arguments.
    @Throws(YoException::class)
    fun `takeSeen`(): List<SeenThread> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_take_seen(
        it,_status)
}
    }.let {
        FfiConverterSequenceTypeSeenThread.lift(it)
    }
    

    // A plain call whose raw value is lifted and converted to UInt, so the count is never negative
    // on the Kotlin side.
    fun `unread`(): UInt =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_unread(
        it,_status)
}
    }.let {
        FfiConverterUInt.lift_OGnWXxg(it).toUInt()
    }
    

    // Lowers three arguments in order: target, media record, then packed key bytes.
    @Throws(YoException::class)
    fun `uploadMediaTo`(`to`: SendTarget, `info`: YoMedia, `packedKey`: ByteArray): List<YoEvent> =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_upload_media_to(
        it,
        FfiConverterTypeSendTarget.lower(`to`),FfiConverterTypeYoMedia.lower(`info`),FfiConverterByteArray.lower(`packedKey`),_status)
}
    }.let {
        FfiConverterSequenceTypeYoEvent.lift(it)
    }
    

    // Non-null String, unlike username, which can be null.
    fun `userId`(): String =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_user_id(
        it,_status)
}
    }.let {
        FfiConverterString.lift(it)
    }
    

    // Null when the lifted optional string is absent.
    fun `username`(): String? =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_username(
        it,_status)
}
    }.let {
        FfiConverterOptionalString.lift(it)
    }
    

    // Lifted to UInt in the same way as unread.
    fun `waiting`(): UInt =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_waiting(
        it,_status)
}
    }.let {
        FfiConverterUInt.lift_OGnWXxg(it).toUInt()
    }
    

    // Same lifting as waiting, but calls a different Rust function.
    fun `waitingUnheld`(): UInt =
            callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_waiting_unheld(
        it,_status)
}
    }.let {
        FfiConverterUInt.lift_OGnWXxg(it).toUInt()
    }
    

    // Returns null when the lifted optional is absent, as a separate outcome from a thrown
    // YoException.
    @Throws(YoException::class)
    fun `whois`(`userId`: String): YoWhois? =
            callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_whois(
        it,
        FfiConverterString.lower(`userId`),_status)
}
    }.let {
        FfiConverterOptionalTypeYoWhois.lift(it)
    }
    

    // Takes no arguments and lifts no result; a Rust error status becomes YoException.
    @Throws(YoException::class)
    fun `writeStorage`()
        = 
    callWithHandle {
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_method_yoclient_write_storage(
        it,_status)
}
    }
    
    // These factories produce a YoClient from a Rust constructor. None of them goes through
    // callWithHandle, because no instance exists yet to lend a handle.
    companion object {
        
        /**
         * attest defaults to null, so callers may omit it. The other nullable parameters must be
         * given, even if null, and appFlavor is narrowed with toByte() before lowering.
         */
        @Throws(YoException::class)
        fun `registerUsernameDb`(`http`: HttpTransport, `db`: StateDb, `identityBlob`: ByteArray, `driver`: StateLock?, `baseUrl`: String, `credentialId`: ByteArray?, `userHandle`: ByteArray?, `lastCtap`: ByteArray?, `rpId`: String?, `appFlavor`: UByte, `appVersion`: String, `attest`: YoAttest? = null): YoClient =
    FfiConverterTypeYoClient.lift(
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_constructor_yoclient_register_username_db(
        FfiConverterTypeHttpTransport.lower(`http`),FfiConverterTypeStateDb.lower(`db`),FfiConverterByteArray.lower(`identityBlob`),FfiConverterOptionalTypeStateLock.lower(`driver`),FfiConverterString.lower(`baseUrl`),FfiConverterOptionalByteArray.lower(`credentialId`),FfiConverterOptionalByteArray.lower(`userHandle`),FfiConverterOptionalByteArray.lower(`lastCtap`),FfiConverterOptionalString.lower(`rpId`),FfiConverterUByte.lower_7apg3OU(`appFlavor`.toByte()),FfiConverterString.lower(`appVersion`),FfiConverterOptionalTypeYoAttest.lower(`attest`),_status)
}
    )
    

    
        /**
         * Routes a Rust error status through YoException.ErrorHandler, as registerUsernameDb does,
         * and lifts the returned value into a new YoClient.
         */
        fun `openDb`(`http`: HttpTransport, `db`: StateDb, `identityBlob`: ByteArray, `start`: Boolean, `driver`: StateLock?): YoClient =
    FfiConverterTypeYoClient.lift(
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_constructor_yoclient_open_db(
        FfiConverterTypeHttpTransport.lower(`http`),FfiConverterTypeStateDb.lower(`db`),FfiConverterByteArray.lower(`identityBlob`),FfiConverterBoolean.lower(`start`),FfiConverterOptionalTypeStateLock.lower(`driver`),_status)
}
    )
    

    
        /**
         * Takes both the new and the old identity blob; bits is a UByte narrowed with toByte(), so
         * 255u crosses as -1.
         */
        fun `registerReplacingDb`(`http`: HttpTransport, `db`: StateDb, `identityBlob`: ByteArray, `driver`: StateLock?, `oldIdentityBlob`: ByteArray, `bits`: UByte): YoClient =
    FfiConverterTypeYoClient.lift(
    uniffiRustCallWithError(YoException.ErrorHandler) { _status ->
    UniffiLib.uniffi_yo_fn_constructor_yoclient_register_replacing_db(
        FfiConverterTypeHttpTransport.lower(`http`),FfiConverterTypeStateDb.lower(`db`),FfiConverterByteArray.lower(`identityBlob`),FfiConverterOptionalTypeStateLock.lower(`driver`),FfiConverterByteArray.lower(`oldIdentityBlob`),FfiConverterUByte.lower_7apg3OU(`bits`.toByte()),_status)
}
    )
    

    
}

}
