/*
 * Groups several unrelated helpers behind one class whose kind byte picks which preallocated
 * companion instance is in use. It builds a Compose drag handle and box alignment modifiers. It
 * creates workers by reflection, keeps an install id in SecureStore and prepares a video through
 * probe, main-thread and transcode steps. The install-id methods are synchronized, so they lock on
 * whichever instance they are called on. The companion holds one instance per kind, the alignment
 * bias constants and aliases that other files read.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.work.WorkerParameters
import app.jalvero.android.floss.R
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import uniffi.yo.newInstallId

/**
 * Within this class kind is read only by toString, and the companion fixes one instance per kind
 * value.
 */
class MediaHelper(@JvmField val kind: Byte) :
    LayoutAlignScope, WorkerCreator, InstallIdProvider, VideoPreparer, PriorityOwner {

    /**
     * Draws the bottom-sheet drag handle through explicit composer calls: resolve defaults,
     * remember a semantics label, then emit a Surface whose content gets the handle size. It
     * registers a restart block so recomposition can call it again with the resolved values.
     */
    fun dragHandle(
        modifier: UiModifier,
        width: Float,
        height: Float,
        shape: OutlineShape,
        color: Long,
        composer: ComposerState,
        changed: Int,
    ) {
        var handleWidth = width
        var handleHeight = height
        var handleColor = color
        composer.startRestartGroup(-1364277227)
        val dirty = changed or 0x2496
        val actualModifier: UiModifier
        val actualShape: OutlineShape
        // When the composer says the body can be skipped, the incoming modifier and shape pass
        // straight to the restart block unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.startDefaults()
            // On the other path, every argument is replaced by defaults: the shape comes from the
            // theme, the colour from token 18, the modifier becomes empty and the size becomes 32
            // by 4, whatever the caller passed.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                actualModifier = modifier
                actualShape = shape
            } else {
                actualShape = (composer.consume(ThemeLocals.CURRENT) as ThemeValues).shapes.handleShape
                handleColor = ColorTokens.resolve(18, composer)
                actualModifier = EmptyModifier.INSTANCE
                handleWidth = 32.0f
                handleHeight = 4.0f
            }
            composer.endDefaults()
            val description = CommonHelpers.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composer)
            val padded = PaddingModifiers.padding(actualModifier, 0.0f, 22.0f, 1)
            val descriptionChanged = composer.changed(description)
            var semanticsBlock = composer.rememberedValue()
            // The semantics block is rebuilt only when the description changes.
            if (descriptionChanged || semanticsBlock === ComposerEmpty.VALUE) {
                val block = SemanticsBlock(2.toByte())
                block.label = description
                semanticsBlock = block
                composer.updateRememberedValue(semanticsBlock)
            }
            val withSemantics = SemanticsModifiers.semantics(padded, false, semanticsBlock as UnaryBlock)
            // The handle's width and height reach the inner content through this object rather
            // than through the Surface call.
            val content = DragHandleContent(0.toByte())
            content.width = handleWidth
            content.height = handleHeight
            Surfaces.surface(
                withSemantics, actualShape, handleColor, 0L, 0.0f, 0.0f, null,
                ComposableLambdas.remember(-1039573072, content, composer), composer, 12582912, 120
            )
        } else {
            composer.skipToGroupEnd()
            actualModifier = modifier
            actualShape = shape
        }
        // A restart block is attached only when a scope comes back, and it carries the resolved
        // values, not the raw arguments.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = DragHandleRestart()
            restart.owner = this
            restart.modifier = actualModifier
            restart.width = handleWidth
            restart.height = handleHeight
            restart.shape = actualShape
            restart.color = handleColor
            scope.block = restart
        }
    }

    /**
     * Marks the child with an alignment and matchParent false; matchParentSize uses the same data
     * type with CENTER and true.
     */
    fun align(modifier: UiModifier, alignment: Bias2D): UiModifier {
        return modifier.then(BoxAlignData(alignment, false))
    }

    /**
     * Resolves className to a WorkerBase subclass and calls its (Context, WorkerParameters)
     * constructor. A bad name, a wrong type or a failing constructor is logged and rethrown. check
     * throws IllegalStateException if the new worker is already marked used.
     */
    fun createWorker(context: Context, className: String, parameters: WorkerParameters?): WorkerBase {
        val workerClass: Class<out WorkerBase>
        try {
            workerClass = Class.forName(className).asSubclass(WorkerBase::class.java)
        } catch (e: Throwable) {
            WorkLog.get().error(WorkTags.WORKER_FACTORY, "Invalid class: $className", e)
            throw e
        }
        val worker: WorkerBase
        try {
            worker = workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters)
        } catch (e: Throwable) {
            WorkLog.get().error(WorkTags.WORKER_FACTORY, "Could not instantiate $className", e)
            throw e
        }
        check(!worker.isUsed) {
            "WorkerFactory (" + javaClass.name + ") returned an instance of a ListenableWorker (" + className +
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
        }
        return worker
    }

    @Synchronized
    fun getOrCreateInstallId(context: Context): String {
        // Calling readInstallId here re-enters the same instance lock, which Kotlin's synchronized
        // allows. This keeps the read and the possible write together as one step for callers on
        // this instance.
        var installId = readInstallId(context)
        if (installId == null) {
            installId = newInstallId()
            SecureStore(context).put("install-id", installId.toByteArray(Charsets.UTF_8))
        }
        return installId
    }

    @Synchronized
    fun readInstallId(context: Context): String? {
        // Returns null when nothing is stored. The bytes are decoded as UTF-8, matching how
        // getOrCreateInstallId encodes them.
        val bytes = SecureStore(context).get("install-id")
        return if (bytes != null) String(bytes, Charsets.UTF_8) else null
    }

    @Synchronized
    fun clearInstallId(context: Context) {
        // After removal, the next getOrCreateInstallId call generates and stores a fresh id.
        SecureStore(context).remove("install-id")
    }

    fun matchParentSize(): UiModifier {
        return BoxAlignData(CENTER, true)
    }

    override fun priority(): Int {
        return 1
    }

    suspend fun prepareVideo(context: Context, uri: Uri, highQuality: Boolean): Any? {
        // A random UUID in the name keeps concurrent preparations from sharing one cache file.
        val outFile = File(context.cacheDir, "prepared-" + UUID.randomUUID() + ".mp4")
        try {
            // The probe runs on IO and yields width, height and duration, which feed the
            // main-thread step and then the IO transcode, whose result is returned.
            val (width, height, duration) = withContext(Dispatchers.IO, VideoProbe(context, uri, highQuality))
            withContext(Dispatchers.Main, MainVideoStep(uri, width, height, context, outFile))
            return withContext(Dispatchers.IO, VideoTranscode(outFile, width, height, duration, context))
        } finally {
            // The temporary file is cleaned up whether preparation succeeded or failed.
            withContext(NonCancellable + Dispatchers.IO, FileCleanup(outFile, 6.toByte()))
        }
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            // Only EMPTY, built with kind 20, prints as "{}"; every other kind uses the default
            // Object text.
            20 -> "{}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField val INSTANCE_0 = MediaHelper(0.toByte())
        /**
         * Bias2D takes the horizontal bias first, then the vertical one, on a -1 to 1 scale. For
         * example, TOP_CENTER is (0, -1): centred across and at the top.
         */
        @JvmField val TOP_START = Bias2D(-1.0f, -1.0f)
        @JvmField val TOP_CENTER = Bias2D(0.0f, -1.0f)
        @JvmField val TOP_END = Bias2D(1.0f, -1.0f)
        @JvmField val CENTER_START = Bias2D(-1.0f, 0.0f)
        @JvmField val CENTER = Bias2D(0.0f, 0.0f)
        @JvmField val CENTER_END = Bias2D(1.0f, 0.0f)
        @JvmField val BOTTOM_START = Bias2D(-1.0f, 1.0f)
        @JvmField val BOTTOM_CENTER = Bias2D(0.0f, 1.0f)
        @JvmField val BOTTOM_END = Bias2D(1.0f, 1.0f)
        @JvmField val TOP = VerticalBias(-1.0f)
        @JvmField val CENTER_VERTICALLY = VerticalBias(0.0f)
        @JvmField val BOTTOM = VerticalBias(1.0f)
        @JvmField val START = HorizontalBias(-1.0f)
        @JvmField val CENTER_HORIZONTALLY = HorizontalBias(0.0f)
        @JvmField val END = HorizontalBias(1.0f)
        @JvmField val INSTANCE_2 = MediaHelper(2.toByte())
        @JvmField val INSTANCE_3 = MediaHelper(3.toByte())
        @JvmField val INSTANCE_4 = MediaHelper(4.toByte())
        @JvmField val INSTANCE_5 = MediaHelper(5.toByte())
        @JvmField val INSTANCE_6 = MediaHelper(6.toByte())
        @JvmField val INSTANCE_7 = MediaHelper(7.toByte())
        @JvmField val INSTANCE_8 = MediaHelper(8.toByte())
        @JvmField val SHARED_CALLBACK = SharedCallback(20.toByte())
        @JvmField val INSTANCE_10 = MediaHelper(10.toByte())
        @JvmField val INSTANCE_11 = MediaHelper(11.toByte())
        @JvmField val BASIC_ACTION = BasicAction(16.toByte())
        @JvmField val ENTRY_12 = ValueEntry(12.toByte())
        @JvmField val ENTRY_13 = ValueEntry(13.toByte())
        @JvmField val ENTRY_14 = ValueEntry(14.toByte())
        @JvmField val ENTRY_15 = ValueEntry(15.toByte())
        @JvmField val HANDLER = MergedHandler(13.toByte())
        @JvmField val INSTANCE_12 = MediaHelper(12.toByte())
        @JvmField val INSTANCE_13 = MediaHelper(13.toByte())
        @JvmField val INSTANCE_14 = MediaHelper(14.toByte())
        @JvmField val INSTANCE_15 = MediaHelper(15.toByte())
        @JvmField val INSTANCE_16 = MediaHelper(16.toByte())
        @JvmField val INSTANCE_17 = MediaHelper(17.toByte())
        @JvmField val INSTANCE_18 = MediaHelper(18.toByte())
        @JvmField val INSTANCE_19 = MediaHelper(19.toByte())
        @JvmField val EMPTY = MediaHelper(20.toByte())
        @JvmField val INSTANCE_21 = MediaHelper(21.toByte())
        /**
         * NaN is unequal to every value, itself included, so callers must test this rect with
         * isNaN rather than ==.
         */
        @JvmField val UNSPECIFIED_RECT = FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField val INSTANCE_23 = MediaHelper(23.toByte())
        @JvmField val INSTANCE_24 = MediaHelper(24.toByte())
        @JvmField val INSTANCE_25 = MediaHelper(25.toByte())
        @JvmField val INSTANCE_26 = MediaHelper(26.toByte())
        @JvmField val INSTANCE_27 = MediaHelper(27.toByte())
        @JvmField val INSTANCE_28 = MediaHelper(28.toByte())
        @JvmField val INSTANCE_29 = MediaHelper(29.toByte())
        // The Compose names other files read from here: the node setters, alignments, the box scope.
        @JvmField val TYPE_12_HOLDER = SetterKey.MODIFIER
        @JvmField val TYPE_13_HOLDER = SetterKey.LOCALS
        @JvmField val TYPE_14_HOLDER = SetterKey.MEASURE_POLICY
        @JvmField val TYPE_15_HOLDER = SetterKey.KEY_HASH
        @JvmField val SET_MODIFIER = SetterKey.MODIFIER
        @JvmField val SET_LOCALS = SetterKey.LOCALS
        @JvmField val SET_MEASURE_POLICY = SetterKey.MEASURE_POLICY
        @JvmField val SET_COMPOSITE_KEY = SetterKey.KEY_HASH
        /**
         * These aliases point to the very same objects as the originals, so identity comparisons
         * between an alias and its source hold.
         */
        @JvmField val MIDDLE_BIAS = CENTER_HORIZONTALLY
        @JvmField val COLUMN_CENTER = CENTER_HORIZONTALLY
        @JvmField val HORIZONTAL_START = START
        @JvmField val COLUMN_START = START
        @JvmField val CENTER_BIAS = CENTER_VERTICALLY
        @JvmField val ROW_CENTER_VERTICALLY = CENTER_VERTICALLY
        /**
         * START_BIAS is the vertical TOP bias, not the horizontal START.
         */
        @JvmField val START_BIAS = TOP
        /**
         * Both box-scope names refer to the kind-0 instance.
         */
        @JvmField val BOX_SCOPE = INSTANCE_0
        @JvmField val boxScope = INSTANCE_0
        @JvmField val startAlignment = CENTER_START
        @JvmField val endAlignment = CENTER_END
    }
}
