package unnamed

/**
 * A row's drag callback (renderYoRow's onDrag, which RowPointerHandler calls): how far the row is
 * dragged sideways now, in pixels, and whether the drag ended.
 */
fun interface RowCallback {
    fun onDrag(offset: Float, ended: Boolean)
}
