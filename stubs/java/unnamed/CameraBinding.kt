/* Stands for CameraX core internals (not served): CameraBinding = CameraUseCaseAdapter. */
package unnamed

/**
 * This stub only holds fields. CameraX's CameraUseCaseAdapter also adds, removes and attaches use
 * cases, and nothing here does that.
 */
class CameraBinding {
    @JvmField var useCases: MutableList<Any?> = ArrayList()
    @JvmField var appUseCases: MutableList<Any?> = ArrayList()
    @JvmField var effects: List<Any?> = emptyList()
    @JvmField var streamSettings: StreamSettings = StreamSettings.DEFAULT
    @JvmField var lock: Any = Any()
    @JvmField var attached = false
    @JvmField var pendingConfig: Any? = null
    @JvmField var placeholderUseCase: Any? = null
    @JvmField var quirks: QuirkPair? = null
    @JvmField var adapterConfig: Any? = null
    @JvmField var primaryCamera: CameraPair? = null
    @JvmField var secondaryCamera: CameraPair? = null
    @JvmField var primaryComposition: CompositionSpec? = null
    @JvmField var secondaryComposition: CompositionSpec? = null
    @JvmField var coordinator: CameraCoordinatorRef? = null
    @JvmField var configFactory: ConfigFactory? = null
    @JvmField var cameraId: Any? = null
    @JvmField var callbacks: CallbackHolder? = null
}
