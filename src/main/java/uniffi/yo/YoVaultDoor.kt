/*
 * Uses unsigned types, so kind ranges from 0 to 255 and createdMs is never negative.
 */
package uniffi.yo

/**
 * One recovery door as the vault lists it: its [kind], when it was created
 * ([createdMs]), and whether it has been [confirmed].
 */
public data class YoVaultDoor(
    @get:JvmName("getKind_w2LRezQ") var `kind`: kotlin.UByte, 
    @get:JvmName("getCreatedMs_s_VKNKU") var `createdMs`: kotlin.ULong, 
    var `confirmed`: kotlin.Boolean
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(`kind`: Byte, `createdMs`: Long, `confirmed`: kotlin.Boolean, marker: Unit?) : this(`kind`.toUByte(), `createdMs`.toULong(), `confirmed`)

    public companion object
}
