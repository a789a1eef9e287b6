/*
 * Stands for CameraX core internals (not served) that the camera-adapter and surface-processor code
 * in AppDiagnosticsManager reaches: CameraUseCaseAdapter (CameraBinding), CameraInternal (CameraUnit),
 * CameraInfoInternal (CameraInfoRef), device quirks (Quirk, QuirkRegistry, QuirkPair), StreamSpec
 * (StreamSettings), SurfaceEdge (StreamEdge), the SurfaceProcessorNode's request, output specs and
 * map (TransformRequest, OutputSpec, EdgeMap), its tasks, and the Futures/Threads/TransformUtils
 * helpers (FutureCallbacks, ExecutorUtils, Utils, TransformMath, CameraLog).
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

interface Quirk

/** The quirks found for this device; a plain device reports none. */
class QuirkRegistry(private val found: List<Quirk>) {
    fun get(type: Class<*>): Quirk? = found.firstOrNull { type.isInstance(it) }

    fun find(type: Class<*>): Quirk? = get(type)

    fun lookup(type: Class<*>): Quirk? = get(type)

    companion object {
        @JvmField val quirks = QuirkRegistry(emptyList())

        @JvmStatic
        fun get(): QuirkRegistry = quirks

        @JvmStatic
        fun instance(): QuirkRegistry = quirks
    }
}

/** Where a camera component finds its quirks. */
fun interface QuirkHolder {
    fun get(): QuirkRegistry
}

class QuirkPair(@JvmField val kind: Byte, @JvmField val enabled: Boolean) {
    @JvmField var captureFailedQuirk: Quirk? = null
    @JvmField var greenTintQuirk: Quirk? = null
}

class CameraProviderRef

class CameraCoordinatorRef

class ConfigFactory

class CompositionSpec

class LifecycleRef

interface ValueMapper

interface ResultCallback

class CameraInfoRef(@JvmField val identifier: Any)

class CameraUnit(@JvmField val info: CameraInfoRef)

class CameraPair(@JvmField val camera: CameraUnit, @JvmField val info: CameraInfoRef)

object Helpers {
    /** The adapter's id: the primary camera's, joined with the secondary's when there is one. */
    @JvmStatic
    fun identifierFor(primary: CameraInfoRef, secondary: CameraInfoRef?): String =
        if (secondary == null) primary.identifier.toString() else "${primary.identifier}+${secondary.identifier}"
}

/** The size a stream runs at. */
class StreamSettings(@JvmField val resolution: Size) {
    fun toBuilder(): Builder = Builder().also { it.resolution = resolution }

    class Builder {
        @JvmField var resolution: Size = Size(0, 0)

        fun build(): StreamSettings = StreamSettings(resolution)
    }

    companion object {
        @JvmField val DEFAULT = StreamSettings(Size(0, 0))
    }
}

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

/** An immutable list (Guava's ImmutableList). */
abstract class FrozenList : AbstractList<Any?>() {
    companion object {
        @JvmStatic
        fun copyOf(source: Collection<*>): FrozenList = ArrayFrozenList(source.toTypedArray())
    }
}

class ArrayFrozenList(private val items: Array<Any?>) : FrozenList() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        @JvmField val EMPTY = ArrayFrozenList(emptyArray())
    }
}

/** One output of the surface processor: where it goes, its format, crop, rotation and mirroring. */
class OutputSpec(
    @JvmField val targets: Int,
    @JvmField val format: Int,
    @JvmField val cropRect: Rect,
    @JvmField val size: Size,
    @JvmField val rotationDegrees: Int,
    @JvmField val mirroring: Boolean,
)

/** A stream between nodes; its output surface arrives through createOutputFuture. */
class StreamEdge(
    @JvmField val targets: Int,
    @JvmField val format: Int,
    @JvmField val streamSpec: StreamSettings,
    @JvmField val sensorToBufferTransform: Matrix,
    @JvmField val hasCameraTransform: Boolean,
    @JvmField val cropRect: Rect,
    @JvmField val rotationDegrees: Int,
    @JvmField val targetRotation: Int,
    @JvmField val mirroring: Boolean,
) {
    @JvmField val invalidationListeners: MutableList<Runnable> = ArrayList()
    @JvmField var output: Any? = null

    fun addOnInvalidatedListener(listener: Runnable) {
        invalidationListeners.add(listener)
    }

    fun invalidate() {
        for (listener in ArrayList(invalidationListeners)) listener.run()
    }

    fun createSurfaceRequest(camera: CameraUnit?, isPrimary: Boolean): Any =
        listOf(this, camera, isPrimary)

    fun createOutputFuture(format: Int, info: CameraInputInfo, unused: Any?): CompletableFuture<Any?> =
        CompletableFuture.completedFuture(listOf(this, format, info))

    fun close() {
        output = null
    }
}

class CameraInputInfo(
    @JvmField val resolution: Size,
    @JvmField val cropRect: Rect,
    @JvmField val camera: CameraUnit?,
    @JvmField val rotationDegrees: Int,
    @JvmField val mirroring: Boolean,
) {
    companion object {
        @JvmStatic
        fun of(resolution: Size, cropRect: Rect, camera: CameraUnit?, rotationDegrees: Int, mirroring: Boolean) =
            CameraInputInfo(resolution, cropRect, camera, rotationDegrees, mirroring)
    }
}

class TransformRequest(@JvmField val inputEdge: StreamEdge, @JvmField val outputConfigs: List<OutputSpec>)

class EdgeMap : LinkedHashMap<OutputSpec, StreamEdge>()

interface ProcessorHandle {
    fun onInputSurface(request: Any)

    fun release()
}

/** Kind 1: closes every output of a processed input once that input is invalidated. */
class EdgeCleanup(@JvmField val kind: Byte) : Runnable {
    @JvmField var outputs: EdgeMap? = null

    override fun run() {
        for (edge in outputs!!.values) edge.close()
    }
}

/** Multi-purpose callback holder; kind 27 keeps an edge's output once its future completes. */
class CallbackHolder(@JvmField val kind: Byte) {
    @JvmField var owner: Any? = null
    @JvmField var edge: StreamEdge? = null
    @JvmField var callback: Any? = null

    fun onResult(result: Any?, error: Throwable?) {
        if (error != null) {
            Log.e("SurfaceProcessorNode", "Failed to get the surface output", error)
        } else {
            edge?.output = result
        }
    }
}

object FutureCallbacks {
    @JvmStatic
    fun add(future: CompletableFuture<*>, callback: CallbackHolder, executor: Executor) {
        future.whenCompleteAsync({ result, error -> callback.onResult(result, error) }, executor)
    }
}

object ExecutorUtils {
    @JvmStatic
    fun mainThreadExecutor(): Executor {
        val handler = Handler(Looper.getMainLooper())
        return Executor { handler.post(it) }
    }
}

object Utils {
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }

    @JvmStatic
    fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }

    @JvmStatic
    fun runOnMain(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
    }
}

object TransformMath {
    @JvmStatic
    fun toRectF(size: Size): RectF = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())

    @JvmStatic
    fun toSize(rect: Rect): Size = Size(rect.width(), rect.height())

    @JvmStatic
    fun rotate(degrees: Int, size: Size): Size = if (degrees % 180 == 0) size else Size(size.height, size.width)

    /** Whether the two sizes have the same aspect ratio, to within a pixel when rounding is allowed. */
    @JvmStatic
    fun isAspectMatch(first: Size, roughly: Boolean, second: Size): Boolean {
        val a = first.width.toLong() * second.height
        val b = second.width.toLong() * first.height
        return if (roughly) Math.abs(a - b) <= maxOf(first.width, second.width) else a == b
    }

    /** Maps source onto target after turning it by degrees and, when asked, mirroring it. */
    @JvmStatic
    fun rectToRect(source: RectF, target: RectF, degrees: Int, mirroring: Boolean): Matrix {
        val matrix = Matrix()
        matrix.setRectToRect(source, RectF(-1f, -1f, 1f, 1f), Matrix.ScaleToFit.FILL)
        matrix.postRotate(degrees.toFloat())
        if (mirroring) matrix.postScale(-1f, 1f)
        val toTarget = Matrix()
        toTarget.setRectToRect(RectF(-1f, -1f, 1f, 1f), target, Matrix.ScaleToFit.FILL)
        matrix.postConcat(toTarget)
        return matrix
    }
}

object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}

object StringHelpers {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}

object GlFailures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
