package unnamed

/** The share view model's lock (a plain monitor object). */
class LockState
