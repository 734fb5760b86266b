/*
 * Chooses one of six callbacks by id. They start an app-update flow, place scrolled content,
 * commit text into an edit buffer, place a text field scrolled to its cursor, drop stale tracked
 * instances, or add one group's items to a grid. The index field is an int that each branch reads
 * in its own way. Number and extra carry that branch's objects and are cast on use. The first
 * constructor always builds id 0; the other two take the id explicitly and differ only in
 * parameter order.
 */
package app.handlers

import android.support.v4.media.session.a_2
import appupdate.UpdateInfo
import appupdate.UpdateOptions
import cells.ItemCellFunction
import com.bumptech.glide.f_2
import app.callbacks.ComposableLambda2
import com.google.android.play.core.appupdate.AppUpdateManager
import editing.EditBuffer
import edits.BufferEdits
import gestures.ScrollOrientation
import grid.GridScope
import groups.GroupContent
import groups.GroupItem
import groups.ItemGroup
import layout.Placeable
import layout.PlacementScope
import lists.ListLookups
import ranges.RangeUtils
import result.ResultLauncher
import runtime.CompositionHandle
import runtime.CompositionState
import runtime.DerivedState
import runtime.ScopeRecord
import scatter.ObjectIntMap
import scroll.ScrollLayoutNode
import text.SpanFunction
import text.TextRanges
import textfield.LayoutResultHolder
import textfield.TextFieldGeometry
import textfield.VerticalScrollModifier

class GridFunction : Function1<Any?, Any?> {
    val id: Int
    val index: Int
    val number: Any?
    val extra: Any?

    constructor(index: Int, manager: UpdateManager, launcher: ResultLauncher) {
        id = 0
        this.index = index
        number = manager
        extra = launcher
    }

    constructor(number: Any?, index: Int, extra: Any?, id: Int) {
        this.id = id
        this.number = number
        this.index = index
        this.extra = extra
    }

    constructor(number: Any?, extra: Any?, index: Int, id: Int) {
        this.id = id
        this.number = number
        this.extra = extra
        this.index = index
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                number as UpdateManager
                val launcher = extra as ResultLauncher
                val info = p1 as UpdateInfo
                // The update flow starts only when availability is 2 and an intent exists for
                // options built from index. In any other case the callback does nothing.
                if (info.availability == 2 && info.intentFor(UpdateOptions.builder(index).build()) != null) {
                    val options = UpdateOptions.builder(index).build()
                    AppUpdateManager.startUpdateFlow(info, launcher, options)
                }
                Unit
            }
            1 -> {
                val node = number as ScrollLayoutNode
                val placeable = extra as Placeable
                val scope = p1 as PlacementScope
                // A negative scroll value is treated as 0.
                var scroll = node.scrollState.valueState.getIntValue()
                if (scroll < 0) {
                    scroll = 0
                }
                // Caps the scroll at index and negates it. Example: scroll 150 with index 100
                // gives offset -100; scroll 40 gives -40.
                val offset = -(if (scroll <= index) scroll else index)
                val vertical = node.isVertical
                val offsetX = if (vertical) 0 else offset
                val offsetY = if (!vertical) 0 else offset
                // The flag is set only for the duration of this one placement call.
                scope.scrollPlacement = true
                PlacementScope.placeRelative(scope, placeable, offsetX, offsetY)
                scope.scrollPlacement = false
                Unit
            }
            2 -> {
                val text = number as String
                val annotations = extra as List<*>
                val buffer = p1 as EditBuffer
                val composition = buffer.composition
                // With an active composition, the text replaces the composition range. Otherwise
                // it replaces the current selection.
                if (composition != null) {
                    val packed = composition.packedValue
                    // The start is in the high 32 bits and the end in the low 32 bits.
                    val start = (packed shr 32).toInt()
                    BufferEdits.replace(buffer, start, (0xffffffffL and packed).toInt(), text)
                    // Empty text sets no new composition here.
                    if (text.length > 0) {
                        buffer.setComposition(start, text.length + start, annotations)
                    }
                } else {
                    val current = buffer.selection
                    val start = (current shr 32).toInt()
                    BufferEdits.replace(buffer, start, (0xffffffffL and current).toInt(), text)
                    if (text.length > 0) {
                        buffer.setComposition(start, text.length + start, annotations)
                    }
                }
                val selection = buffer.selection
                val start = (selection shr 32).toInt()
                // The cursor is measured from the selection start after the replacement. Example:
                // start 7 and text "abc" give 7 for index 1, 8 for index 2 and 4 for index 0. The
                // result is kept within 0..text length.
                val cursor = RangeUtils.clampInt(
                    if (index > 0) start + index - 1 else start + index - text.length,
                    0,
                    buffer.text.length()
                )
                // Start and end are packed to the same value, so the selection collapses to a
                // cursor.
                buffer.setSelection(TextRanges.packRange(cursor, cursor))
                Unit
            }
            3 -> {
                val modifier = number as VerticalScrollModifier
                val placeable = extra as Placeable
                val scope = p1 as PlacementScope
                val cursorOffset = modifier.cursorOffset
                val position = modifier.scrollerPosition
                val transformedText = modifier.transformedText
                val holder = modifier.textLayoutProvider.invoke() as LayoutResultHolder?
                val cursorRect = TextFieldGeometry.cursorRect(
                    scope, cursorOffset, transformedText, holder?.value, false, placeable.width
                )
                // The scroller position is updated from the cursor rectangle, index and the
                // placeable's height. Only then is its offset read for the placement.
                position.update(ScrollOrientation.Vertical, cursorRect, index, placeable.height)
                // The content is moved up by the rounded scroll offset and keeps x at 0.
                PlacementScope.place(scope, placeable, 0, Math.round(-position.offsetState.getFloatValue()))
                Unit
            }
            4 -> {
                val record = number as ScopeRecord
                val instances = extra as ObjectIntMap
                val composition = p1 as CompositionHandle
                // Runs only when index equals the record's current token, the map is the record's
                // tracked map, and the composition is a CompositionState.
                if (record.currentToken == index && instances == record.trackedInstances && composition is CompositionState) {
                    // walks the occupied slots of the map, group by group
                    val metadata = instances.metadata
                    // Metadata holds one long word per group of 8 slots. The final word is
                    // excluded from the walk.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group is scanned only when this mask test on its word passes.
                            if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last: when
                                // group equals lastGroup, inv of 0 is -1, and -1 ushr 31 is 1.
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // The low byte describes the current slot, and a value below
                                    // 128 marks it as occupied.
                                    if ((word and 0xffL) < 128L) {
                                        // Example: slot 3 of group 2 maps to key and value index
                                        // 19.
                                        val entry = (group shl 3) + slot
                                        val key = instances.keys[entry]
                                        // An instance is stale when its stored token differs from
                                        // the current one.
                                        val stale = instances.values[entry] != index
                                        if (stale) {
                                            val observations = composition.observations
                                            f_2.I(observations, key, record)
                                            if (key is DerivedState) {
                                                // For a derived-state key, derivedStateObservations
                                                // is touched only if observations no longer contains
                                                // the key. The key is also removed from
                                                // trackedDependencies when that set exists.
                                                if (!observations.contains(key)) {
                                                    f_2.J(composition.derivedStateObservations, key)
                                                }
                                                record.trackedDependencies?.remove(key)
                                            }
                                        }
                                        if (stale) {
                                            // Removal happens after the observation updates, which
                                            // still use this entry's key.
                                            instances.removeValueAt(entry)
                                        }
                                    }
                                    // Shifts the next slot's byte into the low position.
                                    word = word shr 8
                                }
                                // A count below 8 means the last group was just scanned, so the
                                // walk ends.
                                if (count != 8) {
                                    return Unit
                                }
                            }
                            if (group == lastGroup) {
                                return Unit
                            }
                            group++
                        }
                    }
                }
                Unit
            }
            else -> {
                val groups = number as List<*>
                val function = extra as Function1<*, *>
                val scope = p1 as GridScope
                val iterator = (groups[index] as ItemGroup).items.iterator()
                var position = 0
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val following = position + 1
                    if (position < 0) {
                        a_2.Z()
                        throw NullPointerException()
                    }
                    val item = next as GroupItem
                    // Looks up the one and two items before the current one; positions before the
                    // start give null.
                    val previous = ListLookups.getOrNullAt(position - 1, (groups[index] as ItemGroup).items) as GroupItem?
                    val afterFeatured: Boolean
                    if (previous == null || !previous.featured) {
                        val beforePrevious = ListLookups.getOrNullAt(position - 2, (groups[index] as ItemGroup).items) as GroupItem?
                        afterFeatured = beforePrevious != null && beforePrevious.featured
                    } else {
                        afterFeatured = true
                    }
                    // Adds a spacer ahead of even-position items that follow a featured item one
                    // or two places earlier. Example: items [F, a, b, c] with F featured give one
                    // spacer, before b at position 2.
                    if (position % 2 == 0 && afterFeatured) {
                        GridScope.item(scope, SpanFunction(24), GroupContent.spacer, 5)
                    }
                    val cell = ItemCellFunction(21, item, function)
                    // Each item gets a cell built from the item and the function in extra.
                    GridScope.item(scope, null, ComposableLambda2(cell, -1205006840, true), 7)
                    position = following
                }
                Unit
            }
        }
    }
}
