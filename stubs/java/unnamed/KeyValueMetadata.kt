/* Stands for CameraX video's Recorder internals (not served): KeyValueMetadata = MdtaMetadataEntry. */
package unnamed

class KeyValueMetadata(@JvmField val key: String, @JvmField val value: ByteArray) : MetadataItem {
    override fun equals(other: Any?): Boolean =
        other is KeyValueMetadata && key == other.key && value.contentEquals(other.value)

    override fun hashCode(): Int = key.hashCode() * 31 + value.contentHashCode()
}
