/*
 * Scans the occupied slots of a table that keeps its slot state in a LongArray of control words,
 * eight one-byte entries per word with the lowest byte first. Each occupied slot found leads to a
 * call to scope.b(this, item), after which t returns the suspended marker. g builds a new instance
 * with r and starts it with t. A later resumption of t continues from the group, slot and shifted
 * control word stored in the fields, so the scan picks up right after the last emitted slot. The
 * four kinds share the same scanning steps and differ only in which arrays they read and what they
 * pass to b. The scan finishes by returning unit once the last group is used up.
 */
package unnamed

import java.lang.invoke.VarHandle

// Walks the slots of a hash table and yields, one per resumption, the entries (kind 0),
// the keys (kind 1), the set elements (kind 2) or the values (kind 3) of the occupied slots.
class SuspendingTableScan(
    source: Any?,
    continuation: ln0?,
    val kind: Byte,
) : o14(continuation), yo1 {

    /**
     * One Long per group of eight slots; shifting right by 8 brings the next slot's byte into the
     * low bits.
     */
    var controlBytes: LongArray? = null
    /**
     * control.size - 2. For a 3-word array it is 1, so groups 0 and 1 are visited.
     */
    var groupLimit: Int = 0
    var groupIndex: Int = 0
    /**
     * slotCount is 8 for every group before lastGroup and 7 for lastGroup itself. slotIndex is the
     * slot emitted last.
     */
    var slotCount: Int = 0
    var slotIndex: Int = 0
    /**
     * The control word is shifted so that the emitted slot's byte sits in the low 8 bits.
     */
    var controlWord: Long = 0L
    /**
     * Set just before the first emit. It separates a resumption from the first call of t.
     */
    var resumed: Boolean = false
    /**
     * Stored as ln0 between resumptions and cast back to zc4 when used.
     */
    var collector: ln0? = null
    /**
     * Kind 0 keeps the FragmentA wrapper here, and kinds 1 to 3 keep the item array itself.
     */
    var table: Any? = null
    val source: Any? = source

    /**
     * All four kinds take the same route: r makes a fresh instance whose resumed is false, and t
     * starts it with unit.
     */
    override fun g(p1: Any?, p2: Any?): Any? {
        val unit = x75.a
        val scope = p1 as zc4
        val continuation = p2 as ln0?
        return when (kind.toInt()) {
            0 -> (r(continuation, scope) as SuspendingTableScan).t(unit)
            1 -> (r(continuation, scope) as SuspendingTableScan).t(unit)
            2 -> (r(continuation, scope) as SuspendingTableScan).t(unit)
            else -> (r(continuation, scope) as SuspendingTableScan).t(unit)
        }
    }

    /**
     * source is cast per kind: FragmentA for 0 and 1, SetView for 2, ValuesView for 3. A source of
     * any other type throws ClassCastException here.
     */
    override fun r(ln: ln0?, value: Any?): ln0 {
        return when (kind.toInt()) {
            0 -> {
                val scan = SuspendingTableScan(source as FragmentA, ln, 0.toByte())
                scan.collector = value as ln0?
                scan
            }
            1 -> {
                val scan = SuspendingTableScan(source as FragmentA, ln, 1.toByte())
                scan.collector = value as ln0?
                scan
            }
            2 -> {
                val scan = SuspendingTableScan(source as SetView, ln, 2.toByte())
                scan.collector = value as ln0?
                scan
            }
            else -> {
                val scan = SuspendingTableScan(source as ValuesView, ln, 3.toByte())
                scan.collector = value as ln0?
                scan
            }
        }
    }

    override fun t(value: Any?): Any? {
        val unit = x75.a

        when (kind.toInt()) {
            0 -> {
                val suspended = dp0.COROUTINE_SUSPENDED
                var slot = 0
                var slotsInGroup = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val control: LongArray
                val wrapper: FragmentA
                val scope: zc4
                var scanGroups = true
                // Resumption: the scan position is restored from the fields, then the scan steps
                // past the slot emitted last time.
                if (resumed) {
                    if (!resumed) {
                        qs0.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    slotsInGroup = slotCount
                    word = controlWord
                    group = groupIndex
                    lastGroup = groupLimit
                    control = controlBytes!!
                    wrapper = table as FragmentA
                    scope = collector as zc4
                    b72.I(value)
                    scanGroups = false
                    // move on to the next occupied slot of the current group
                    do {
                        // Shift first, because the low byte still belongs to the slot that was
                        // already emitted.
                        word = word shr 8
                        // At the end of a full group other than the last, the scan goes on in the
                        // group loop from group + 1. Example: after slot 7 of group 0 it restarts
                        // at group 1. At the end of the 7-slot last group it returns unit.
                        if (++slot >= slotsInGroup) {
                            if (slotsInGroup == 8 && group != lastGroup) {
                                group++
                                scanGroups = true
                                break
                            }
                            return unit
                        }
                    } while ((word and 0xffL) >= 128L)
                } else {
                    b72.I(value)
                    scope = collector as zc4
                    wrapper = source as FragmentA
                    control = wrapper.table.a
                    // An empty or one-word control array gives a negative lastGroup, and nothing
                    // is emitted.
                    lastGroup = control.size - 2
                    if (lastGroup < 0) return unit
                    group = 0
                }
                if (scanGroups) {
                    groups@ while (true) {
                        word = control[group]
                        // skip groups whose slots are all empty or deleted
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            slot = 0
                            // (group - lastGroup).inv() ushr 31 is 0 while group < lastGroup and 1
                            // at group == lastGroup. With lastGroup 2, groups 0 and 1 scan 8 slots
                            // and group 2 scans 7.
                            slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                            while (slot < slotsInGroup) {
                                // a control byte below 0x80 marks an occupied slot
                                if ((word and 0xffL) < 128L) break@groups
                                word = word shr 8
                                slot++
                            }
                            // Only the last group has fewer than 8 slots, so finishing it without
                            // a hit ends the scan.
                            if (slotsInGroup != 8) return unit
                        }
                        if (group == lastGroup) return unit
                        group++
                    }
                }

                // Example: group 2, slot 5 gives index 21; the key is read from b and the value
                // from c at that same index.
                val index = (group shl 3) + slot
                val map = wrapper.table
                val key = map.b[index]
                val entryValue = map.c[index]
                val entry = SlotResult()
                entry.key = key
                entry.value = entryValue
                // Orders the stores into entry's fields before the stores that follow, so entry is
                // fully written before it is handed to b.
                VarHandle.storeStoreFence()
                // Every field is saved before scope.b, because a resumption of t reads them back
                // instead of recomputing them.
                collector = scope as ln0
                table = wrapper
                controlBytes = control
                groupLimit = lastGroup
                groupIndex = group
                controlWord = word
                slotCount = slotsInGroup
                slotIndex = slot
                resumed = true
                // The next call of t, with resumed now true, continues from the saved fields.
                scope.b(this, entry)
                return suspended
            }

            // Keys use the same scan as kind 0. table holds the key array b itself, so a
            // resumption does not go back through source.
            1 -> {
                val suspended = dp0.COROUTINE_SUSPENDED
                var slot = 0
                var slotsInGroup = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val control: LongArray
                val keys: Array<Any?>
                val scope: zc4
                var scanGroups = true
                if (resumed) {
                    if (!resumed) {
                        qs0.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    slotsInGroup = slotCount
                    word = controlWord
                    group = groupIndex
                    lastGroup = groupLimit
                    control = controlBytes!!
                    @Suppress("UNCHECKED_CAST")
                    keys = table as Array<Any?>
                    scope = collector as zc4
                    b72.I(value)
                    scanGroups = false
                    // move on to the next occupied slot of the current group
                    do {
                        word = word shr 8
                        if (++slot >= slotsInGroup) {
                            if (slotsInGroup == 8 && group != lastGroup) {
                                group++
                                scanGroups = true
                                break
                            }
                            return unit
                        }
                    } while ((word and 0xffL) >= 128L)
                } else {
                    b72.I(value)
                    scope = collector as zc4
                    // The source's table is read only on the first call; resumptions reuse the
                    // saved keys and control arrays.
                    val map = (source as FragmentA).table
                    keys = map.b
                    control = map.a
                    lastGroup = control.size - 2
                    if (lastGroup < 0) return unit
                    group = 0
                }
                if (scanGroups) {
                    groups@ while (true) {
                        word = control[group]
                        // skip groups whose slots are all empty or deleted
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            slot = 0
                            // Same rule as kind 0: 8 slots per group, 7 for lastGroup.
                            slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                            while (slot < slotsInGroup) {
                                // a control byte below 0x80 marks an occupied slot
                                if ((word and 0xffL) < 128L) break@groups
                                word = word shr 8
                                slot++
                            }
                            if (slotsInGroup != 8) return unit
                        }
                        if (group == lastGroup) return unit
                        group++
                    }
                }

                // The raw element is emitted with no wrapper, so group 0, slot 0 yields keys[0].
                val item = keys[(group shl 3) + slot]
                collector = scope as ln0
                table = keys
                controlBytes = control
                groupLimit = lastGroup
                groupIndex = group
                controlWord = word
                slotCount = slotsInGroup
                slotIndex = slot
                // resumed is set only after every position field has been written.
                resumed = true
                scope.b(this, item)
                return suspended
            }

            // Set elements: collector is cast before the branch, so it is read on the first call
            // and on every resumption alike.
            2 -> {
                val scope = collector as zc4
                val suspended = dp0.COROUTINE_SUSPENDED
                var slot = 0
                var slotsInGroup = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val control: LongArray
                val elements: Array<Any?>
                var scanGroups = true
                if (resumed) {
                    if (!resumed) {
                        qs0.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    slotsInGroup = slotCount
                    word = controlWord
                    group = groupIndex
                    lastGroup = groupLimit
                    control = controlBytes!!
                    @Suppress("UNCHECKED_CAST")
                    elements = table as Array<Any?>
                    b72.I(value)
                    scanGroups = false
                    // move on to the next occupied slot of the current group
                    do {
                        word = word shr 8
                        if (++slot >= slotsInGroup) {
                            if (slotsInGroup == 8 && group != lastGroup) {
                                group++
                                scanGroups = true
                                break
                            }
                            return unit
                        }
                    } while ((word and 0xffL) >= 128L)
                } else {
                    b72.I(value)
                    // The set's map supplies both arrays: b as the elements and a as the control
                    // words.
                    val set = (source as SetView).map
                    elements = set.b
                    control = set.a
                    lastGroup = control.size - 2
                    if (lastGroup < 0) return unit
                    group = 0
                }
                if (scanGroups) {
                    groups@ while (true) {
                        word = control[group]
                        // skip groups whose slots are all empty or deleted
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Here slotsInGroup is computed before slot is reset, in the reverse
                            // order of kinds 0 and 1. Both are set before the slot loop, so the
                            // outcome is the same.
                            slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                            slot = 0
                            while (slot < slotsInGroup) {
                                // a control byte below 0x80 marks an occupied slot
                                if ((word and 0xffL) < 128L) break@groups
                                word = word shr 8
                                slot++
                            }
                            if (slotsInGroup != 8) return unit
                        }
                        if (group == lastGroup) return unit
                        group++
                    }
                }

                // Only the control byte decides occupancy; the element is passed on exactly as
                // stored.
                val item = elements[(group shl 3) + slot]
                collector = scope as ln0
                table = elements
                controlBytes = control
                groupLimit = lastGroup
                groupIndex = group
                controlWord = word
                slotCount = slotsInGroup
                slotIndex = slot
                resumed = true
                // As in the other kinds, exactly one element goes to b per run of t before it
                // returns the suspended marker.
                scope.b(this, item)
                return suspended
            }

            else -> {
                // Values use the same scan, reading c of the table behind ValuesView.
                val suspended = dp0.COROUTINE_SUSPENDED
                var slot = 0
                var slotsInGroup = 0
                var word = 0L
                var group: Int
                val lastGroup: Int
                val control: LongArray
                val values: Array<Any?>
                val scope: zc4
                var scanGroups = true
                if (resumed) {
                    if (!resumed) {
                        qs0.n("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    slotsInGroup = slotCount
                    word = controlWord
                    group = groupIndex
                    lastGroup = groupLimit
                    control = controlBytes!!
                    @Suppress("UNCHECKED_CAST")
                    values = table as Array<Any?>
                    scope = collector as zc4
                    b72.I(value)
                    scanGroups = false
                    // move on to the next occupied slot of the current group
                    do {
                        word = word shr 8
                        if (++slot >= slotsInGroup) {
                            if (slotsInGroup == 8 && group != lastGroup) {
                                group++
                                scanGroups = true
                                break
                            }
                            return unit
                        }
                    } while ((word and 0xffL) >= 128L)
                } else {
                    b72.I(value)
                    scope = collector as zc4
                    // The view's table is cast to n23, while kinds 0 and 1 use FragmentA's table
                    // directly. c holds the values and a the control words.
                    val map = (source as ValuesView).table as n23
                    values = map.c
                    control = map.a
                    lastGroup = control.size - 2
                    // As in the other kinds, a control array shorter than two words ends the scan
                    // at once.
                    if (lastGroup < 0) return unit
                    group = 0
                }
                if (scanGroups) {
                    groups@ while (true) {
                        word = control[group]
                        // skip groups whose slots are all empty or deleted
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The last-group check gives 7 here too, so the final group's eighth
                            // control byte is never examined.
                            slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                            slot = 0
                            while (slot < slotsInGroup) {
                                // a control byte below 0x80 marks an occupied slot
                                if ((word and 0xffL) < 128L) break@groups
                                word = word shr 8
                                slot++
                            }
                            if (slotsInGroup != 8) return unit
                        }
                        if (group == lastGroup) return unit
                        group++
                    }
                }

                // Occupancy comes from the control byte alone; the element is emitted as stored,
                // null included.
                val item = values[(group shl 3) + slot]
                collector = scope as ln0
                table = values
                controlBytes = control
                groupLimit = lastGroup
                groupIndex = group
                controlWord = word
                slotCount = slotsInGroup
                slotIndex = slot
                resumed = true
                scope.b(this, item)
                return suspended
            }
        }
    }
}
