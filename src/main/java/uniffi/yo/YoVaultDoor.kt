/*
 * Uses unsigned types, so kind ranges from 0 to 255 and createdMs is never negative.
 */
package uniffi.yo

/**
 * One recovery door as the vault lists it: its [kind], when it was created
 * ([createdMs]), and whether it has been [confirmed].
 */
public data class YoVaultDoor(
    @get:JvmName("getKind_w2LRezQ") var `kind`: Byte, 
    @get:JvmName("getCreatedMs_s_VKNKU") var `createdMs`: Long, 
    var `confirmed`: kotlin.Boolean
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(`kind`: Byte, `createdMs`: Long, `confirmed`: kotlin.Boolean, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`kind`, `createdMs`, `confirmed`)

    public companion object
}
