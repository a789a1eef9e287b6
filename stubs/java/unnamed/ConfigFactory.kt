/* Stands for CameraX core internals (not served): ConfigFactory = UseCaseConfigFactory. */
package unnamed

class ConfigFactory
