/* Stands for camera2-pipe (not served): ComponentSource = a component source. */
package unnamed

interface ComponentSource {
    fun input(): InputComponent

    fun output(): OutputComponent
}
