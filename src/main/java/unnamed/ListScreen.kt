package unnamed

import uniffi.yo.ListKind

/** The screens AccountRecovery navigates to (its `screen`): a friend's list, the held-request prompt. */
data class ListScreen(val friend: Friend, val label: String?, val kind: ListKind)

data class HeldRequestAction(val friend: Friend)
