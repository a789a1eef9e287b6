/* Stands for camera2-pipe (not served): DefaultInputComponent = the default input component. */
package unnamed

class DefaultInputComponent : InputComponent
