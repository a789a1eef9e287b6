/* Stand-in: Compose Material's Surface (see SurfaceComposables) under a name some files call. */
package unnamed;

public class Surfaces extends SurfaceComposables {
}
