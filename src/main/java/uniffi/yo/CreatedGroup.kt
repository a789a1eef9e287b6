package uniffi.yo

/**
 * A freshly created group: its id plus its events.
 */
data class CreatedGroup(
    var `id`: kotlin.String, 
    var `events`: List<YoEvent>, 
) {
    /**
     * Empty companion object; it lets other code declare static-style extension functions on
     * CreatedGroup.
     */
    companion object
}
