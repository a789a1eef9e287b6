package unnamed

import uniffi.yo.ListDeletion
import uniffi.yo.ListRow

/** AppState's copy with named arguments, for the Kotlin code; every field not named keeps this state's value. */
fun AppState.copy(
    byFriend: Map<String, Long> = this.byFriend,
    lastSent: Map<String, Long> = this.lastSent,
    lastReceived: Map<String, Long> = this.lastReceived,
    deletion: ListDeletion? = this.deletion,
    listRows: Map<String, ListRow> = this.listRows,
    lockedRow: String? = this.lockedRow,
    loading: Boolean = this.loading,
    username: String? = this.username,
    friends: List<Friend> = this.friends,
    busy: Boolean = this.busy,
    error: String? = this.error,
    update: Boolean = this.update,
    broken: Boolean = this.broken,
    secured: Boolean = this.secured,
    recovery: String? = this.recovery,
    recoverySaved: Boolean = this.recoverySaved,
    recoveryPasskey: Boolean = this.recoveryPasskey,
    updating: Boolean = this.updating,
    googleBackup: Boolean = this.googleBackup,
    media: List<*> = this.media,
    leftHanded: Boolean = this.leftHanded,
    requestsOpen: Boolean = this.requestsOpen,
    sent: Long = this.sent,
    received: Long = this.received,
    pendingInvite: String? = this.pendingInvite,
    keepConnection: Boolean = this.keepConnection,
    lastSync: Long? = this.lastSync,
    firstYo: Boolean = this.firstYo,
    appIcon: String? = this.appIcon,
    invitation: Invitation? = this.invitation,
    keyChanged: KeyChange? = this.keyChanged,
    emptyGroup: Friend? = this.emptyGroup,
    banner: String? = this.banner,
    supportUnread: Boolean = this.supportUnread,
) = AppState(
    byFriend, lastSent, lastReceived, deletion, listRows, lockedRow, loading, username, friends, busy, error, update,
    broken, secured, recovery, recoverySaved, recoveryPasskey, updating, googleBackup, media, leftHanded, requestsOpen,
    sent, received, pendingInvite, keepConnection, lastSync, firstYo, appIcon, invitation, keyChanged, emptyGroup, banner,
    supportUnread,
)

/** The startup job has read the stored state (AppState(-1) starts loading). */
val AppState.isLoaded: Boolean get() = !loading
