/*
 * Uses unsigned types, so kind ranges from 0 to 255 and createdMs is never negative.
 */
package uniffi.yo

/**
 * One recovery door as the vault lists it: its [kind], when it was created
 * ([createdMs]), and whether it has been [confirmed].
 */
public data class YoVaultDoor(
    var `kind`: kotlin.UByte, 
    var `createdMs`: kotlin.ULong, 
    var `confirmed`: kotlin.Boolean
) {
    public companion object
}
