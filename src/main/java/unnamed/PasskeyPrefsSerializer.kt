package unnamed

import android.content.Context
import android.credentials.CreateCredentialRequest
import android.credentials.CredentialManager
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.CancellationSignal
import android.text.TextUtils
import android.util.Base64
import app.jalvero.android.floss.R
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONArray
import org.json.JSONObject

class PasskeyPrefsSerializer(@JvmField val type: Byte) : SnapshotPolicy, AttributeProvider, Resettable, ListClearer,
    PrioritySource, InputFilter, EventSink, ActivityFlag, PrefsSerializer, DifferenceCheck, IndexedEventSink,
    EnabledFlag, PolicyMarker {

    companion object {
        @JvmField val TYPE_0 = PasskeyPrefsSerializer(0)
        @JvmField val TYPE_1 = PasskeyPrefsSerializer(1)
        @JvmField val TYPE_2 = PasskeyPrefsSerializer(2)
        @JvmField val TYPE_3 = PasskeyPrefsSerializer(3)
        @JvmField val TYPE_4 = PasskeyPrefsSerializer(4)
        @JvmField val TYPE_5 = PasskeyPrefsSerializer(5)
        @JvmField val TYPE_6 = PasskeyPrefsSerializer(6)
        @JvmField val TYPE_7 = PasskeyPrefsSerializer(7)
        @JvmField val TYPE_8 = PasskeyPrefsSerializer(8)
        @JvmField val TYPE_9 = PasskeyPrefsSerializer(9)
        @JvmField val TYPE_10 = PasskeyPrefsSerializer(10)
        @JvmField val TYPE_11 = PasskeyPrefsSerializer(11)
        /**
         * Several constants share type 11. All behavior keys off type, so they act alike, but they
         * are distinct objects and an identity check between them fails.
         */
        @JvmField val TYPE_11_B = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_C = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_D = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_E = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_11_F = PasskeyPrefsSerializer(11)
        @JvmField val TYPE_12 = PasskeyPrefsSerializer(12)
        @JvmField val TYPE_13 = PasskeyPrefsSerializer(13)
        @JvmField val TYPE_14 = PasskeyPrefsSerializer(14)
        @JvmField val TYPE_15 = PasskeyPrefsSerializer(15)
        @JvmField val TYPE_16 = PasskeyPrefsSerializer(16)
        @JvmField val TYPE_17 = PasskeyPrefsSerializer(17)
        @JvmField val TYPE_18 = PasskeyPrefsSerializer(18)
        @JvmField val TYPE_19 = PasskeyPrefsSerializer(19)
        @JvmField val TYPE_20 = PasskeyPrefsSerializer(20)
        @JvmField val TYPE_21 = PasskeyPrefsSerializer(21)
        @JvmField val TYPE_22 = PasskeyPrefsSerializer(22)
        @JvmField val TYPE_23 = PasskeyPrefsSerializer(23)
        @JvmField val TYPE_24 = PasskeyPrefsSerializer(24)
        @JvmField val TYPE_25 = PasskeyPrefsSerializer(25)
        @JvmField val TYPE_26 = PasskeyPrefsSerializer(26)
        @JvmField val TAGGED_0 = TypedInstance(0)
        @JvmField val TAGGED_1 = TypedInstance(1)
        @JvmField val TAGGED_2 = TypedInstance(2)
        @JvmField val TAGGED_3 = TypedInstance(3)
        @JvmField val TYPE_28 = PasskeyPrefsSerializer(28)
        @JvmField val TYPE_29 = PasskeyPrefsSerializer(29)

        @JvmStatic
        fun defaultFieldColors(composer: UiComposer): FieldColors {
            val palette = (composer.consume(ThemeLocals.localTheme) as ThemeValues).palette
            // The colors are built once per palette and kept on it. Later calls rebuild them only
            // when the current selection colors differ from the stored ones.
            var cached = palette.cachedFieldColors
            if (cached == null) {
                // Each branch opens its own replace group with a distinct key, so the composer can
                // tell the paths apart across recompositions.
                composer.startReplaceGroup(390452338)
                composer.endReplaceGroup(false)
                cached = null
            } else {
                composer.startReplaceGroup(-1788520081)
                val selectionColors = composer.consume(SelectionLocals.localSelectionColors) as SelectionColors
                // When the selection colors change, a copy with the new ones replaces the cached
                // value, so the next call finds it.
                if (cached.selectionColors != selectionColors) {
                    cached = FieldColors.withSelectionColors(cached, selectionColors)
                    palette.cachedFieldColors = cached
                }
                composer.endReplaceGroup(false)
            }
            if (cached == null) {
                composer.startReplaceGroup(-1788321191)
                // Several entries are token 17 at 0.38f or 0.12f alpha rather than separate
                // tokens. The 0L entries are passed as zero.
                val colors = FieldColors(
                    PaletteTokens.colorFor(palette, 17), PaletteTokens.colorFor(palette, 17),
                    ColorValue.withAlpha(PaletteTokens.colorFor(palette, 17), 0.38f), PaletteTokens.colorFor(palette, 17),
                    0L, 0L, 0L, 0L,
                    PaletteTokens.colorFor(palette, 25), PaletteTokens.colorFor(palette, 1),
                    composer.consume(SelectionLocals.localSelectionColors) as SelectionColors,
                    PaletteTokens.colorFor(palette, 25), PaletteTokens.colorFor(palette, 23),
                    ColorValue.withAlpha(PaletteTokens.colorFor(palette, 17), 0.12f), PaletteTokens.colorFor(palette, 1),
                    PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
                    ColorValue.withAlpha(PaletteTokens.colorFor(palette, 17), 0.38f),
                    PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
                    ColorValue.withAlpha(PaletteTokens.colorFor(palette, 17), 0.38f), PaletteTokens.colorFor(palette, 1),
                    PaletteTokens.colorFor(palette, 25),
                    PaletteTokens.colorFor(palette, 18), ColorValue.withAlpha(PaletteTokens.colorFor(palette, 17), 0.38f),
                    PaletteTokens.colorFor(palette, 1), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
                    ColorValue.withAlpha(PaletteTokens.colorFor(palette, 17), 0.38f), PaletteTokens.colorFor(palette, 18),
                    PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
                    ColorValue.withAlpha(PaletteTokens.colorFor(palette, 17), 0.38f),
                    PaletteTokens.colorFor(palette, 1), PaletteTokens.colorFor(palette, 18), PaletteTokens.colorFor(palette, 18),
                    ColorValue.withAlpha(PaletteTokens.colorFor(palette, 18), 0.38f), PaletteTokens.colorFor(palette, 18),
                    PaletteTokens.colorFor(palette, 18),
                    PaletteTokens.colorFor(palette, 18), ColorValue.withAlpha(PaletteTokens.colorFor(palette, 18), 0.38f),
                    PaletteTokens.colorFor(palette, 18)
                )
                palette.cachedFieldColors = colors
                composer.endReplaceGroup(false)
                return colors
            }
            composer.startReplaceGroup(-1788515437)
            composer.endReplaceGroup(false)
            return cached
        }
    }

    @Throws(IOException::class)
    override fun writeTo(prefs: Any, sink: OutputSink) {
        // The loop reads through a read-only view of the current values.
        val map: Map<*, *> = Collections.unmodifiableMap((prefs as MutablePrefs).values)
        val builder = PrefsProto.newBuilder()
        for (entry in map.entries) {
            val key = entry.key as PrefKey
            val value = entry.value
            val name = key.name
            val prefValue: PrefValue
            // Each branch tests the boxed runtime type. A Float is therefore written as a float
            // and never widened to double, and Int and Long stay distinct.
            if (value is Boolean) {
                val valueBuilder = PrefValue.newBuilder()
                val booleanValue = value
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PrefValue).setBoolean(booleanValue)
                prefValue = valueBuilder.build() as PrefValue
            } else if (value is Float) {
                val valueBuilder = PrefValue.newBuilder()
                val floatValue = (value as Number).toFloat()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PrefValue).setFloat(floatValue)
                prefValue = valueBuilder.build() as PrefValue
            } else if (value is Double) {
                val valueBuilder = PrefValue.newBuilder()
                val doubleValue = (value as Number).toDouble()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PrefValue).setDouble(doubleValue)
                prefValue = valueBuilder.build() as PrefValue
            } else if (value is Int) {
                val valueBuilder = PrefValue.newBuilder()
                val intValue = (value as Number).toInt()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PrefValue).setInteger(intValue)
                prefValue = valueBuilder.build() as PrefValue
            } else if (value is Long) {
                val valueBuilder = PrefValue.newBuilder()
                val longValue = (value as Number).toLong()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PrefValue).setLong(longValue)
                prefValue = valueBuilder.build() as PrefValue
            } else if (value is String) {
                val valueBuilder = PrefValue.newBuilder()
                val stringValue = value
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PrefValue).setString(stringValue)
                prefValue = valueBuilder.build() as PrefValue
            } else {
                // Anything not matched above must be a Set, and its elements are passed on as
                // strings. Any other type raises an illegal-state error and nothing is written to
                // the sink.
                if (value !is Set<*>) {
                    Errors.illegalState("PreferencesSerializer does not support type: " + value!!.javaClass.name)
                    return
                }
                val valueBuilder = PrefValue.newBuilder()
                val setBuilder = StringSetProto.newBuilder()
                val strings = value as Iterable<*>
                setBuilder.copyOnWrite()
                (setBuilder.instance as StringSetProto).addAllStrings(strings)
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PrefValue).setStringSet(setBuilder)
                prefValue = valueBuilder.build() as PrefValue
            }
            // Entries are keyed by name, so two keys with the same name keep only the last value
            // written.
            builder.copyOnWrite()
            (builder.instance as PrefsProto).mutableEntries().put(name, prefValue)
        }
        val message: ProtoMessage = builder.build() as PrefsProto
        var size = message.serializedSize()
        val logger: Logger = CodedOutput.logger
        // The buffer is sized to the message, capped at 4096 bytes and kept to at least 20. For
        // example, a 10-byte message gets a 20-byte buffer and a 10,000-byte message a 4096-byte
        // one.
        if (size > 4096) {
            size = 4096
        }
        val output = CodedOutput()
        if (size >= 0) {
            val max = Math.max(size, 20)
            output.buffer = ByteArray(max)
            output.limit = max
            output.sink = sink
            message.writeTo(output)
            // Bytes left in the buffer reach the sink only through this flush; without it the tail
            // of the message would be lost.
            if (output.position > 0) {
                output.flushBuffer()
            }
            return
        }
        Errors.illegalArgument("bufferSize must be >= 0")
    }

    override fun attributes(source: AttributeOwner): Map<*, *> {
        return EmptyMapping.INSTANCE
    }

    override fun equivalent(a: Any?, b: Any?): Boolean {
        // Type 1 treats no two values as equivalent, not even a value compared with itself. Every
        // other type compares by identity.
        when (type.toInt()) {
            1 -> return false
            else -> return a === b
        }
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun defaultValue(): Any {
        return MutablePrefs(true)
    }

    override fun onReset() {}

    override fun clearAll(list: ClearableList) {
        list.clear()
    }

    override fun priority(): Int {
        return 2
    }

    override fun accept(item: InputItem, callback: ResumeCallback): Any {
        return false
    }

    override fun onEvent(target: EventTarget) {}

    override fun isActive(): Boolean {
        return false
    }

    override fun readFrom(stream: FileInputStream): Any? {
        val proto: PrefsProto
        try {
            // A malformed file surfaces as StoreCorruptedException, with the parse error as its
            // cause.
            proto = PrefsProto.parseFrom(stream)
        } catch (e: ProtoParseException) {
            throw StoreCorruptedException("Unable to parse preferences proto.", e)
        }
        val pairs = arrayOfNulls<PrefPair>(0)
        val prefs = MutablePrefs(false)
        val copied = Arrays.copyOf(pairs, 0)
        if (!prefs.frozen.get()) {
            if (copied.size > 0) {
                val pair = copied[0]
                throw NullPointerException()
            }
            for (entry in proto.entriesMap().entries) {
                val key = entry.key as String
                val value = entry.value as PrefValue
                val valueCase = value.valueCase()
                // Value case 0 (nothing set) maps to -1 and is treated as corruption, as is mapped
                // case 8.
                when (if (valueCase == 0) -1 else ValueCaseTable.mapping[EnumSupport.ordinalOf(valueCase)]) {
                    -1 -> throw StoreCorruptedException("Value case is null.", null)
                    1 -> {
                        val prefKey = PrefKey()
                        prefKey.name = key
                        prefs.putValue(prefKey, value.getBoolean())
                    }
                    2 -> {
                        val prefKey = PrefKey()
                        prefKey.name = key
                        prefs.putValue(prefKey, value.getFloat())
                    }
                    3 -> {
                        val prefKey = PrefKey()
                        prefKey.name = key
                        prefs.putValue(prefKey, value.getDouble())
                    }
                    4 -> {
                        val prefKey = PrefKey()
                        prefKey.name = key
                        prefs.putValue(prefKey, value.getInteger())
                    }
                    5 -> {
                        val prefKey = PrefKey()
                        prefKey.name = key
                        prefs.putValue(prefKey, value.getLong())
                    }
                    6 -> {
                        val prefKey = PrefKey()
                        prefKey.name = key
                        val stringValue = value.getString()
                        prefs.putValue(prefKey, stringValue)
                    }
                    7 -> {
                        val prefKey = PrefKey()
                        prefKey.name = key
                        // String sets come back as a Set, the same shape writeTo accepts.
                        val strings = value.getStringSet().getStrings()
                        prefs.putValue(prefKey, CollectionUtils.toSet(strings))
                    }
                    8 -> throw StoreCorruptedException("Value not set.", null)
                    else -> {
                        TextTransform.unreachable()
                        return null
                    }
                }
            }
            // The caller gets a snapshot, not the mutable instance filled here.
            return prefs.snapshot()
        }
        Errors.illegalState("Do mutate preferences once returned to DataStore.")
        return null
    }

    override fun differs(a: Any?, b: Any?): Boolean {
        return false
    }

    fun indicatorContainer(
        enabled: Boolean,
        interactionSource: InteractionEvents,
        modifier: UiModifier,
        colors: FieldColors,
        shape: OutlineShape,
        focusedThickness: Float,
        unfocusedThickness: Float,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        var focusedWidth = focusedThickness
        var unfocusedWidth = unfocusedThickness
        composer.startRestartGroup(1035477640)
        // Change flags used to skip recomposition, a few bits per parameter.
        var dirty = (if (composer.changedBoolean(enabled)) 4 else 2) or changed or
            (if (composer.changedBoolean(false)) 32 else 16) or (if (composer.changed(interactionSource)) 256 else 128)
        // Bit 8 of defaults means the modifier was omitted. Bits 0x40 and 0x80 do the same for the
        // focused and unfocused widths.
        val modifierDefault = defaults and 8
        var actualModifier: UiModifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            actualModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            actualModifier = modifier
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        } else {
            actualModifier = modifier
        }
        var dirty2 = dirty or (if (composer.changed(colors)) 16384 else 8192) or
            (if (composer.changed(shape)) 131072 else 65536)
        if ((0x180000 and changed) == 0) {
            val bits: Int
            if ((defaults and 0x40) == 0 && composer.changedFloat(focusedWidth)) {
                bits = 1048576
            } else {
                bits = 524288
            }
            dirty2 = dirty2 or bits
        }
        if ((0xc00000 and changed) == 0) {
            val bits: Int
            if ((defaults and 0x80) == 0 && composer.changedFloat(unfocusedWidth)) {
                bits = 8388608
            } else {
                bits = 4194304
            }
            dirty2 = dirty2 or bits
        }
        if (composer.shouldExecute(dirty2 and 1, (0x2492493 and dirty2) != 38347922)) {
            composer.startDefaults()
            // When the group is skipped with valid defaults, the caller's values are kept.
            // Otherwise omitted arguments become BaseModifier, 2.0f focused and 1.0f unfocused.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                if ((defaults and 0x40) != 0) {
                    dirty2 = dirty2 and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirty2 = dirty2 and 0xfe3fffff.toInt()
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = BaseModifier.INSTANCE
                }
                if ((defaults and 0x40) != 0) {
                    dirty2 = dirty2 and 0x380000.inv()
                    focusedWidth = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    dirty2 = dirty2 and 0xfe3fffff.toInt()
                    unfocusedWidth = 1.0f
                }
            }
            composer.endDefaults()
            val focused = InteractionStates.collectFocused(interactionSource, composer, (dirty2 shr 6) and 0xe).value as Boolean
            val borderColor = colors.borderColor(enabled, focused)
            val colorSpec = FrameworkSupport.motionSpec(4, composer)
            val colorState: ValueState
            // While enabled the border color animates; when disabled it goes straight to the
            // target. Separate group keys keep the animation state out of the other branch.
            if (enabled) {
                composer.startReplaceGroup(-1674528831)
                colorState = ColorAnimations.animate(borderColor, colorSpec, composer, 0)
                composer.endReplaceGroup(false)
            } else {
                composer.startReplaceGroup(-1674448076)
                colorState = StateUtils.rememberUpdated(ColorValue.box(borderColor), composer)
                composer.endReplaceGroup(false)
            }
            val widthSpec = FrameworkSupport.motionSpec(1, composer)
            val widthState: ValueState
            if (enabled) {
                composer.startReplaceGroup(-1674266664)
                // A disabled field always uses the unfocused width, even when focused.
                widthState = DpAnimations.animate(if (focused) focusedWidth else unfocusedWidth, widthSpec, composer)
                composer.endReplaceGroup(false)
            } else {
                composer.startReplaceGroup(-1674084601)
                widthState = StateUtils.rememberUpdated(DpValue.box(unfocusedWidth), composer)
                composer.endReplaceGroup(false)
            }
            val width = (widthState.value as DpValue).value
            val color = (colorState.value as ColorValue).value
            val borderState = StateUtils.rememberUpdated(BorderSpec(width, SolidBrush(color)), composer)
            // Fill color takes the disabled color first, then the focused one, then the unfocused
            // one.
            val fillColor = ColorAnimations.animate(
                if (!enabled) colors.disabledFill else if (focused) colors.focusedFill else colors.unfocusedFill,
                FrameworkSupport.motionSpec(4, composer), composer, 0
            )
            val border = borderState.value as BorderSpec
            val bordered = ModifierBorders.border(actualModifier, border.width, border.brush, shape)
            val colorSource = ColorSource(fillColor::value)
            val fill = ShapeFillElement(1)
            fill.shape = shape
            fill.colorSource = colorSource
            Layouts.box(DrawModifiers.attach(bordered, fill), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        // The restart block captures the resolved modifier and widths, so restarting this scope
        // repeats the call with the same inputs.
        if (scope != null) {
            val restart = ContainerRestart()
            restart.owner = this
            restart.enabled = enabled
            restart.interactionSource = interactionSource
            restart.modifier = actualModifier
            restart.colors = colors
            restart.shape = shape
            restart.focusedWidth = focusedWidth
            restart.unfocusedWidth = unfocusedWidth
            restart.changed = changed
            restart.defaults = defaults.toShort()
            scope.block = restart
        }
    }

    fun decorationBox(
        value: String,
        innerTextField: InnerFieldSlot,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: TextTransform,
        interactionSource: InteractionEvents,
        label: ComposableSlot?,
        placeholder: ComposableSlot?,
        trailingIcon: ComposableSlot?,
        colors: FieldColors,
        contentPadding: PaddingInsets?,
        container: ComposableSlot,
        composer: UiComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-1732281618)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(value)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(singleLine)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(visualTransformation)) 16384 else 8192)
        }
        var dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.changed(interactionSource)) 131072 else 65536) else dirty
        if ((changed and 0x180000) == 0) {
            dirty2 = dirty2 or (if (composer.changedBoolean(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(label)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(placeholder)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty2 = dirty2 or (if (composer.changedInstance(null)) 536870912 else 268435456)
        }
        val dirty3 = 0xd80000 or (if (composer.changedInstance(trailingIcon)) 4 else 2) or
            (if (composer.changedInstance(null)) 32 else 16) or (if (composer.changedInstance(null)) 256 else 128) or
            (if (composer.changedInstance(null)) 2048 else 1024) or (if (composer.changed(colors)) 16384 else 8192) or 0x10000
        val padding: PaddingInsets?
        if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x12492493) != 306783378 || (dirty3 and 0x492493) != 4793490)) {
            composer.startDefaults()
            val dirty4: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                dirty4 = dirty3 and 0x70000.inv()
                padding = contentPadding
            } else {
                // Omitted padding becomes 16 on every side. When the group is skipped,
                // contentPadding is passed on as given, even if it is null.
                padding = PaddingInsets(16.0f, 16.0f, 16.0f, 16.0f)
                dirty4 = dirty3 and 0x70000.inv()
            }
            composer.endDefaults()
            // The remembered text is rebuilt only when value or visualTransformation reported a
            // change, or when nothing is remembered yet.
            val invalid = (if ((dirty2 and 0xe) == 4) 1 else 0) or (if ((dirty2 and 0xe000) != 16384) 0 else 1)
            var remembered = composer.rememberedValue()
            if (invalid != 0 || remembered === ComposerSentinel.EMPTY) {
                val annotated = AnnotatedText(value)
                // The shown text is value as given, paired with an identity offset mapping.
                val transformed = TransformedText(annotated, OffsetMappings.IDENTITY)
                composer.updateRememberedValue(transformed)
                remembered = transformed
            }
            val shownText = (remembered as TransformedText).annotated.content
            val layoutKind = DecorationKind()
            val labelSlot: ComposableSlot?
            if (label == null) {
                composer.startReplaceGroup(1927010204)
                composer.endReplaceGroup(false)
                labelSlot = null
            } else {
                composer.startReplaceGroup(1927010205)
                val wrapper = SlotWrapper(6)
                wrapper.content = label
                labelSlot = ComposableSlots.rememberSlot(-1819131923, wrapper, composer)
                composer.endReplaceGroup(false)
            }
            val shifted = dirty2 shr 12
            val shifted4 = dirty4 shl 18
            // The last two arguments repack this call's change bits into the positions
            // DecorationLayout.draw expects for its own parameters.
            DecorationLayout.draw(
                shownText, innerTextField, layoutKind, labelSlot, placeholder, null, trailingIcon, singleLine, enabled,
                interactionSource, padding, colors, container, composer,
                (dirty2 and 0x70) or (shifted and 0xe000) or (shifted and 0x70000) or (shifted4 and 0x380000) or
                    (shifted4 and 0x1c00000) or (shifted4 and 0xe000000) or (shifted4 and 0x70000000),
                ((dirty2 shr 9) and 0xe) or ((dirty2 shr 3) and 0x70) or (shifted and 0x380) or ((dirty2 shr 6) and 0x1c00) or
                    ((dirty4 shl 3) and 0x70000) or 0x180000
            )
        } else {
            composer.skipToGroupEnd()
            padding = contentPadding
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val restart = DecorationRestart(0)
            restart.owner = this
            restart.value = value
            restart.innerTextField = innerTextField
            restart.enabled = enabled
            restart.singleLine = singleLine
            restart.visualTransformation = visualTransformation
            restart.interactionSource = interactionSource
            restart.label = label
            restart.placeholder = placeholder
            restart.trailingIcon = trailingIcon
            restart.colors = colors
            restart.padding = padding
            restart.container = container
            restart.changed = changed
            scope.block = restart
        }
    }

    suspend fun unlockWithPasskey(context: Context, credentialId: String?, userHandle: ByteArray?): Any? {
        // The PRF extension is evaluated over a fixed salt so the same secret comes back each time.
        val digest = MessageDigest.getInstance("SHA-256")
        val label = "yo backup v1".toByteArray(TextCharsets.UTF_8)
        // Hashing a fixed label gives a 32-byte salt that is the same on every call. The same
        // credential therefore yields the same PRF secret on every unlock, and changing the label
        // text changes every derived secret.
        val salt = digest.digest(label)
        val allowed = JSONArray()
        // With no credential id the allow list stays empty, which lets the user pick any
        // discoverable passkey for this relying party.
        if (credentialId != null) {
            allowed.put(JSONObject().put("type", "public-key").put("id", credentialId))
        }
        val options = JSONObject()
        // Each request gets a fresh 32-byte random challenge. The same Base64 flags are used here
        // and for every decode below, so encoding and decoding agree on alphabet and padding.
        val challenge = ByteArray(32)
        SecureRandom().nextBytes(challenge)
        val request = options.put("challenge", Base64.encodeToString(challenge, 11)).put("rpId", "passkeys.example")
            .put("allowCredentials", allowed).put("userVerification", "required")
        val extensions = JSONObject()
        val prf = JSONObject()
        val eval = JSONObject()
        val withExtensions = request.put(
            "extensions",
            extensions.put("prf", prf.put("eval", eval.put("first", Base64.encodeToString(salt, 11))))
        )
        val credential: PasskeyCredential
        try {
            val client = CredentialClient(14)
            val query = CredentialQuery(Lists.single(PasskeyOption(withExtensions.toString())))
            val response = client.getCredential(context, query)
            credential = (response as CredentialResponse).credential as PasskeyCredential
        } catch (e: CredentialFetchException) {
            val message = context.getString(R.string.no_passkey)
            Notices.report(message)
            return null
        }
        val response = JSONObject(credential.responseJson)
        // When a specific credential was requested, a response carrying any other credential id is
        // rejected.
        if (credentialId != null && response.getString("id") != credentialId) {
            Errors.illegalState("Check failed.")
            return null
        }
        val extensionResults = response.optJSONObject("clientExtensionResults")
        val prfResults = extensionResults?.optJSONObject("prf")?.optJSONObject("results")
        val first: String? = prfResults?.optString("first")
        val secret = Base64.decode(first ?: "", 11)
        // The PRF output must be exactly 32 bytes. A missing or empty "first" result decodes to
        // zero bytes, so it ends in the passkey_prf_required failure and no key is returned.
        if (secret.size == 32) {
            val rawHandle = response.getJSONObject("response").optString("userHandle")
            // optString returns a JSON null as the text "null", so that text is treated the same
            // as a blank handle.
            val handleText: String? = if (TextChecks.isBlank(rawHandle) || rawHandle == "null") null else rawHandle
            // The handle reported in the response wins over the caller's. The caller's value is
            // only a fallback, and if both are absent the unlock fails.
            var handle = userHandle
            val decoded = if (handleText != null) Base64.decode(handleText, 11) else null
            if (decoded != null) {
                handle = decoded
            } else if (handle == null) {
                Errors.illegalState("Required value was null.")
                return null
            }
            // Only a 16-byte user handle is accepted. Any other length fails the requirement, and
            // no key is returned.
            if (handle.size == 16) {
                val key = PasskeyKey()
                key.userHandle = handle
                key.prfSecret = secret
                return key
            }
            Errors.illegalArgument("Failed requirement.")
            return null
        }
        val message = context.getString(R.string.passkey_prf_required)
        Errors.failure(message)
        return null
    }

    override fun onIndexedEvent(index: Int, target: EventTarget, data: EventData) {}

    suspend fun unlockWithMatchingPasskey(context: Context, credentialId: String?, userHandle: ByteArray?): Any? {
        val key = unlockWithPasskey(context, credentialId, userHandle) as PasskeyKey
        // Arrays.equals compares contents, so the key is accepted only when its handle holds the
        // same bytes as the expected one.
        if (Arrays.equals(key.userHandle, userHandle)) {
            return key
        }
        Errors.illegalState("Check failed.")
        return null
    }

    suspend fun createPasskey(context: Context, userName: String, userId: ByteArray): String? {
        val options = JSONObject()
        val challenge = ByteArray(32)
        SecureRandom().nextBytes(challenge)
        val withUser = options.put("challenge", Base64.encodeToString(challenge, 11))
            .put("rp", JSONObject().put("id", "passkeys.example").put("name", "Yo"))
            .put(
                "user",
                JSONObject().put("id", Base64.encodeToString(userId, 11)).put("name", userName).put("displayName", userName)
            )
        // Algorithms are offered in this order of preference.
        val algorithms: Iterable<*> = Lists.of(arrayOf<Int>(-7, -257))
        val size = CollectionSizes.sizeOrDefault(algorithms, 10)
        val params = ArrayList<JSONObject>(size)
        for (number in algorithms) {
            val alg = (number as Number).toInt()
            params.add(JSONObject().put("type", "public-key").put("alg", alg))
        }
        // With residentKey "required" the passkey is discoverable, which is what lets
        // unlockWithPasskey run without a credential id. The empty prf object asks for PRF support
        // when the credential is created.
        val requestJson = withUser.put("pubKeyCredParams", JSONArray(params))
            .put(
                "authenticatorSelection",
                JSONObject().put("residentKey", "required").put("userVerification", "required")
            )
            .put("extensions", JSONObject().put("prf", JSONObject()))
        val json = requestJson.toString()
        val name: String
        val displayName: String?
        try {
            // The built request is parsed again to read user.name and displayName for the display
            // bundle. An empty name is rejected before any credential call is made.
            val user = JSONObject(json).getJSONObject("user")
            name = user.getString("name")
            if (user.isNull("displayName")) {
                displayName = null
            } else {
                displayName = user.getString("displayName")
            }
            if (name.length <= 0) {
                throw IllegalArgumentException("userId should not be empty")
            }
        } catch (e: Exception) {
            Errors.illegalArgument("user.name must be defined in requestJson")
            return null
        }
        val credentialData = Bundle()
        credentialData.putString(
            "androidx.credentials.BUNDLE_KEY_SUBTYPE",
            "androidx.credentials.BUNDLE_VALUE_SUBTYPE_CREATE_PUBLIC_KEY_CREDENTIAL_REQUEST"
        )
        credentialData.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", json)
        credentialData.putByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH", null)
        val candidateQueryData = Bundle()
        candidateQueryData.putString(
            "androidx.credentials.BUNDLE_KEY_SUBTYPE",
            "androidx.credentials.BUNDLE_VALUE_SUBTYPE_CREATE_PUBLIC_KEY_CREDENTIAL_REQUEST"
        )
        candidateQueryData.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", json)
        candidateQueryData.putByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH", null)
        val requestInfo = CreateRequestInfo()
        requestInfo.type = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
        credentialData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        credentialData.putBoolean("androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS", false)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
        if (json.length == 0) {
            Errors.illegalArgument("requestJson must not be empty, and must be a valid JSON")
            return null
        }
        try {
            JSONObject(json)
        } catch (e: Exception) {
            Errors.illegalArgument("requestJson must not be empty, and must be a valid JSON")
            return null
        }
        val created = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val pending = PendingContinuation(1, FrameworkSupport.intercepted(continuation))
            pending.initCancellability()
            // The signal is handed to the cancellation handler, so cancelling the coroutine can
            // reach the platform request.
            val signal = CancellationSignal()
            val cancelHandler = CancelHandler(0)
            cancelHandler.signal = signal
            pending.invokeOnCancellation(cancelHandler)
            val callback = CreateCallback(11, false)
            callback.continuation = pending
            val executor = DirectExecutor(1)
            val factory = ProviderFactory()
            factory.context = context
            val provider = ProviderFactory.bestProvider(factory, requestInfo)
            if (provider == null) {
                callback.onError(
                    CreateError(
                        3,
                        "createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                    )
                )
            } else {
                val manager: CredentialManager? = provider.manager
                // Watch devices are refused before the manager is used, and a missing manager is
                // reported through the same callback. Every path ends in the callback, which
                // resumes the pending continuation.
                if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    callback.onError(CreateError(5, "createCredential is not supported on this device"))
                } else if (manager == null) {
                    callback.onError(CreateError(5, "Your device doesn't support credential manager"))
                } else {
                    val receiver = CreateOutcomeReceiver()
                    receiver.callback = callback
                    receiver.request = requestInfo
                    val displayInfo = Bundle()
                    displayInfo.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_ID", name)
                    // The display name is added only when it is non-empty. The user id entry is
                    // always set from user.name.
                    if (!TextUtils.isEmpty(displayName)) {
                        displayInfo.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_DISPLAY_NAME", displayName)
                    }
                    displayInfo.putParcelable(
                        "androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON",
                        Icon.createWithResource(context, R.drawable.adx_ic_passkey)
                    )
                    credentialData.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayInfo)
                    val builder = CreateCredentialRequest.Builder(
                        "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
                        credentialData, candidateQueryData
                    ).setIsSystemProviderRequired(false).setAlwaysSendAppInfoToProvider(true)
                    val request = builder.build()
                    manager.createCredential(context, request, signal, executor, receiver)
                }
            }
            // This returns the result at once if the callback already resumed; otherwise the
            // coroutine suspends until it does.
            pending.getResult()
        }
        val responseJson = (created as CreateResponse).json
        // Only the new credential's id is returned; the rest of the response JSON is dropped.
        val id = JSONObject(responseJson).getString("id")
        return id
    }

    override fun toString(): String {
        // Only types 1, 2, 19 and 28 have names; every other type falls back to the default text.
        when (type.toInt()) {
            1 -> return "NeverEqualPolicy"
            2 -> return "NoDeclaredBrand"
            19 -> return "ReferentialEqualityPolicy"
            28 -> return "Start"
            else -> return super.toString()
        }
    }
}
