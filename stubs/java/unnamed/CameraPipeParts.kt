/*
 * Stands for camera2-pipe internals (not served) that the torch-as-flash policy and the graph
 * components in AppDiagnosticsManager reach: the flash policy itself, a source of captured frames
 * and their results, the device's cameras and their intrinsic zoom, and the graph's input/output
 * components.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureResult

interface TorchFlashPolicy {
    fun isFlashReliable(): Boolean

    suspend fun shouldUseTorchAsFlash(frames: FrameSource): Boolean
}

fun interface FrameSource {
    /** The metadata of the next captured frame (a CapturedFrameData), or null when none comes. */
    suspend fun awaitMetadata(): Any?
}

class CapturedFrameData(@JvmField val captureResult: Readings) {
    interface Readings {
        fun <T> get(key: CaptureResult.Key<T>): T?
    }
}

fun interface CameraDevices {
    fun metadataFor(cameraId: String): Any?
}

/** A checked camera id. */
class CameraIds private constructor(@JvmField val value: String) {
    companion object {
        @JvmStatic
        fun of(value: String): CameraIds {
            require(value.isNotEmpty()) { "CameraId cannot be empty" }
            return CameraIds(value)
        }
    }
}

fun interface ZoomRatioCalculator {
    fun intrinsicZoomRatio(cameraMetadata: Any?): Float?
}

/** camera2-pipe's CameraMetadata: a camera's characteristics. */
interface CameraDescriptor

interface CharacteristicsSource {
    fun <T> get(key: CameraCharacteristics.Key<T>): T?
}

class CameraCharacteristicsHolder(@JvmField val characteristics: CameraDescriptor)

/**
 * camera2-pipe's UseCaseCameraRequestControl: a request (such as the torch) goes through a session of
 * the camera graph; when no session can be had, fallbackResult says it was not submitted.
 */
class CameraRequestControl(@JvmField val sessionProvider: SessionProvider) {
    fun interface SessionProvider {
        fun acquire(): SessionSource
    }

    fun interface SessionSource {
        /** The open GraphSession, or COROUTINE_SUSPENDED until it opens (continuation is resumed then). */
        fun openSession(continuation: Any): Any?
    }

    class RequestResult(@JvmField val submitted: Boolean)

    companion object {
        @JvmField val fallbackResult = RequestResult(false)
    }
}

interface GraphSession : AutoCloseable {
    fun issueRequest(): Any?
}

interface InputComponent

interface OutputComponent

class DefaultInputComponent : InputComponent

class DefaultOutputComponent : OutputComponent

interface ComponentSource {
    fun input(): InputComponent

    fun output(): OutputComponent
}
