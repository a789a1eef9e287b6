/* Stands for camera2-pipe (not served): DefaultOutputComponent = the default output component. */
package unnamed

class DefaultOutputComponent : OutputComponent
