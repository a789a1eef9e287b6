package unnamed

import kotlin.coroutines.Continuation

/** The media sync's scheduled task over the controller (StateDispatcher case 16 makes kind 1). */
class TaskScheduler(@JvmField val owner: AccountRecovery, completion: Continuation<Any?>?, @JvmField val kind: Byte)
