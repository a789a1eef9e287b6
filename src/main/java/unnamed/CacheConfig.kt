package unnamed

/** The graph's cache settings, by kind (StateDispatcher case 16 makes kind 1). */
class CacheConfig @JvmOverloads constructor(@JvmField val kind: Byte = 0)
