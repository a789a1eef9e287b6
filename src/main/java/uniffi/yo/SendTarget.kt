package uniffi.yo

/**
 * Who a send goes to: a contact or a group.
 */

sealed class SendTarget {
    
    /**
     * A contact's id.
     */
    data class Contact(
        val `id`: kotlin.String
        ) : SendTarget() {
        /**
         * Contact and Group values with the same id are never equal.
         */
        companion object
    }
    
    /**
     * A group id.
     */
    data class Group(
        val `id`: kotlin.String
        ) : SendTarget() {
        companion object
    }
    

    
    /**
     * The class is sealed, so a when over Contact and Group needs no else branch.
     */
    companion object
    
}
