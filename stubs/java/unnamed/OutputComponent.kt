/* Stands for camera2-pipe (not served): OutputComponent = an output component. */
package unnamed

interface OutputComponent
