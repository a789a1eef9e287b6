// Library pieces of PasskeyPrefsSerializer that no built file names, moved here verbatim: its
// library supertypes (SnapshotPolicy, AttributeProvider, ... PolicyMarker: the class stands for several
// library objects by type), the TypedInstance constants, the text field colours and decoration
// composables (defaultFieldColors, indicatorContainer, decorationBox) and the DataStore preferences
// serializer members (writeTo, readFrom and the policy/flag overrides). Left out of the build
// (left-out.txt). To bring one back, move its lines into PasskeyPrefsSerializer.kt once a built file
// names it and the names it uses exist.
package unnamed
/*
class PasskeyPrefsSerializer(@JvmField val type: Byte) : SnapshotPolicy, AttributeProvider, Resettable, ListClearer,
    PrioritySource, InputFilter, EventSink, ActivityFlag, PrefsSerializer, DifferenceCheck, IndexedEventSink,
    EnabledFlag, PolicyMarker {

        @JvmField val TAGGED_0 = TypedInstance(0)
        @JvmField val TAGGED_1 = TypedInstance(1)
        @JvmField val TAGGED_2 = TypedInstance(2)
        @JvmField val TAGGED_3 = TypedInstance(3)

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

    override fun onIndexedEvent(index: Int, target: EventTarget, data: EventData) {}
*/
