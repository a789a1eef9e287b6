/* Stands for CameraX's Camera interface (not served): a bound camera's info and control. */
package unnamed;

public interface CameraHandle {
    CameraInfoHolder info();

    CameraControlHolder control();
}
