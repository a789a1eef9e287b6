/* Stands for camera2-pipe (not served): InputComponent = an input component. */
package unnamed

interface InputComponent
