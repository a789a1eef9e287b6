/*
 * Bundles several unrelated helpers into one class whose four untyped slots, `first` to `fourth`,
 * change meaning with the constructor that filled them. Each method casts the slots to the types
 * its own role expects, so a method called on an instance built for another role fails with a
 * ClassCastException. The roles include a crash and counter reporting store built on
 * SharedPreferences and an HTTP transport, an EGL display and context pair, a camera binding
 * factory, a surface processor node and a subtitle section parser. Others are a per-component
 * animation spec, a single-consumer message channel, a batching queue, handler-based timeouts, a
 * lazy thread-pool dispatcher and an MP4 metadata collector. Lazily created slot values, such as
 * vectors, an Inflater or an executor, are cached back into the same slot on first use.
 */
package unnamed

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CaptureResult
import android.media.MediaCodec
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import java.io.ByteArrayOutputStream
import java.net.Socket
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Matcher
import java.util.zip.Inflater
import kotlin.math.min
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import uniffi.yo.HttpTransport
import uniffi.yo.helpDiagnostic

/**
 * Implements several callback interfaces at once, but each override only works on an instance
 * whose slots were filled for that interface's role.
 */
class AppDiagnosticsManager : VectorAnimation, CueParser, EncodedOutputCallback, TorchFlashPolicy, ComponentSource {

    /**
     * Role tag set by the constructors; only release() and toString() branch on it, and every
     * other method assumes the caller picked the right instance.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * Primary object of the role, for example the EGLDisplay, the Matcher, the Animations, the
     * HttpTransport, the ThreadPoolExecutor, the CoroutineScope or the ModelStore.
     */
    @JvmField
    var first: Any? = null

    /**
     * Often the shared resource or lock: SharedPreferences for reporting, the Channel for the
     * queues, the EGLSurface, the subtitle section state, the lock for timeouts, or the cached
     * velocity vector.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the role's bookkeeping object, such as the RecorderCore, the AtomicInteger send
     * counter, the batch buffer deque, the lazy quirk flag, the Inflater, the timeout map or the
     * cached end-velocity vector.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Secondary dependency, such as the Context, the EGLContext, the consumer function or the
     * cached value vector for animations.
     */
    @JvmField
    var second: Any? = null

    /**
     * Metadata collector role, kind 8: starts with orientation 0, an empty key-value set and
     * creation and modification times both set to now; addMetadata replaces or extends these.
     */
    constructor() {
        kind = 8
        first = OrientationMetadata(0)
        third = HashSet<KeyValueMetadata>()
        // MP4 timestamps count seconds from 1904-01-01, 2082844800 seconds before the Unix epoch
        val seconds = System.currentTimeMillis() / 1000L + 2082844800L
        val timestamps = TimestampMetadata()
        timestamps.creationTime = seconds
        timestamps.modificationTime = seconds
        timestamps.timescale = -1L
        fourth = timestamps
    }

    /**
     * Leaves every slot null so the caller can fill them; executorService(), for example, creates
     * `first` on demand when it is still null.
     */
    constructor(kind: Byte) {
        this.kind = kind
    }

    /**
     * Camera binding factory, kind 3, read by createBinding(); the provider is stored in `first`,
     * but createBinding reads only the other three slots.
     */
    constructor(
        provider: CameraProviderRef,
        coordinator: CameraCoordinatorRef,
        factory: ConfigFactory,
        callbacks: CallbackHolder,
    ) {
        kind = 3
        first = provider
        second = coordinator
        third = factory
        fourth = callbacks
    }

    /**
     * Surface processor node, kind 17, used by transform(), createOutput() and the non-EGL branch
     * of release(); the name becomes the log prefix.
     */
    constructor(camera: CameraUnit, processor: ProcessorHandle, name: String) {
        kind = 17
        second = camera
        first = processor
        fourth = name
    }

    /**
     * Kind 15: stores the value, both mappers and the callback in slot order `first` to `fourth`.
     */
    constructor(value: Any?, primaryMapper: ValueMapper, secondaryMapper: ValueMapper, callback: ResultCallback) {
        kind = 15
        first = value
        second = primaryMapper
        third = secondaryMapper
        fourth = callback
    }

    /**
     * Regex match role, kind 7: range() reads the Matcher, and the MatchGroups view keeps a
     * back-reference to this instance so it can reach the Matcher and input.
     */
    constructor(matcher: Matcher, input: String) {
        kind = 7
        first = matcher
        second = input
        val groups = MatchGroups(0)
        groups.owner = this
        third = groups
    }

    /**
     * Kind 9: a null source becomes the shared ArrayFrozenList.EMPTY; any other source goes
     * through FrozenList.copyOf before it is stored.
     */
    constructor(source: ArrayFrozenList?, lifecycle: LifecycleRef, quirks: QuirkPair, callbacks: CallbackHolder) {
        kind = 9
        val list: FrozenList = if (source != null) {
            FrozenList.copyOf(source)
        } else {
            ArrayFrozenList.EMPTY
        }
        first = list
        second = lifecycle
        third = quirks
        fourth = callbacks
    }

    /**
     * Animation spec role, kind 22: the value, velocity and end-velocity vectors in `second`,
     * `third` and `fourth` start null and are allocated on first use.
     */
    constructor(animations: Animations) {
        kind = 22
        first = animations
    }

    /**
     * Uses one FloatSpec for all components by wrapping it in UniformAnimations and delegating to
     * the Animations constructor.
     */
    constructor(animation: FloatSpec) : this(UniformAnimations().also { it.animation = animation })

    /**
     * Matcher.end() is exclusive, so `until` makes an inclusive range; a match spanning offsets 3
     * to 6 gives 3..5. With no current match the Matcher throws IllegalStateException.
     */
    fun range(): IntRange {
        val matcher = first as Matcher
        return matcher.start() until matcher.end()
    }

    /**
     * Holds the Marker lock for the whole lookup, so two callers with the same key cannot both
     * create a model. An existing model of the right class is reused, and for a RequeryFactory
     * with a registry it gets its saved state reattached first. A missing model, or one of another
     * class, is replaced by a new one, and the displaced one is cleared.
     */
    fun obtainModel(modelClass: KClass<*>, key: String): ScopedModel =
        synchronized(fourth as Marker) {
            val existing = (first as ModelStore).map.get(key) as ScopedModel?
            if (modelClass.isInstance(existing)) {
                val factory = second as ModelFactory
                if (factory is RequeryFactory) {
                    val registry = factory.savedStateRegistry
                    if (registry != null) {
                        Guards.attachSavedState(existing!!, factory.lifecycle!!, registry)
                    }
                }
                existing!!
            } else {
                // Copies the default extras before adding the key, so the shared Extras object is
                // not changed by this call.
                val extras = MutableExtras(third as Extras)
                extras.map.put(HandlerHolder.MODEL_KEY, key)
                val factory = second as ModelFactory
                // Tries the KClass overload first, then the Class-with-extras overload, then the
                // plain Class overload, each time the factory's implementation raises
                // AbstractMethodError for the previous one.
                val model = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                val previous = (first as ModelStore).map.put(key, model) as ScopedModel?
                previous?.clear()
                model
            }
        }

    /**
     * Checks in two passes: any track still at expectedCount -1 makes the result false before any
     * counts are compared. An empty track list returns true.
     */
    fun isAllReceived(): Boolean {
        val tracks = first as ArrayList<TrackState>
        for (i in 0 until tracks.size) {
            if (tracks[i].expectedCount == -1) {
                return false
            }
        }
        for (i in 0 until tracks.size) {
            val track = tracks[i]
            if (track.expectedCount != track.entries.size) {
                return false
            }
        }
        return true
    }

    /**
     * loadHistory() is oldest first because saveHistoryEntry appends, so reversing gives newest
     * first.
     */
    @Synchronized
    fun getHistory(): List<String> =
        loadHistory().map { it.getString("text") }.reversed()

    /** The stored crash reports' texts, newest first (the settings' "Crash Reports" page). */
    fun reportFiles(): List<String> = getHistory()

    /**
     * Completes the stored completer with null, which signals encoder stop without a value.
     */
    override fun onEncodeStop() {
        (first as FutureCompleter).complete(null)
    }

    /**
     * Binds the one stored surface as both draw and read surface; any failure goes to
     * GlFailures.fail instead of returning false.
     */
    fun makeCurrent() {
        val display = first as EGLDisplay
        val surface = third as EGLSurface
        if (EGL14.eglMakeCurrent(display, surface, surface, second as EGLContext)) {
            return
        }
        GlFailures.fail("eglMakeCurrent failed")
    }

    /**
     * Detaches the context from the calling thread without destroying it, so it can be made
     * current again or on another thread.
     */
    fun makeNothingCurrent() {
        val display = first as EGLDisplay
        val surface = EGL14.EGL_NO_SURFACE
        if (EGL14.eglMakeCurrent(display, surface, surface, EGL14.EGL_NO_CONTEXT)) {
            return
        }
        GlFailures.fail("eglMakeCurrent failed")
    }

    /**
     * The AtomicInteger counts messages sent but not yet consumed. Only the sender that moves it
     * from 0 to 1 launches a consumer, so at most one consumer coroutine runs and messages are
     * handled in channel order. For example, three offers before the consumer starts take the
     * counter 0→1 (launch), 1→2 and 2→3; the consumer then receives three times, decrementing to
     * 2, 1 and 0, and exits.
     */
    fun offer(message: PendingMessage) {
        val channel = third as Channel<PendingMessage>
        val result = channel.trySend(message)
        // A closed channel rethrows its close cause, or a ClosedSendChannelException if it was
        // closed without one.
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        // Fails with IllegalStateException when trySend was refused for a reason other than
        // closure, for example a full buffer.
        check(result.isSuccess)
        val counter = fourth as AtomicInteger
        if (counter.getAndIncrement() == 0) {
            (first as CoroutineScope).launch {
                val consume = second as suspend (PendingMessage) -> Unit
                do {
                    consume(channel.receive())
                } while (counter.decrementAndGet() != 0)
            }
        }
    }

    override fun onOutputConfigUpdate(config: OutputConfigInfo) {
        (fourth as RecorderCore).audioOutputConfig = config
    }

    /**
     * Suspends for at least one element, then drains everything already waiting into the deque
     * before each hand-off, so the consumer sees whole batches. Elements the consumer leaves in
     * the deque stay there for the next round. Any throwable, cancellation included, closes the
     * queue through closeQueue() before it is rethrown.
     */
    suspend fun processQueue() {
        val channel = third as Channel<Any?>
        val buffer = fourth as kotlin.collections.ArrayDeque<Any?>
        try {
            while (true) {
                buffer.addLast(channel.receive())
                // Keeps handing over batches until one leaves the buffer size unchanged
                while (!buffer.isEmpty()) {
                    while (true) {
                        val next = channel.tryReceive()
                        if (!next.isSuccess) break
                        buffer.addLast(next.getOrThrow())
                    }
                    val size = buffer.size
                    (second as BatchConsumer).consume(buffer)
                    if (size == buffer.size) break
                }
            }
        } catch (e: Throwable) {
            closeQueue(e)
            throw e
        }
    }

    /**
     * Assembles a fresh binding with empty use-case lists, no effects and default stream settings.
     * The quirk lookups yield null on devices without those quirks.
     */
    fun createBinding(
        primaryCamera: CameraUnit,
        secondaryCamera: CameraUnit?,
        primaryInfo: CameraInfoRef,
        secondaryInfo: CameraInfoRef?,
        primaryComposition: CompositionSpec?,
        secondaryComposition: CompositionSpec?,
    ): CameraBinding {
        val coordinator = second as CameraCoordinatorRef
        val callbacks = fourth as CallbackHolder
        val factory = third as ConfigFactory
        val binding = CameraBinding()
        binding.useCases = ArrayList()
        binding.appUseCases = ArrayList()
        binding.effects = Collections.emptyList()
        binding.streamSettings = StreamSettings.DEFAULT
        binding.lock = Any()
        binding.attached = true
        binding.pendingConfig = null
        binding.placeholderUseCase = null
        val quirks = QuirkPair(27, false)
        quirks.captureFailedQuirk = QuirkRegistry.quirks.get(
            ImageCaptureFailedForSpecificCombinationQuirk::class.java
        ) as ImageCaptureFailedForSpecificCombinationQuirk?
        quirks.greenTintQuirk = QuirkRegistry.quirks.get(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
        binding.quirks = quirks
        binding.adapterConfig = primaryInfo.identifier
        binding.primaryCamera = CameraPair(primaryCamera, primaryInfo)
        // The secondary camera is kept only when both the unit and its info are given; either one
        // alone leaves it null.
        if (secondaryCamera != null && secondaryInfo != null) {
            binding.secondaryCamera = CameraPair(secondaryCamera, secondaryInfo)
        } else {
            binding.secondaryCamera = null
        }
        binding.primaryComposition = primaryComposition
        binding.secondaryComposition = secondaryComposition
        binding.coordinator = coordinator
        binding.configFactory = factory
        binding.cameraId = Helpers.identifierFor(primaryInfo, secondaryInfo)
        binding.callbacks = callbacks
        return binding
    }

    /**
     * Throws through checkArgument when an exporter already exists for the type, so a second
     * registration never overwrites the first.
     */
    fun addExporter(trackType: Int, exporter: TrackExporter) {
        val exporters = second as SparseArray<TrackExporter>
        Utils.checkArgument(
            "Exactly one SampleExporter can be added for each track type.",
            !MediaUtil.contains(exporters, trackType)
        )
        exporters.put(trackType, exporter)
    }

    /**
     * The kind 6 EGL role tears down only when a real display is held: surface, then context, then
     * thread release, then terminate. It then releases the output Surface and resets the slots to
     * EGL's "no" values. Every other kind releases the processor and posts the remaining cleanup
     * to the main thread.
     */
    fun release() {
        when (kind.toInt()) {
            6 -> {
                if (!Objects.equals(first as EGLDisplay, EGL14.EGL_NO_DISPLAY)) {
                    EGL14.eglDestroySurface(first as EGLDisplay, third as EGLSurface)
                    EGL14.eglDestroyContext(first as EGLDisplay, second as EGLContext)
                    EGL14.eglReleaseThread()
                    EGL14.eglTerminate(first as EGLDisplay)
                }
                (fourth as Surface).release()
                first = EGL14.EGL_NO_DISPLAY
                second = EGL14.EGL_NO_CONTEXT
                third = EGL14.EGL_NO_SURFACE
                fourth = null
            }
            else -> {
                (first as ProcessorHandle).release()
                val task = ReleaseTask(23)
                task.owner = this
                Utils.runOnMain(task)
            }
        }
    }

    /**
     * Only the call whose close() succeeds drains the channel, so a second close does nothing.
     * Leftover channel elements join the buffer, and the drop handler gets a separate ArrayList
     * copy, so clearing the buffer afterwards does not empty the list it received.
     */
    fun closeQueue(cause: Throwable) {
        val buffer = fourth as kotlin.collections.ArrayDeque<Any?>
        val channel = third as Channel<Any?>
        if (channel.close(cause)) {
            while (true) {
                val next = channel.tryReceive()
                if (!next.isSuccess) break
                buffer.addLast(next.getOrThrow())
            }
            if (!buffer.isEmpty()) {
                (first as DropHandler).onDropped(ArrayList(buffer))
                buffer.clear()
            }
        }
    }

    /**
     * Appends the new entry as unsent and keeps only the last 16. With 16 stored, the 17th push
     * drops the oldest. commit() writes synchronously before returning.
     */
    @Synchronized
    fun saveHistoryEntry(text: String) {
        val p = third as SharedPreferences
        val all = loadHistory() + JSONObject().put("text", text).put("sent", false)
        p.edit().putString("history", JSONArray(all.takeLast(16)).toString()).commit()
    }

    /**
     * Missing, malformed or non-object history all fall back to an empty list, so the next save
     * overwrites corrupt history instead of failing.
     */
    fun loadHistory(): List<JSONObject> {
        return runCatching {
            val p = third as SharedPreferences
            val array = JSONArray(p.getString("history", "[]"))
            (0 until array.length()).map(array::getJSONObject)
        }.getOrDefault(listOf())
    }

    fun setEnabled(value: Boolean) {
        // Evaluated before the write, so it reflects the previous enabled flag and network state.
        // Only switching off while it was enabled and online clears the device identity.
        val unregistered = !value && isEnabledAndOnline()
        val p = third as SharedPreferences
        // Marks the user as asked no matter which value is chosen; wasAsked() reads this flag.
        p.edit().putBoolean("enabled", value).putBoolean("asked", true).apply()
        if (unregistered) {
            DeviceIdentity.INSTANCE.clear(second as Context)
        }
    }

    /**
     * Records the task in the map under the `third` lock so cancel() can find it, then posts it to
     * run after 5,400,000 ms.
     */
    fun schedule(item: TimedItem) {
        val task = TimeoutTask(13)
        task.owner = this
        task.item = item
        synchronized(third!!) {
            (fourth as LinkedHashMap<TimedItem, Runnable>).put(item, task)
        }
        ((first as HandlerHolder).handler as Handler).postDelayed(task, 5400000L)
    }

    /**
     * Must run on the main thread. Each call replaces `third` with a new EdgeMap, one output edge
     * per config. The input surface request goes to the processor only after all edges are built.
     * Then each output is created and given an invalidation listener, and a cleanup listener is
     * registered on the input edge.
     */
    fun transform(request: TransformRequest): EdgeMap {
        val processor = first as ProcessorHandle
        Utils.checkMainThread()
        val prefix = StringHelpers.concat("[", fourth as String, "] ")
        val builder = StringBuilder(prefix).append("SurfaceProcessorNode Transform (Processor=").append(processor)
            .append("\n   inputEdge = ")
        val inputEdge = request.inputEdge
        val outputConfigs = request.outputConfigs as List<OutputSpec>
        CameraLog.debug("SurfaceProcessorNode", builder.append(inputEdge).toString())
        for (config in outputConfigs) {
            CameraLog.debug("SurfaceProcessorNode", "   outputConfig = $config")
        }
        third = EdgeMap()
        for (config in outputConfigs) {
            val outputs = third as EdgeMap
            val cropRect = config.cropRect
            val rotation = config.rotationDegrees
            val mirroring = config.mirroring
            // Starts from the input's sensor-to-buffer matrix and appends the mapping from the
            // crop rect to the output size, applying rotation and mirroring, so the matrix takes
            // sensor coordinates to output buffer coordinates.
            val matrix = Matrix(inputEdge.sensorToBufferTransform)
            val cropRectF = RectF(cropRect)
            val size = config.size
            matrix.postConcat(TransformMath.rectToRect(cropRectF, TransformMath.toRectF(size), rotation, mirroring))
            // The crop rect, once rotated, must have the output size's aspect ratio, otherwise the
            // mapping above would stretch the image.
            Guards.checkArgument(
                TransformMath.isAspectMatch(TransformMath.rotate(rotation, TransformMath.toSize(cropRect)), false, size)
            )
            val rect = Rect(0, 0, size.width, size.height)
            val settingsBuilder = inputEdge.streamSpec.toBuilder()
            settingsBuilder.resolution = size
            val settings = settingsBuilder.build()
            // The edge's rotation is what remains after this output's rotation; an input at 90
            // with a config rotation of 90 gives 0. Mirroring is set only when the input and
            // config mirroring differ.
            outputs.put(
                config,
                StreamEdge(
                    config.targets,
                    config.format,
                    settings,
                    matrix,
                    false,
                    rect,
                    inputEdge.rotationDegrees - rotation,
                    -1,
                    inputEdge.mirroring != mirroring
                )
            )
        }
        processor.onInputSurface(inputEdge.createSurfaceRequest(second as CameraUnit, true))
        for (entry in (third as EdgeMap).entries) {
            createOutput(inputEdge, entry)
            val edge = entry.value
            val task = InvalidationTask(23)
            task.owner = this
            task.input = inputEdge
            task.entry = entry
            edge.addOnInvalidatedListener(task)
        }
        val outputs = third as EdgeMap
        val cleanup = EdgeCleanup(1)
        cleanup.outputs = outputs
        inputEdge.invalidationListeners.add(cleanup)
        return third as EdgeMap
    }

    /**
     * Returns false instead of throwing when the channel is full or closed.
     */
    fun tryOffer(element: Any?): Boolean =
        (third as Channel<Any?>).trySend(element).isSuccess

    /**
     * The overall duration is the longest of the per-component durations; with zero components it
     * is 0.
     */
    override fun getDurationNanos(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): Long {
        val count = initialValue.size()
        var duration = 0L
        for (i in 0 until count) {
            duration = Math.max(
                duration,
                (first as Animations).get(i).durationNanos(
                    initialValue.component(i),
                    targetValue.component(i),
                    initialVelocity.component(i)
                )
            )
        }
        return duration
    }

    /**
     * Orientation, location and timestamps replace any earlier value. Key-value entries accumulate
     * in the set, where equal entries are kept once. Any other type goes to Throwing.unsupported.
     */
    fun addMetadata(entry: MetadataItem) {
        if (entry is OrientationMetadata) {
            first = entry
            return
        }
        if (entry is LocationMetadata) {
            second = entry
            return
        }
        if (entry is TimestampMetadata) {
            fourth = entry
            return
        }
        if (entry is KeyValueMetadata) {
            (third as HashSet<KeyValueMetadata>).add(entry)
            return
        }
        Throwing.unsupported("Unsupported metadata")
    }

    /**
     * Reports flash as reliable only when the lazily evaluated quirk flag is false.
     */
    override fun isFlashReliable(): Boolean = !(fourth as Lazy<Boolean>).value

    /**
     * While audioState is anything but 3, chunks rejected by the recording's filter are closed and
     * dropped. With no audio track yet, chunks are copied and queued until the muxer starts; once
     * the track exists they are written directly. When audioState is 3, the chunk is closed and
     * the call fails.
     */
    override fun onEncodedData(data: EncodedChunk) {
        val recording = third as ActiveRecording
        val recorder = fourth as RecorderCore
        if (recorder.audioState != 3) {
            if (!recording.dataFilter.allow(data, false)) {
                data.close()
                return
            }
            if (recorder.audioTrackIndex == null) {
                if (!recorder.stopping) {
                    val pendingAudio = recorder.pendingAudio
                    // The copy is required because the original chunk is closed right after
                    // queueing. Its info offset is 0 because the copied buffer holds only the
                    // payload, starting at position 0.
                    val copy = CopiedEncodedData()
                    val info = data.bufferInfo()
                    val infoCopy = MediaCodec.BufferInfo()
                    infoCopy.set(0, info.size, info.presentationTimeUs, info.flags)
                    copy.info = infoCopy
                    val buffer = data.byteBuffer()
                    val dataInfo = data.bufferInfo()
                    (buffer as Buffer).position(dataInfo.offset)
                    (buffer as Buffer).limit(dataInfo.offset + dataInfo.size)
                    val bufferCopy = ByteBuffer.allocate(dataInfo.size)
                    bufferCopy.order(buffer.order())
                    bufferCopy.put(buffer)
                    (bufferCopy as Buffer).flip()
                    copy.buffer = bufferCopy
                    // Captures the completer created by FutureAdapter so the queued copy can
                    // signal when it has been written.
                    val reference = AtomicReference<FutureCompleter>()
                    val capture = CompleterCapture(0)
                    capture.reference = reference
                    FutureAdapter.capture(capture)
                    copy.completer = reference.get()!!
                    pendingAudio.enqueue(copy)
                    if (recorder.videoTrackIndex != null) {
                        CameraLog.debug("Recorder", "Received audio data. Starting muxer...")
                        recorder.startMuxer(recording)
                    } else {
                        CameraLog.debug(
                            "Recorder",
                            "Cached audio data while we wait for video keyframe before starting muxer."
                        )
                    }
                } else {
                    CameraLog.debug("Recorder", "Drop audio data since recording is stopping.")
                }
                data.close()
                return
            }
            // If the write throws, the chunk is still closed and any close failure is attached as
            // suppressed, so the write error is what propagates.
            try {
                recorder.writeAudioData(data, recording)
            } catch (e: Throwable) {
                try {
                    data.close()
                } catch (closeError: Throwable) {
                    e.addSuppressed(closeError)
                }
                throw e
            }
            data.close()
            return
        }
        data.close()
        Throwing.failed("Audio is not enabled but audio encoded data is being produced.")
    }

    /**
     * Treats the input as a run of sections, each starting with a type byte and a 2-byte length,
     * inflated first when MediaUtil.inflate reports compressed data. Palette, bitmap and plane
     * sections fill the shared section state. A type 128 section builds a bitmap cue when all
     * parts are present, then resets the state. Every cue found goes to the consumer in one batch.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: CueConsumer) {
        val section = third as PgsSectionState
        val inflated = second as ParsableBytes
        val buffer = first as ParsableBytes
        buffer.resetData(offset + length, data)
        buffer.setPosition(offset)
        var inflater = fourth as Inflater?
        if (inflater == null) {
            inflater = Inflater()
            fourth = inflater
        }
        if (MediaUtil.inflate(buffer, inflated, inflater)) {
            buffer.resetData(inflated.limit, inflated.data)
        }
        // Clears any state left from a previous call, so a display set split across parse calls is
        // not joined.
        section.planeWidth = 0
        val colors = section.colors
        val bitmapData = section.bitmapData
        section.planeHeight = 0
        section.bitmapX = 0
        section.bitmapY = 0
        section.bitmapWidth = 0
        section.bitmapHeight = 0
        bitmapData.resetLimit(0)
        section.colorsSet = false
        val cues = ArrayList<SubtitleCue>()
        // Three bytes are the minimum header: one type byte plus two length bytes.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            var cue: SubtitleCue? = null
            // A section claiming more bytes than remain jumps the position to the limit, which
            // ends the loop.
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        // Palette entries: id, Y, Cr, Cb, alpha
                        20 -> if (sectionLength % 5 == 2) {
                            buffer.skipBytes(2)
                            Arrays.fill(colors, 0)
                            val entryCount = sectionLength / 5
                            for (k in 0 until entryCount) {
                                val entryId = buffer.readUnsignedByte()
                                val luma = buffer.readUnsignedByte()
                                val chromaRed = buffer.readUnsignedByte()
                                val chromaBlue = buffer.readUnsignedByte()
                                val alpha = buffer.readUnsignedByte()
                                val y = luma.toDouble()
                                val cr = (chromaRed - 128).toDouble()
                                val cb = (chromaBlue - 128).toDouble()
                                // Converts Y, Cr and Cb to RGB with each channel clamped to 0..255
                                // and packs alpha into the top byte. Y=128, Cr=128, Cb=128 gives
                                // grey (128,128,128).
                                colors[entryId] = (alpha shl 24) or
                                    (MediaUtil.constrain((1.402 * cr + y).toInt(), 0, 255) shl 16) or
                                    (MediaUtil.constrain((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or
                                    MediaUtil.constrain((cb * 1.772 + y).toInt(), 0, 255)
                            }
                            section.colorsSet = true
                        }
                        // Bitmap data, possibly split over several sections
                        21 -> if (sectionLength >= 4) run bitmapSection@{
                            buffer.skipBytes(3)
                            // Bit 0x80 marks the first fragment, which carries a 24-bit total
                            // length and the width and height before any pixel data.
                            val isFirstFragment = (buffer.readUnsignedByte() and 0x80) != 0
                            var remaining = sectionLength - 4
                            if (isFirstFragment) {
                                if (remaining < 7) {
                                    return@bitmapSection
                                }
                                var totalLength = buffer.readUnsignedInt24()
                                if (totalLength < 4) {
                                    return@bitmapSection
                                }
                                section.bitmapWidth = buffer.readUnsignedShort()
                                section.bitmapHeight = buffer.readUnsignedShort()
                                // The total length includes the 4 bytes of width and height, so
                                // only the rest is reserved for pixel bytes.
                                totalLength -= 4
                                bitmapData.resetLimit(totalLength)
                                // Removes the 4 header bytes, the 3 length bytes and the 4 size
                                // bytes read so far from the section's payload.
                                remaining = sectionLength - 11
                            }
                            val position = bitmapData.position
                            val dataLimit = bitmapData.limit
                            if (position < dataLimit && remaining > 0) {
                                // Copies no more than the reserved space allows, so oversized
                                // fragments cannot overrun bitmapData.
                                val count = min(remaining, dataLimit - position)
                                buffer.readBytes(bitmapData.data, position, count)
                                bitmapData.setPosition(position + count)
                            }
                        }
                        // Plane size and bitmap position
                        22 -> if (sectionLength >= 19) {
                            section.planeWidth = buffer.readUnsignedShort()
                            section.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            section.bitmapX = buffer.readUnsignedShort()
                            section.bitmapY = buffer.readUnsignedShort()
                        }
                    }
                } else {
                    // Builds a cue only when plane and bitmap sizes are known, every reserved
                    // bitmap byte has arrived and a palette was set; a missing part drops the cue
                    // silently.
                    if (section.planeWidth != 0 && section.planeHeight != 0 && section.bitmapWidth != 0 &&
                        section.bitmapHeight != 0 && bitmapData.limit != 0 && bitmapData.position == bitmapData.limit &&
                        section.colorsSet
                    ) {
                        bitmapData.setPosition(0)
                        val pixelCount = section.bitmapWidth * section.bitmapHeight
                        val argb = IntArray(pixelCount)
                        var index = 0
                        // Run-length encoded palette indices
                        while (index < pixelCount) {
                            // A nonzero byte is one pixel of that palette colour. A zero byte
                            // starts a run whose switch byte gives the length in 6 bits, or 14
                            // bits with a following byte when 0x40 is set, and an explicit colour
                            // byte when 0x80 is set. For example, 00 45 10 gives (5 shl 8) or 0x10
                            // = 1296 pixels of colour 0.
                            val colorIndex = bitmapData.readUnsignedByte()
                            val next: Int
                            if (colorIndex != 0) {
                                next = index + 1
                                argb[index] = colors[colorIndex]
                            } else {
                                val switchBits = bitmapData.readUnsignedByte()
                                // A zero switch byte consumes two bytes and writes no pixels.
                                if (switchBits == 0) {
                                    continue
                                }
                                val runLength = if ((switchBits and 0x40) == 0) {
                                    switchBits and 0x3f
                                } else {
                                    ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                }
                                val color = if ((switchBits and 0x80) == 0) colors[0] else colors[bitmapData.readUnsignedByte()]
                                next = runLength + index
                                Arrays.fill(argb, index, next, color)
                            }
                            index = next
                        }
                        val bitmap = Bitmap.createBitmap(argb, section.bitmapWidth, section.bitmapHeight, Bitmap.Config.ARGB_8888)
                        val cueBuilder = SubtitleCueBuilder()
                        cueBuilder.bitmap = bitmap
                        cueBuilder.text = null
                        val planeWidth = section.planeWidth.toFloat()
                        // Positions and sizes are fractions of the plane; a bitmap at x 480 on a
                        // 1920-wide plane gets position 0.25.
                        cueBuilder.position = section.bitmapX.toFloat() / planeWidth
                        cueBuilder.positionAnchor = 0
                        val planeHeight = section.planeHeight.toFloat()
                        cueBuilder.line = section.bitmapY.toFloat() / planeHeight
                        cueBuilder.lineType = 0
                        cueBuilder.lineAnchor = 0
                        cueBuilder.size = section.bitmapWidth / planeWidth
                        cueBuilder.bitmapHeight = section.bitmapHeight / planeHeight
                        cue = cueBuilder.build()
                    }
                    section.planeWidth = 0
                    section.planeHeight = 0
                    section.bitmapX = 0
                    section.bitmapY = 0
                    section.bitmapWidth = 0
                    section.bitmapHeight = 0
                    bitmapData.resetLimit(0)
                    section.colorsSet = false
                }
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        output.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Reuses one vector cached in `third` and overwrites it on every call, so callers that keep
     * the result must copy it before the next call.
     */
    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        var velocityVector = third as AnimVector?
        if (velocityVector == null) {
            velocityVector = initialVelocity.newVector()
            third = velocityVector
        }
        val count = velocityVector.size()
        for (i in 0 until count) {
            velocityVector.setComponent(
                (first as Animations).get(i).velocityAt(
                    playTimeNanos,
                    initialValue.component(i),
                    targetValue.component(i),
                    initialVelocity.component(i)
                ),
                i
            )
        }
        return velocityVector
    }

    /**
     * True means use the torch. It returns true when the device lacks the quirk, when frame
     * metadata or the physical camera ID is missing, and when the zoom ratio cannot be computed.
     * It returns false only when the active physical camera's intrinsic zoom ratio is at least 1.
     * A ratio of 0.6 counts as ultra wide and gives true.
     */
    override suspend fun shouldUseTorchAsFlash(frames: FrameSource): Boolean {
        val hasQuirk = fourth as Lazy<Boolean>
        Log.d(
            "CXCP",
            "shouldUseTorchAsFlash: hasUwCameraUnderexposedFlashCaptureQuirk = " + hasQuirk.value
        )
        if (!hasQuirk.value) {
            return true
        }
        val metadata = frames.awaitMetadata() as CapturedFrameData?
        if (metadata == null) {
            Log.w("CXCP", "shouldUseTorchAsFlash: frameMetadata is null, defaulting to workaround for safety.")
            return true
        }
        val physicalId = metadata.captureResult.get(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID)
        var isUltraWide: Boolean? = null
        if (physicalId == null) {
            Log.w(
                "CXCP",
                "isUltraWideCamera: could not get active physical camera ID to identify if it's ultra wide camera."
            )
        } else {
            val cameras = second as CameraDevices
            CameraIds.of(physicalId)
            val cameraMetadata = cameras.metadataFor(physicalId)
            val ratio = (third as ZoomRatioCalculator).intrinsicZoomRatio(cameraMetadata)
            if (ratio != null) {
                Log.d("CXCP", "isUltraWideCamera: cameraId = $physicalId, intrinsicZoomRatio = $ratio")
                isUltraWide = ratio < 1.0f
            } else {
                Log.w("CXCP", "isUltraWideCamera: could not calculate intrinsic zoom ratio.")
            }
        }
        return isUltraWide ?: true
    }

    override fun output(): OutputComponent = fourth as DefaultOutputComponent

    /**
     * Same caching pattern as the velocity method, using `second`; the returned vector is
     * overwritten by the next call.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        var valueVector = second as AnimVector?
        if (valueVector == null) {
            valueVector = initialValue.newVector()
            second = valueVector
        }
        val count = valueVector.size()
        for (i in 0 until count) {
            valueVector.setComponent(
                (first as Animations).get(i).valueAt(
                    playTimeNanos,
                    initialValue.component(i),
                    targetValue.component(i),
                    initialVelocity.component(i)
                ),
                i
            )
        }
        return valueVector
    }

    /**
     * Caches its vector in `fourth` and overwrites it on each call.
     */
    override fun getEndVelocity(
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        var endVelocityVector = fourth as AnimVector?
        if (endVelocityVector == null) {
            endVelocityVector = initialVelocity.newVector()
            fourth = endVelocityVector
        }
        val count = endVelocityVector.size()
        for (i in 0 until count) {
            endVelocityVector.setComponent(
                (first as Animations).get(i).endVelocity(
                    initialValue.component(i),
                    targetValue.component(i),
                    initialVelocity.component(i)
                ),
                i
            )
        }
        return endVelocityVector
    }

    override fun input(): InputComponent = third as DefaultInputComponent

    /**
     * Removes the entry under the same lock as schedule(), and unposts the task only when one was
     * still recorded.
     */
    fun cancel(item: TimedItem) {
        val task = synchronized(third!!) {
            (fourth as LinkedHashMap<TimedItem, Runnable>).remove(item)
        }
        if (task != null) {
            ((first as HandlerHolder).handler as Handler).removeCallbacks(task)
        }
    }

    /**
     * Counts attempts per code per UTC day number, since millis divided by 86,400,000 counts whole
     * days from the epoch. At 172,800,000 ms the key is "fallback:2:" plus the code. Excluded
     * codes are never counted.
     */
    @Synchronized
    fun recordFallbackAttempt(code: String) {
        if (CodeChecks.isExcluded(code)) return
        val day = System.currentTimeMillis() / 86_400_000L
        val key = "fallback:$day:$code"
        val p = third as SharedPreferences
        val n = p.getLong(key, 0L)
        p.edit().putLong(key, n + 1).commit()
    }

    /**
     * The camera is passed only when the input edge has a camera transform. The future's callback
     * runs on the main thread executor.
     */
    fun createOutput(input: StreamEdge, entry: Map.Entry<OutputSpec, StreamEdge>) {
        val edge = entry.value
        CameraLog.debug("SurfaceProcessorNode", "     -> outputEdge = $edge")
        val inputInfo = CameraInputInfo.of(
            input.streamSpec.resolution,
            entry.key.cropRect,
            if (input.hasCameraTransform) second as CameraUnit else null,
            entry.key.rotationDegrees,
            entry.key.mirroring
        )
        val future = edge.createOutputFuture(entry.key.format, inputInfo, null)
        val callback = CallbackHolder(27)
        callback.owner = this
        callback.edge = edge
        FutureCallbacks.add(future, callback, ExecutorUtils.mainThreadExecutor())
    }

    /**
     * Created once under the instance lock. With no core threads, no practical maximum and a
     * SynchronousQueue, each submitted task is handed straight to a thread, a new one when none is
     * idle, and idle threads exit after 60 seconds.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        var executor = first as ThreadPoolExecutor?
        if (executor == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            val name = HttpUtil.CLIENT_NAME + " Dispatcher"
            val threadFactory = NamedThreadFactory()
            threadFactory.name = name
            threadFactory.daemon = false
            executor = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
            first = executor
        }
        return executor
    }

    fun finished(call: InFlightCall) {
        val shutdown = executorService().isShutdown
        val ready = synchronized(this) {
            // A call that is not in the in-flight deque throws, so finishing the same call twice
            // fails the second time.
            if (!(fourth as ArrayDeque<Any?>).remove(call)) {
                throw IllegalStateException("Call wasn't in-flight!")
            }
            if (shutdown || (third as ArrayDeque<*>).isEmpty()) {
                (fourth as ArrayDeque<*>).isEmpty()
            }
            // After shutdown, every waiting entry in `second` is taken out in one step and the
            // deque is cleared under the lock.
            if (shutdown) {
                val pending = (second as ArrayDeque<*>).toList()
                (second as ArrayDeque<*>).clear()
                val box = ValueBox(20, false)
                box.value = pending
                box
            } else {
                val pending = ArrayList<Any?>()
                val iterator = (second as ArrayDeque<*>).iterator()
                if (iterator.hasNext()) {
                    if (iterator.next() != null) {
                        throw ClassCastException()
                    }
                    if ((third as ArrayDeque<*>).size < 64) {
                        throw NullPointerException()
                    }
                }
                val box = ValueBox(20, false)
                box.value = pending
                box
            }
        }
        if ((ready.value as List<*>).size > 0) {
            if ((ready.value as List<*>)[0] == null) {
                if (shutdown) {
                    throw NullPointerException()
                }
                executorService()
                throw NullPointerException()
            }
            Invariants.violated()
        }
    }

    override fun toString(): String =
        when (kind.toInt()) {
            // Only the kind 4 role prints its socket; every other kind uses the default object
            // string.
            4 -> (first as Socket).toString()
            else -> super.toString()
        }

    /**
     * Reads up to 16 recent exit records and keeps native crashes and ANRs newer than the saved
     * "through" timestamp, oldest first. The watermark advances after each record, so a failure
     * midway never re-imports processed ones. When enabled and online it then sends counters and
     * uploads unsent history, and finally clears the device identity if reporting is off. The
     * early offline or disabled return also skips that final clearing.
     */
    @Synchronized
    fun collectExitReasons() {
        val p = third as SharedPreferences
        val after = p.getLong("through", 0L)
        val reasons = (fourth as ActivityManager)
            .getHistoricalProcessExitReasons(null, 0, 16)
            .filter {
                it.timestamp > after &&
                    it.reason in listOf(ApplicationExitInfo.REASON_CRASH_NATIVE, ApplicationExitInfo.REASON_ANR)
            }
            .sortedBy { it.timestamp }
        for (info in reasons) {
            val exception = runCatching {
                val stream = info.traceInputStream ?: return@runCatching ""
                stream.use {
                    val buffer = ByteArrayOutputStream()
                    val chunk = ByteArray(8192)
                    // Reads at most 1 MiB of the trace
                    while (buffer.size() <= 1_048_576) {
                        val read = stream.read(
                            chunk,
                            0,
                            min(chunk.size, 1_048_577 - buffer.size())
                        )
                        if (read < 0) break
                        buffer.write(chunk, 0, read)
                    }
                    val data = buffer.toByteArray()
                    // ANR traces are text and are only reformatted; native crash traces go through
                    // symbolication. Any failure, or a record without a trace, yields an empty
                    // string.
                    if (info.reason == ApplicationExitInfo.REASON_ANR) {
                        CrashReportDecoder.formatLines(String(data))
                    } else {
                        CrashReportDecoder.symbolicate(data)
                    }
                } ?: ""
            }.getOrDefault("")
            saveHistoryEntry(
                buildReportJson(
                    "${info.reason}/${info.status}",
                    "OS exit",
                    exception,
                )
            )
            p.edit().putLong("through", info.timestamp).apply()
        }
        if (!isEnabledAndOnline()) return
        sendPendingReports()
        val history = loadHistory()
        for (entry in history) {
            if (!isEnabledAndOnline()) break
            if (entry.optBoolean("sent")) continue
            val context = second as Context
            // The result is masked to an unsigned 16-bit value, so it can be compared with HTTP
            // status ranges.
            val status = helpDiagnostic(
                first as HttpTransport,
                DeviceIdentity.INSTANCE.id(context),
                true,
                entry.getString("text")
            ).toInt() and 0xffff
            // Stops at the first failed upload; each success is marked sent and persisted at once,
            // so a later failure does not resend it.
            if (status !in 200..299) break
            entry.put("sent", true)
            p.edit().putString("history", JSONArray(history).toString()).apply()
        }
        if (!p.getBoolean("enabled", false)) {
            DeviceIdentity.INSTANCE.clear(second as Context)
        }
    }

    /**
     * Uploads each daily counter stored under a "fallback:" or "state:" key, deleting a key only
     * after a 2xx answer. Iteration stops at the first failure or when reporting turns off,
     * leaving the remaining counters for the next run.
     */
    @Throws(JSONException::class)
    fun sendPendingReports() {
        val context = second as Context
        val transport = first as HttpTransport
        val p = third as SharedPreferences
        for ((key, count) in p.all) {
            if (!isEnabledAndOnline()) break
            if (!key.startsWith("fallback:") && !key.startsWith("state:")) continue
            if (count !is Long) continue
            // Splitting with limit 3 keeps any colons inside the code, so "fallback:2:a:b" gives
            // the code "a:b".
            val (domain, day, code) = key.split(':', limit = 3)
            if (domain == "fallback" && CodeChecks.isExcluded(code)) {
                p.edit().remove(key).commit()
                continue
            }
            val report = JSONObject()
                .put("app", "android/202612012153")
                .put("os", "Android ${Build.VERSION.SDK_INT}")
                .put("model", "Android")
                .put("domain", if (domain == "state") "StateMigration" else "NotificationFallback")
                .put("place", if (domain == "state") "StateDb" else "ForegroundInbox")
                .put("code", code)
                .put("details", "day=$day count=$count")
            // Counts above 100,000 are sent as 100,000.
            val capped = count.coerceAtMost(100_000)
            report.put("count", capped.toString())
            var status = helpDiagnostic(
                transport,
                DeviceIdentity.INSTANCE.id(context),
                false,
                report.toString()
            ).toInt() and 0xffff
            // Retries once without the count field when the server answers 400
            if (status == 400) {
                report.remove("count")
                // Returns without sending if reporting was switched off or the device went offline
                // after the first attempt.
                if (!isEnabledAndOnline()) return
                status = helpDiagnostic(
                    transport,
                    DeviceIdentity.INSTANCE.id(context),
                    false,
                    report.toString()
                ).toInt() and 0xffff
            }
            if (status !in 200..299) break
            p.edit().remove(key).commit()
        }
    }

    /**
     * Becomes true the first time setEnabled() is called, with either value.
     */
    fun wasAsked(): Boolean =
        (third as SharedPreferences).getBoolean("asked", false)

    /**
     * Both conditions are re-read on every call, so long loops see the user switching reporting
     * off mid-run.
     */
    fun isEnabledAndOnline(): Boolean =
        (third as SharedPreferences).getBoolean("enabled", false) &&
            !NetworkState.isOffline(second as Context)

    /**
     * Created on first use and cached in `fourth`, so repeated calls return the same list view.
     */
    fun groupValues(): List<*> {
        var values = fourth as MatchGroupValues?
        if (values == null) {
            values = MatchGroupValues(0)
            values.owner = this
            fourth = values
        }
        return values
    }

    /**
     * Forwards an encoder error only while the recorder has no audio error cause recorded.
     */
    override fun onEncodeError(error: EncodeError) {
        if ((fourth as RecorderCore).audioErrorCause == null) {
            (second as ErrorConsumer).accept(error)
        }
    }

    companion object {
        @JvmField
        var started: Boolean = false

        /**
         * A fresh random UUID makes each report distinct even when the texts match. The frames
         * text is stored both as "frames" and as "details".
         */
        @JvmStatic
        fun buildReportJson(exception: String, termination: String, frames: String): String {
            return JSONObject()
                .put("uuid", UUID.randomUUID().toString())
                .put("app", "android/202612012153")
                .put("os", "Android ${Build.VERSION.SDK_INT}")
                .put("model", "Android")
                .put("exception", exception)
                .put("termination", termination)
                .put("frames", frames)
                .put("details", frames)
                .toString()
        }

        /**
         * eglGetError returns the calling thread's last error and resets it, so this reports only
         * errors since the previous check. An error value of 255 produces "op: EGL error: 0xff".
         */
        @JvmStatic
        fun checkEglError(operation: String) {
            val error = EGL14.eglGetError()
            if (error != EGL14.EGL_SUCCESS) {
                val hex = Integer.toHexString(error)
                throw RuntimeException(StringBuilder(operation).append(": EGL error: 0x").append(hex).toString())
            }
        }
    }
}
