/*
 * Gathers unrelated static helpers in one companion. These cover Parcel field writers,
 * bounds-check messages, composable store-card and dialog screens, image sizing math, reflection
 * and annotation lookups, instant-app detection and typeface synthesis. The Parcel writers share
 * one protocol: writeHeader reserves a length slot and returns where the payload starts, the
 * writer appends its payload, and finishHeader must then run with that same position to back-fill
 * the byte count. StoreCard hands its store, with its change bits shifted into place, to
 * AvailableStoreDetails or UnavailableStoreDetails depending on availability. DialogHost filters
 * the dialog back stack and lets PopulateVisibleList keep that filtered list current, while
 * isInstantApp caches its answer in three companion fields.
 */
package app.navigation2

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.BaseBundle
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animation.AnimationSpecs
import animation.Converter
import animation.Segment
import animation.Transitions
import app.core2.NavBackStackEntry
import app.core2.NavController
import app.store.model.AvailableStoreDomainModel
import app.storecard.ClickLambda
import app.storecard.PlaceholderScope
import app.storecard.StoreCardScope
import app.storecard.StoreDetailsScope
import app.storecard.TransitionStateLambda
import app.tracking.ScreenTracker
import app.ui3.AccentColors
import app.ui3.ColorScheme
import app.ui3.ColorSchemeLocal
import app.ui3.Spacing
import app.ui3.SpacingLocal
import app.ui3.Typography
import app.ui3.TypographyLocal
import callbacks.Action
import callbacks.EffectBlock
import colorconverter.ColorToVector
import colorconverter.VectorToColor
import com.quarera.pelredor.cvs.R
import common.CommonHelpers
import composable.ComposableLambda
import app.callbacks.ComposableLambdas
import composable.QuantityCardScope
import composehelpers.DialogTransitionsEffect
import composehelpers.Outlines
import dateformat.DateFormatting
import dialog.DialogContentLambda
import dialog.DialogDestination
import app.coroutines3.DialogNavigator
import dialog.PopulateScopeLambda
import dialogs.Dialogs
import effects.ModifierEffects
import font.Font
import font.FontWeight
import fontfamily.FontFamilies
import foundation.Foundation
import graphics.ColorValue
import graphics.Colors
import instantapps.PreferencesSource
import java.lang.reflect.InvocationTargetException
import java.util.regex.Matcher
import jvmtype.JvmType
import jvmtype.JvmTypeFactory
import jvmtype.PrimitiveJvmType
import lambdas.IndexedLambda
import layout.Arrangements
import layout.ColumnPolicies
import layout.Layouts
import layout.RowPolicies
import layout.SizeModifiers
import layout.Spacers
import lazylayout.LazyItem
import lazylayout.LazyLayoutInfo
import material.Texts
import names.FqName
import navtracking.NavigationEffect
import node.NodeSetters
import painter.Painter
import platform.InspectionLocals
import pricing.PriceLabel
import primitive.ClassIds
import primitive.PrimitiveTypes
import quantity.QuantityCardContent
import reflection.JavaAnnotation
import reflection.ReflectClasses
import regex.MatcherMatchResult
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerSentinels
import runtime.RuntimeHelpers
import runtime.State
import saveable.SaveableStates
import scopes.IndexedScopeLambda
import selection.SelectionLayout
import shape.Shapes
import sizing.Dimension
import sizing.PixelDimension
import sizing.Scale
import sizing.Size
import snapshot.Snapshots
import snapshot.StateList
import snapshot.StateListIterator
import storebadge.StoreBadges
import support.SupportHelpers
import tasks.TaskSource
import taskutil.TaskResults
import text.AnnotatedString
import text.MutableRange
import text.TextLayoutResult
import text.TextRanges
import text.TextStyle
import textselection.AnchorInfo
import textselection.Selection
import textutil.TextUtils
import api.catalog.Alignments
import api.catalog.Modifier
import api.catalog.ModifierCompanion
import api.catalog.ModifierMaterializer
import unit.Dp

/**
 * Declares only the abstract resolveAll; every other member is a companion function or field that
 * is used without an instance.
 */
abstract class StoreHelpers {
    abstract fun resolveAll(name: String, values: List<Any>): List<Any>

    companion object {
        // Application context for which instantAppResult was computed; isInstantApp reuses the
        // cached answer only when the incoming application context equals this one.
        @JvmField
        var instantAppContext: android.content.Context? = null

        // Cached instant-app answer, where null means nothing is cached yet; isInstantApp clears
        // it before a fresh lookup and always ends that lookup by setting it to true or false.
        @JvmField
        var instantAppResult: Boolean? = null

        // Holder for the PackageManager used by isInstantApp, rebuilt whenever it is missing or
        // the application context differs from instantAppContext.
        @JvmField
        var packageChecker: PreferencesSource? = null

        // A null array writes nothing at all, so the field is absent rather than empty. Otherwise
        // the bytes go between writeHeader and finishHeader so the header records the payload
        // length, and Parcel.writeByteArray itself stores the array length before the bytes.
        @JvmStatic
        fun writeByteArray(dest: android.os.Parcel, flags: Int, value: ByteArray?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeByteArray(value)
            finishHeader(pos, dest)
        }

        // Uses the same header framing as writeByteArray, with the binder written as a strong
        // reference through Parcel.writeStrongBinder; a null binder leaves no header.
        @JvmStatic
        fun writeBinder(dest: android.os.Parcel, flags: Int, value: android.os.IBinder?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeStrongBinder(value)
            finishHeader(pos, dest)
        }

        // Null means no field at all. An empty array still writes a header whose payload is
        // Parcel.writeIntArray's own length prefix of 0, so finishHeader records 4 bytes.
        @JvmStatic
        fun writeIntArray(dest: android.os.Parcel, flags: Int, value: IntArray?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeIntArray(value)
            finishHeader(pos, dest)
        }

        // Writes the element count and then each element as a 4-byte int. A list of 3 ints gives a
        // payload of 4 + 3 × 4 = 16 bytes, which finishHeader stores in the header. A null list
        // writes nothing, while an empty list writes a header with a 4-byte payload holding 0.
        @JvmStatic
        fun writeIntList(dest: android.os.Parcel, flags: Int, value: List<Int>?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeInt(value.size)
            value.forEach { value ->
                dest.writeInt(value)
            }
            finishHeader(pos, dest)
        }

        // The header flags go to writeHeader, while innerFlags are passed untouched to the value's
        // own writeToParcel. The header length therefore covers exactly the bytes the object
        // writes.
        @JvmStatic
        fun writeParcelable(dest: android.os.Parcel, flags: Int, value: android.os.Parcelable?, innerFlags: Int) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            value.writeToParcel(dest, innerFlags)
            finishHeader(pos, dest)
        }

        // Null strings are omitted entirely, so absence and an empty string stay distinct: an
        // empty string still produces a header and Parcel.writeString's encoding.
        @JvmStatic
        fun writeString(dest: android.os.Parcel, flags: Int, value: String?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeString(value)
            finishHeader(pos, dest)
        }

        // Frames the Parcel.writeStringArray output, which carries its own length, inside one
        // header; a null array writes nothing.
        @JvmStatic
        fun writeStringArray(dest: android.os.Parcel, flags: Int, value: Array<String>?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeStringArray(value)
            finishHeader(pos, dest)
        }

        // Frames the Parcel.writeStringList output inside one header. A null list writes nothing,
        // while an empty list still gets a header.
        @JvmStatic
        fun writeStringList(dest: android.os.Parcel, flags: Int, value: List<String>?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeStringList(value)
            finishHeader(pos, dest)
        }

        // Layout is the header, the element count, then one entry per element. A null entry is a
        // single int 0; any other entry is an int byte size followed by the element's bytes,
        // written with parcelableFlags.
        @JvmStatic
        fun writeParcelableArray(dest: android.os.Parcel, flags: Int, value: Array<android.os.Parcelable?>?, parcelableFlags: Int) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeInt(value.size)
            value.forEach { value ->
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    // The presence marker is overwritten with the item size once it is written
                    val dataPos: Int = dest.dataPosition()
                    dest.writeInt(1)
                    val sizePos1: Int = dest.dataPosition()
                    value.writeToParcel(dest, parcelableFlags)
                    val sizePos2: Int = dest.dataPosition()
                    // Example: with dataPos 40, the marker occupies 40..43 and sizePos1 is 44. If
                    // the element writes 20 bytes, sizePos2 is 64, the int 20 lands at 40 and
                    // writing resumes at 64.
                    dest.setDataPosition(dataPos)
                    dest.writeInt(sizePos2 - sizePos1)
                    // Restoring sizePos2 puts the cursor after the element, so the next element
                    // and finishHeader see the true end of the written data.
                    dest.setDataPosition(sizePos2)
                }
            }
            finishHeader(pos, dest)
        }

        // Same layout as writeParcelableArray, but every element is written with flags 0 rather
        // than a caller-chosen value; null entries become a single 0 int.
        @JvmStatic
        fun writeParcelableList(dest: android.os.Parcel, flags: Int, value: List<android.os.Parcelable?>?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(flags, dest)
            dest.writeInt(value.size)
            value.forEach { value ->
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    // The presence marker is overwritten with the item size once it is written
                    val dataPos: Int = dest.dataPosition()
                    dest.writeInt(1)
                    val sizePos1: Int = dest.dataPosition()
                    value.writeToParcel(dest, 0)
                    val sizePos2: Int = dest.dataPosition()
                    // Jumping back to the marker and then forward to sizePos2 must stay paired;
                    // without the second move the next element would overwrite this one's bytes.
                    dest.setDataPosition(dataPos)
                    dest.writeInt(sizePos2 - sizePos1)
                    dest.setDataPosition(sizePos2)
                }
            }
            finishHeader(pos, dest)
        }

        /**
         * Draw an appropriate background for the button body, as listed in <code>R.attr.payButtonGenericBackground</code>,
         * with additional rounded corners defined by [cornerRadius] and an appropriate ripple, as listed in
         * <code>R.attr.payButtonGenericRippleColor</code>
         */
        @JvmStatic
        fun createRippleDrawable(context: android.content.Context, cornerRadius: Int): android.graphics.drawable.RippleDrawable {
            var typedValue: android.util.TypedValue = TypedValue()
            // The attribute is resolved through obtainStyledAttributes with a freshly created
            // TypedValue's data as the style argument. The TypedArray is recycled right after its
            // single read, before the drawable is used.
            val backgroundArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.payButtonGenericBackground))
            var backgroundDrawable: Drawable? = backgroundArray.getDrawable(0)
            backgroundArray.recycle()
            // A theme without the attribute yields no drawable, so a plain GradientDrawable stands
            // in. A themed drawable of any other class makes the cast on the next line throw
            // ClassCastException.
            backgroundDrawable = backgroundDrawable ?: GradientDrawable()
            // mutate gives this drawable its own state, so setting the corner radius does not
            // change other users of the same themed drawable.
            val backgroundGradientDrawable: GradientDrawable = backgroundDrawable.mutate() as GradientDrawable
            backgroundGradientDrawable.setCornerRadius(cornerRadius.toFloat())
            typedValue = TypedValue()
            val rippleArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.payButtonGenericRippleColor))
            // A missing ripple color attribute falls back to 0.
            val rippleColor: Int = rippleArray.getColor(0, 0)
            rippleArray.recycle()
            // With a null mask layer, the ripple is masked against the content drawable, so it
            // follows the rounded corners set above.
            return RippleDrawable(ColorStateList.valueOf(rippleColor), backgroundGradientDrawable, null)
        }

        /** Writes the field header with a zero length placeholder and returns where the payload starts. */
        @JvmStatic
        fun writeHeader(i: Int, dest: android.os.Parcel): Int {
            // ORing with -65536 sets every bit of the high 16, so only the low 16 bits of i
            // survive; for example, i = 5 writes 0xFFFF0005. The 0 that follows is the length slot
            // that finishHeader later overwrites.
            dest.writeInt(i or -65536)
            dest.writeInt(0)
            return dest.dataPosition()
        }

        /** Fills in the length placeholder written by [writeHeader]. */
        @JvmStatic
        fun finishHeader(i: Int, dest: android.os.Parcel) {
            // Example: writeHeader called at position 12 writes 8 bytes and returns 20. After a
            // 10-byte payload, pos1 is 30. The cursor moves to 16 (i - 4, the length slot), 10 is
            // written there, and the cursor returns to 30 so later writes append after the field.
            val pos1: Int = dest.dataPosition()
            dest.setDataPosition(i - 4)
            var pos2: Int = pos1 - i
            dest.writeInt(pos2)
            dest.setDataPosition(pos1)
        }

        // Frames the Parcel.writeBundle output in a header; a null bundle writes nothing.
        @JvmStatic
        fun writeBundle(dest: android.os.Parcel, i: Int, value: android.os.Bundle?) {
            if (value == null) {
                return
            }
            val pos = writeHeader(i, dest)
            dest.writeBundle(value)
            finishHeader(pos, dest)
        }

        // Packs i into the low 16 bits and i2 into the high 16 bits of a single int, with no
        // header. For example, i = 3 and i2 = 2 write 0x00020003. Any bits of i above 16 are ORed
        // together with i2's bits.
        @JvmStatic
        fun writeShortPair(dest: android.os.Parcel, i: Int, i2: Int) {
            dest.writeInt(i or (i2 shl 16))
        }

        // Returns when 0 ≤ index < size and otherwise throws, choosing the message by which bound
        // failed. Index 5 with size 3 gives an IndexOutOfBoundsException from the less-than-size
        // template with 5 and 3. Index -1 uses the must-not-be-negative template instead.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                // A negative size throws IllegalArgumentException rather than an index error. This
                // branch is reached only for a non-negative index, since negative indexes take the
                // other branch.
                if (size < 0) {
                    // 15 is the length of the literal prefix "negative size: ", so the builder is
                    // sized for the prefix plus the digits of size; size -1 gives 17.
                    val capacity = size.toString().length + 15
                    val text = Outlines.concat(size, "negative size: ", StringBuilder(capacity))
                    throw IllegalArgumentException(text)
                }
                message = CommonHelpers.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = CommonHelpers.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        // Valid ranges satisfy 0 ≤ start ≤ end ≤ size. The message blames start if it lies outside
        // 0..size, otherwise end if it lies outside 0..size, otherwise the ordering. For example,
        // start 4, end 2 and size 5 pass both range checks and report end 2 below start 4.
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            CommonHelpers.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, "end index", size)
                        }
                    } else {
                        badPositionIndex(start, "start index", size)
                    }
                )
            }
        }

        // Negative positions are reported first, so index -2 with size -1 returns the
        // negative-index text. Only a non-negative index with a negative size throws
        // IllegalArgumentException instead of returning a message.
        @JvmStatic
        fun badPositionIndex(index: Int, description: String, size: Int): String {
            if (index < 0) {
                return CommonHelpers.lenientFormat("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                val capacity = size.toString().length + 15
                val text = Outlines.concat(size, "negative size: ", StringBuilder(capacity))
                throw IllegalArgumentException(text)
            }
            return CommonHelpers.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        // Emits an available store's details: a row with the picked-up-time label, the formatted
        // time and, when known, the distance, then an opening-hours line when hours exist. Each
        // optional part opens a replace group with its own key in both branches, so the null
        // branch still leaves a balanced, distinguishable group. The store is the only compared
        // parameter and is tracked in bits 1 to 3 of changed.
        @JvmStatic
        fun AvailableStoreDetails(store: AvailableStoreDomainModel, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(2050107230)
            val dirty: Int
            // When the caller already reports the store's state in bits 1-2, that state is kept.
            // Otherwise the store is compared here, and 4 (changed) or 2 (same) is ORed in;
            // StoreCard passes these bits pre-filled.
            if ((changed and 6) == 0) {
                dirty = changed or (if (impl.changedInstance(store)) 4 else 2)
            } else {
                dirty = changed
            }
            // The second argument is false only when the low two bits equal 2, meaning the store
            // is unchanged and bit 0 is clear. A false result takes the else branch, which calls
            // skipToGroupEnd.
            if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val pickupTime = store.availablePickupTime
                val base = ModifierCompanion.INSTANCE
                if (pickupTime == null) {
                    impl.startReplaceGroup(309674196)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(309674197)
                    // availablePickupTime is converted to a long and formatted with the store's
                    // own time zone by DateFormatting.formatPickupTime.
                    val time = pickupTime.toLong()
                    val rowModifier = Layouts.padding(base, 0.0f, 8f, 0.0f, 0.0f, 13)
                    val centerVertically = Alignments.CENTER_VERTICALLY
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48)
                    val keyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val locals = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(rowModifier, impl)
                    val constructor = NodeSetters.CONSTRUCTOR
                    // Creates the row's node when inserting and reuses it otherwise. The measure
                    // policy, locals, key hash and modifier setters then follow, and the matching
                    // end(true) closes the node.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.set(NodeSetters.SET_MEASURE_POLICY, rowPolicy, impl)
                    RuntimeHelpers.set(NodeSetters.SET_LOCALS, locals, impl)
                    RuntimeHelpers.setCompositeKeyHash(impl, keyHash, NodeSetters.SET_KEY_HASH)
                    RuntimeHelpers.applyDeferred(impl, NodeSetters.APPLY_KEY_HASH)
                    RuntimeHelpers.set(NodeSetters.SET_MODIFIER, materialized, impl)
                    val pickedUpLabel = com.bumptech.glide.e_2.P(impl, R.string.checkout_select_store_available_picked_up_time)
                    val typographyLocal = TypographyLocal.LOCAL
                    Texts.text(pickedUpLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (impl.consume(typographyLocal) as Typography).body, impl, 0, 0, 131070)
                    val spacing = 4f
                    val timeModifier = Layouts.padding(base, spacing, 0.0f, 0.0f, 0.0f, 14)
                    val formattedTime = DateFormatting.formatPickupTime(time, store.timeZone)
                    val bodyStyle = (impl.consume(typographyLocal) as Typography).body
                    val timeWeight = FontWeight.MEDIUM
                    Texts.text(formattedTime, timeModifier, (impl.consume(ColorSchemeLocal.LOCAL) as ColorScheme).secondaryText, 0L,
                        timeWeight, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, impl, 1572912, 0, 131000)
                    // The distance text sits inside the row after the time. When distance is null,
                    // an empty group with a different key takes its place.
                    val distance = store.distance
                    if (distance == null) {
                        impl.startReplaceGroup(-55614469)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(-55614468)
                        val args = arrayOfNulls<Any>(1)
                        val miles = distance.toDouble()
                        val distanceModifier = Layouts.padding(base, spacing, 0.0f, 0.0f, 0.0f, 14)
                        // The distance is passed as a Double, the single format argument of the
                        // miles string resource.
                        args[0] = miles
                        val distanceText = com.bumptech.glide.e_2.O(R.string.checkout_select_store_available_distance_miles, args, impl)
                        val fontSize = SupportHelpers.sp(13)
                        val fontFamily = FontFamilies.familyOf(TextUtils.font(R.font.inter))
                        val color = Colors.color(4280625975L)
                        Texts.text(distanceText, distanceModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyle(color, fontSize, null, fontFamily, 0L, 0, 0, 0L, 16777180), impl, 48, 0, 131068)
                        impl.end(false)
                    }
                    // end(true) closes the row node and end(false) closes the pickup-time replace
                    // group. Their order mirrors the starts, node inside group.
                    impl.end(true)
                    impl.end(false)
                }
                // Opening hours go below the row, outside it, with opensAt and closesAt each
                // formatted by DateFormatting.formatTime as the two string arguments.
                val openingHours = store.openingHours
                if (openingHours == null) {
                    impl.startReplaceGroup(310646046)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(310646047)
                    val hoursModifier = Layouts.padding(base, 0.0f, 2f, 0.0f, 0.0f, 13)
                    val hoursText = com.bumptech.glide.e_2.O(R.string.checkout_select_store_available_opening_hours,
                        arrayOf<Any?>(DateFormatting.formatTime(openingHours.opensAt), DateFormatting.formatTime(openingHours.closesAt)), impl)
                    val fontSize = SupportHelpers.sp(13)
                    val fontFamily = FontFamilies.familyOf(TextUtils.font(R.font.inter))
                    val color = Colors.color(4282467921L)
                    Texts.text(hoursText, hoursModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle(color, fontSize, null, fontFamily, 0L, 0, 0, 0L, 16777180), impl, 48, 0, 131068)
                    impl.end(false)
                }
            } else {
                impl.skipToGroupEnd()
            }
            // The restart scope captures the same store and the original changed value, so a
            // recomposition replays this call. Its StoreDetailsScope differs from
            // UnavailableStoreDetails' only in the trailing 0 versus 1.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = StoreDetailsScope(store, changed, 0)
            }
        }

        // Composes a selectable store card: a clickable, rounded, bordered row holding an icon and
        // a column. The column has the name, the address, an optional badge, availability details
        // and an optional change-store label. Border width and color animate together over 300 ms
        // on a transition of the selected flag. The bits of defaults mark parameters to replace: 1
        // for modifier, 4 selected, 8 showChangeStore and 0x10 onClick; store has no default bit.
        @JvmStatic
        fun StoreCard(
            modifier: Modifier?,
            store: AvailableStoreDomainModel,
            selected: Boolean,
            showChangeStore: Boolean,
            onClick: Action?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val brand = store.brand
            val available = store.isAvailable
            val impl = composer as ComposerImpl
            impl.startRestartGroup(606900078)
            val modifierDefault = defaults and 1
            var dirty: Int
            var cardModifier: Modifier?
            if (modifierDefault != 0) {
                // A defaulted parameter fills its slot with both low bits (6 for the modifier), so
                // it is never compared; the real default is substituted inside the body.
                dirty = changed or 6
                cardModifier = modifier
            } else if ((changed and 6) == 0) {
                cardModifier = modifier
                dirty = (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                cardModifier = modifier
                dirty = changed
            }
            // store occupies bits 4-6, with 32 meaning changed and 16 unchanged. Each later slot
            // sits three bits higher: selected at 0x180, showChangeStore at 0xc00 and onClick at
            // 0x6000.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(store)) 32 else 16)
            }
            val selectedDefault = defaults and 4
            if (selectedDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedBoolean(selected)) 256 else 128)
            }
            val showChangeStoreDefault = defaults and 8
            if (showChangeStoreDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changedBoolean(showChangeStore)) 2048 else 1024)
            }
            val onClickDefault = defaults and 0x10
            var clickAction: Action?
            if (onClickDefault != 0) {
                dirty = dirty or 0x6000
                clickAction = onClick
            } else if ((changed and 0x6000) == 0) {
                clickAction = onClick
                dirty = dirty or (if (impl.changedInstance(onClick)) 16384 else 8192)
            } else {
                clickAction = onClick
            }
            var isSelected = selected
            var showChange = showChangeStore
            // 0x2493 keeps bit 0 and the low bit of every slot. The body is skipped only when the
            // result equals 9362 (0x2492): all five slots unchanged and bit 0 clear. A changed
            // onClick writes 16384 instead of 8192, which leaves bit 13 clear, so the masked value
            // differs and the card recomposes.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val base = ModifierCompanion.INSTANCE
                // Defaults are substituted only when the body executes. On the skip path, the
                // restart scope receives the values as they were passed.
                if (modifierDefault != 0) {
                    cardModifier = base
                }
                if (selectedDefault != 0) {
                    isSelected = false
                }
                if (showChangeStoreDefault != 0) {
                    showChange = false
                }
                if (onClickDefault != 0) {
                    clickAction = null
                }
                // Shifting dirty right by 6 moves the selected slot (bits 7-9) into bits 1-3, the
                // first slot of updateTransition; a changed selected flag (256) arrives as 4.
                val transition = Transitions.updateTransition(isSelected, "selectedTransition", impl, ((dirty shr 6) and 0xe) or 0x30, 0)
                val transitionState = transition.transitionState
                val dpConverter = AnimationSpecs.DP_CONVERTER
                val seeking = transition.isSeeking()
                val empty = ComposerSentinels.EMPTY
                var initialState: Any?
                if (!seeking) {
                    // While not seeking, the transition's current state is read once without
                    // observation and remembered per transition, so later recompositions reuse it.
                    impl.startReplaceGroup(1666573488)
                    val transitionChanged = impl.changed(transition)
                    initialState = impl.rememberedValue()
                    if (transitionChanged || initialState === empty) {
                        // Reads the current state without registering snapshot observers
                        val snapshot = Snapshots.current()
                        val readObserver = if (snapshot != null) snapshot.readObserver() else null
                        val previous = Snapshots.makeCurrentNonObservable(snapshot)
                        try {
                            initialState = transitionState.currentState()
                        } finally {
                            Snapshots.restoreNonObservable(snapshot, previous, readObserver)
                        }
                        impl.updateRememberedValue(initialState)
                    }
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1666827533)
                    impl.end(false)
                    initialState = transitionState.currentState()
                }
                // The initial and target border widths are both derived the same way: 2 dp when
                // selected and 1 dp otherwise.
                val initiallySelected = initialState as Boolean
                impl.startReplaceGroup(1056849872)
                val initialBorderWidth = if (initiallySelected) 2f else 1f
                impl.end(false)
                val initialDp = Dp(initialBorderWidth)
                val targetChanged = impl.changed(transition)
                var targetSelectedState = impl.rememberedValue()
                if (targetChanged || targetSelectedState === empty) {
                    // The target selection is a derived state remembered per transition and
                    // rebuilt only when the transition instance changes.
                    targetSelectedState = RuntimeHelpers.derivedStateOf(TransitionStateLambda(transition, 2))
                    impl.updateRememberedValue(targetSelectedState)
                }
                val targetSelected = (targetSelectedState as State<*>).value as Boolean
                impl.startReplaceGroup(1056849872)
                val targetBorderWidth = if (targetSelected) 2f else 1f
                impl.end(false)
                val targetDp = Dp(targetBorderWidth)
                val widthSegmentChanged = impl.changed(transition)
                var widthSegmentState = impl.rememberedValue()
                if (widthSegmentChanged || widthSegmentState === empty) {
                    widthSegmentState = RuntimeHelpers.derivedStateOf(TransitionStateLambda(transition, 3))
                    impl.updateRememberedValue(widthSegmentState)
                }
                (widthSegmentState as State<*>).value as Segment
                impl.startReplaceGroup(1116930371)
                val widthSpec = AnimationSpecs.tween(300, 0, null, 6)
                impl.end(false)
                // The width animates from initialDp to targetDp with a 300 ms tween through the Dp
                // converter, and its value state feeds the border below.
                val borderWidth = Transitions.createAnimation(transition, initialDp, targetDp, widthSpec, dpConverter, impl, 196608)
                val currentlySelected = transition.targetState.value as Boolean
                impl.startReplaceGroup(935684311)
                // This color comes from the transition's target value and is used only for its
                // color space. The remembered converter is rebuilt only when that color space
                // changes.
                val currentColor = if (currentlySelected) Colors.color(4281287768L) else Colors.color(4293521138L)
                impl.end(false)
                val colorSpace = ColorValue.colorSpaceOf(currentColor)
                val colorSpaceChanged = impl.changed(colorSpace)
                var converter = impl.rememberedValue()
                if (colorSpaceChanged || converter === empty) {
                    val toVector = ColorToVector.INSTANCE
                    val fromVector = VectorToColor(colorSpace, 3)
                    val created = Converter(toVector, fromVector)
                    impl.updateRememberedValue(created)
                    converter = created
                }
                val colorConverter = converter as Converter
                var initialColorState: Any?
                if (!transition.isSeeking()) {
                    // The color path repeats the width logic: it rereads the transition state
                    // without observation to pick the starting color, then derives the target
                    // color.
                    impl.startReplaceGroup(1666573488)
                    val colorTransitionChanged = impl.changed(transition)
                    initialColorState = impl.rememberedValue()
                    if (colorTransitionChanged || initialColorState === empty) {
                        // Reads the current state without registering snapshot observers
                        val snapshot = Snapshots.current()
                        val readObserver = if (snapshot != null) snapshot.readObserver() else null
                        val previous = Snapshots.makeCurrentNonObservable(snapshot)
                        try {
                            initialColorState = transitionState.currentState()
                        } finally {
                            Snapshots.restoreNonObservable(snapshot, previous, readObserver)
                        }
                        impl.updateRememberedValue(initialColorState)
                    }
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1666827533)
                    impl.end(false)
                    initialColorState = transitionState.currentState()
                }
                val initialColorSelected = initialColorState as Boolean
                impl.startReplaceGroup(935684311)
                val initialColor = if (initialColorSelected) Colors.color(4281287768L) else Colors.color(4293521138L)
                impl.end(false)
                val initialColorValue = ColorValue(initialColor)
                val colorTargetChanged = impl.changed(transition)
                var targetColorState = impl.rememberedValue()
                if (colorTargetChanged || targetColorState === empty) {
                    targetColorState = RuntimeHelpers.derivedStateOf(TransitionStateLambda(transition, 0))
                    impl.updateRememberedValue(targetColorState)
                }
                val targetColorSelected = (targetColorState as State<*>).value as Boolean
                impl.startReplaceGroup(935684311)
                val targetColor = if (targetColorSelected) Colors.color(4281287768L) else Colors.color(4293521138L)
                impl.end(false)
                val targetColorValue = ColorValue(targetColor)
                val colorSegmentChanged = impl.changed(transition)
                var colorSegmentState = impl.rememberedValue()
                if (colorSegmentChanged || colorSegmentState === empty) {
                    colorSegmentState = RuntimeHelpers.derivedStateOf(TransitionStateLambda(transition, 1))
                    impl.updateRememberedValue(colorSegmentState)
                }
                (colorSegmentState as State<*>).value as Segment
                impl.startReplaceGroup(809557571)
                val colorSpec = AnimationSpecs.tween(300, 0, null, 6)
                impl.end(false)
                val borderColor = Transitions.createAnimation(transition, initialColorValue, targetColorValue, colorSpec, colorConverter, impl, 196608)
                // Icons come from a 2x2 choice. A brand equal to one fixed string selects its own
                // available or unavailable pair, and every other brand uses the partner pair;
                // isAvailable chooses within each pair.
                val iconRes = if (brand == "duanereade" && available) R.drawable.ic_pickup_duanereade_available_24dp
                else if (brand == "duanereade" && !available) R.drawable.ic_pickup_duanereade_unavailable_24dp
                else if (available) R.drawable.ic_pickup_store_available_partner_24dp
                else R.drawable.ic_pickup_store_unavailable_partner_24dp
                val fullWidth = SizeModifiers.fillMaxWidth(cardModifier, 1.0f)
                val cardBackground = Colors.color(4294835709L)
                val corner = 12f
                // Background and border share the same 12-unit rounded shape. The border reads the
                // current animated width and color from the two animations' value states.
                val bordered = Foundation.border(Foundation.background(fullWidth, cardBackground, Shapes.rounded(corner)),
                    (borderWidth.valueState.value as Dp).value, (borderColor.valueState.value as ColorValue).value, Shapes.rounded(corner))
                // The remembered click lambda is rebuilt only when the onClick slot reports
                // changed (16384) or nothing is remembered yet. A defaulted onClick makes it wrap
                // null.
                val onClickChanged = (dirty and 0xe000) == 16384
                var clickLambda = impl.rememberedValue()
                if (onClickChanged || clickLambda === empty) {
                    clickLambda = ClickLambda(0, clickAction)
                    impl.updateRememberedValue(clickLambda)
                }
                // The clickable is applied before the symmetric 16 and 20 padding, so the padded
                // area of the bordered card responds to clicks too.
                val cardContentModifier = Layouts.paddingSymmetric(ModifierEffects.clickable(bordered, clickLambda as Action, impl, 0), 16f, 20f)
                val rowArrangement = Arrangements.spacedBy(corner)
                val topAlignment = Alignments.TOP
                val rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, topAlignment, impl, 6)
                val rowKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val rowLocals = impl.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(cardContentModifier, impl)
                val constructor = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.set(setMeasurePolicy, rowPolicy, impl)
                val setLocals = NodeSetters.SET_LOCALS
                RuntimeHelpers.set(setLocals, rowLocals, impl)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                RuntimeHelpers.setCompositeKeyHash(impl, rowKeyHash, setKeyHash)
                val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                RuntimeHelpers.applyDeferred(impl, applyKeyHash)
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeHelpers.set(setModifier, rowModifier, impl)
                // The icon is 48 units across, with a 1-unit circular border and 8 units of inner
                // padding.
                val iconPadding = 8f
                val iconModifier = Layouts.paddingAll(
                    SizeModifiers.size(Foundation.border(base, 1f, Colors.color(4293521138L), Shapes.CIRCLE), 48f), iconPadding)
                Foundation.image(com.bumptech.glide.c_2.D(iconRes, impl, 0), null, iconModifier, null, null, 0.0f, null, impl,
                    Painter.`$stable` or 0x30, 120)
                val topArrangement = Arrangements.TOP
                val startAlignment = Alignments.START
                val outerColumnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, impl, 0)
                val outerColumnKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val outerColumnLocals = impl.currentLocalMap()
                val outerColumnModifier = ModifierMaterializer.materialize(base, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, outerColumnPolicy, impl)
                RuntimeHelpers.set(setLocals, outerColumnLocals, impl)
                Outlines.setKeyHash(outerColumnKeyHash, impl, setKeyHash, impl, applyKeyHash)
                RuntimeHelpers.set(setModifier, outerColumnModifier, impl)
                val innerRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, topAlignment, impl, 0)
                val innerRowKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val innerRowLocals = impl.currentLocalMap()
                val innerRowModifier = ModifierMaterializer.materialize(base, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, innerRowPolicy, impl)
                RuntimeHelpers.set(setLocals, innerRowLocals, impl)
                Outlines.setKeyHash(innerRowKeyHash, impl, setKeyHash, impl, applyKeyHash)
                RuntimeHelpers.set(setModifier, innerRowModifier, impl)
                val innerColumnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, impl, 0)
                val innerColumnKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val innerColumnLocals = impl.currentLocalMap()
                val innerColumnModifier = ModifierMaterializer.materialize(base, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, innerColumnPolicy, impl)
                RuntimeHelpers.set(setLocals, innerColumnLocals, impl)
                Outlines.setKeyHash(innerColumnKeyHash, impl, setKeyHash, impl, applyKeyHash)
                RuntimeHelpers.set(setModifier, innerColumnModifier, impl)
                // Name and address sit in the innermost column. The two end(true) calls below
                // close that column and the inner row.
                val storeName = store.name
                val nameFontSize = SupportHelpers.sp(16)
                val nameFontFamily = FontFamilies.familyOf(TextUtils.font(R.font.inter))
                val nameWeight = FontWeight.MEDIUM
                val nameColor = Colors.color(4280625975L)
                val nameStyle = TextStyle(nameColor, nameFontSize, nameWeight, nameFontFamily, 0L, 0, 0, 0L, 16777176)
                Texts.text(storeName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, nameStyle, impl, 0, 0, 131070)
                // The address comes from one string resource formatted with city, state code and
                // zip code, in that order.
                val addressText = com.bumptech.glide.e_2.O(R.string.checkout_select_store_available_store_city_with_state_code_and_zip_code,
                    arrayOf<Any?>(store.city, store.stateCode, store.zipCode), impl)
                val addressFontSize = SupportHelpers.sp(16)
                val addressFontFamily = FontFamilies.familyOf(TextUtils.font(R.font.inter))
                val addressColor = Colors.color(4280625975L)
                val addressStyle = TextStyle(addressColor, addressFontSize, null, addressFontFamily, 0L, 0, 0, 0L, 16777180)
                Texts.text(addressText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, addressStyle, impl, 0, 0, 131070)
                impl.end(true)
                impl.end(true)
                // Both branches open a group, with different keys, so the group structure stays
                // balanced whether or not the badge shows.
                if (store.showsBadge()) {
                    impl.startReplaceGroup(487955261)
                    StoreBadges.storeBadge(Layouts.padding(base, 0.0f, iconPadding, 0.0f, 0.0f, 13), impl, 6)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(488044634)
                    impl.end(false)
                }
                if (available) {
                    impl.startReplaceGroup(847029006)
                    // (dirty shr 3) and 0xe moves the store slot (bits 4-6) into the child's bits
                    // 1-3. A changed store (32) arrives as 4, so the child keeps it and skips its
                    // own comparison.
                    AvailableStoreDetails(store, impl, (dirty shr 3) and 0xe)
                    impl.end(false)
                } else {
                    if (available) {
                        throw Outlines.invalidBranch(847027739, impl, false)
                    }
                    impl.startReplaceGroup(847030800)
                    UnavailableStoreDetails(store, impl, (dirty shr 3) and 0xe)
                    impl.end(false)
                }
                // The change-store label appears only when showChange is true, 12 units below the
                // details and colored with AccentColors.PRIMARY.
                if (showChange) {
                    impl.startReplaceGroup(488254380)
                    val changeModifier = Layouts.padding(base, 0.0f, corner, 0.0f, 0.0f, 13)
                    val changeLabel = com.bumptech.glide.e_2.P(impl, R.string.checkout_payment_recap_change_store_label)
                    val changeFontSize = SupportHelpers.sp(13)
                    val changeFontFamily = FontFamilies.familyOf(TextUtils.font(R.font.inter))
                    val changeColor = AccentColors.PRIMARY
                    val changeStyle = TextStyle(changeColor, changeFontSize, null, changeFontFamily, 0L, 0, 0, 0L, 16773084)
                    Texts.text(changeLabel, changeModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, changeStyle, impl, 48, 0, 131068)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(488614042)
                    impl.end(false)
                }
                // These two ends close the outer column and then the card row, matching the node
                // starts above in reverse order.
                impl.end(true)
                impl.end(true)
            } else {
                impl.skipToGroupEnd()
            }
            // The restart scope receives the values after default substitution, together with the
            // original changed and defaults, so a replay rebuilds the same card.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = StoreCardScope(cardModifier, store, isSelected, showChange, clickAction, changed, defaults)
            }
        }

        // Shows one dialog for each visible entry of the dialog navigator's back stack. The
        // visible list is a remembered StateList rebuilt whenever the back stack value changes,
        // then passed to PopulateVisibleList. A second remembered StateList of transitioning
        // entries is shared with each dialog's content and with the transitions effect.
        @JvmStatic
        fun DialogHost(dialogNavigator: DialogNavigator, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(294589392)
            // Masked with 3, the navigator check contributes 2 when unchanged and 0 when changed,
            // ORed with the caller's low bits. Only a value of 2 together with a skipping composer
            // takes skipToGroupEnd.
            if ((((if (impl.changedInstance(dialogNavigator)) 4 else 2) or changed) and 3) != 2 || !impl.skipping()) {
                val stateHolder = SaveableStates.rememberHolder(impl)
                val backStackState = RuntimeHelpers.collectAsState(dialogNavigator.state().backStack, impl)
                val backStack = backStackState.value as List<*>
                val inspectionMode = impl.consume(InspectionLocals.LOCAL_INSPECTION_MODE) as Boolean
                val backStackChanged = impl.changed(backStack)
                var visible = impl.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (backStackChanged || visible === empty) {
                    val visibleList = StateList()
                    visible = visibleList
                    val started = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as NavBackStackEntry
                        // An entry passes when inspection mode is on, or when its registry's d
                        // value compares at or above Lifecycle.State.STARTED.
                        if (inspectionMode || entry.lifecycleHolder.registry.d.compareTo(Lifecycle.State.STARTED) >= 0) {
                            started.add(item)
                        }
                    }
                    visibleList.addAll(started)
                    impl.updateRememberedValue(visible)
                }
                val visibleEntries = visible as StateList
                PopulateVisibleList(visibleEntries, backStackState.value as List<*>, impl, 0)
                val transitionsState = RuntimeHelpers.collectAsState(dialogNavigator.state().transitionsInProgress, impl)
                var inTransition = impl.rememberedValue()
                // The transitioning list is remembered once with no keys, so it survives back
                // stack changes for as long as this slot stays in the composition.
                if (inTransition === empty) {
                    inTransition = StateList()
                    impl.updateRememberedValue(inTransition)
                }
                val transitioning = inTransition as StateList
                impl.startReplaceGroup(-367418626)
                // Each visible entry gets a dialog. Its dismiss action is remembered per navigator
                // and entry. Its content lambda receives the entry, the navigator, the saveable
                // state holder, the transitioning list and the destination.
                val iterator = visibleEntries.listIterator()
                while (true) {
                    val stateIterator = iterator as StateListIterator
                    if (!stateIterator.hasNext()) {
                        break
                    }
                    val entry = stateIterator.next() as NavBackStackEntry
                    val destination = entry.destination as DialogDestination
                    val entryChanged = impl.changedInstance(dialogNavigator) or impl.changedInstance(entry)
                    var onDismiss = impl.rememberedValue()
                    if (entryChanged || onDismiss === empty) {
                        onDismiss = IndexedLambda(21, dialogNavigator, entry)
                        impl.updateRememberedValue(onDismiss)
                    }
                    Dialogs.dialog(onDismiss as Action, destination.properties,
                        ComposableLambdas.remember(1129586364, DialogContentLambda(entry, dialogNavigator, stateHolder, transitioning, destination), impl),
                        impl, 384)
                }
                impl.end(false)
                val transitions = transitionsState.value as Set<*>
                // The transitions effect block is rebuilt when the collected transitions state or
                // the navigator changes. The launched effect is keyed on the transitions set and
                // the transitioning list.
                val effectChanged = impl.changed(transitionsState) or impl.changedInstance(dialogNavigator)
                var effect = impl.rememberedValue()
                if (effectChanged || effect === empty) {
                    val block = DialogTransitionsEffect(transitionsState, dialogNavigator, transitioning, null, 6)
                    impl.updateRememberedValue(block)
                    effect = block
                }
                RuntimeHelpers.launchedEffect(transitions, transitioning, effect as EffectBlock, impl)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = IndexedScopeLambda(dialogNavigator, changed, 23)
            }
        }

        // Installs a screen-tracking disposable effect for navController, tied to the current
        // lifecycle owner. It reads the static a_2.h and throws IllegalStateException when that is
        // null, so that value must be set before this runs. A new ScreenTracker is made on every
        // call but passed through rememberUpdatedState, so the remembered effect sees the latest
        // one without being rebuilt.
        @JvmStatic
        fun TrackNavigation(navController: NavController, composer: Composer) {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(286654489)
            val sdk = io.ellarix.sdk.a_2.h
            if (sdk == null) {
                throw IllegalStateException("No Default Instance found. Please Setup EllarixSDK")
            }
            impl.startReplaceGroup(1125396753)
            val tracker = ScreenTracker()
            // enabledState wraps the constant true.
            val enabledState = RuntimeHelpers.rememberUpdatedState(true, impl)
            val trackerState = RuntimeHelpers.rememberUpdatedState(tracker, impl)
            val lifecycleOwner = impl.consume(LocalLifecycleOwner) as LifecycleOwner
            impl.startReplaceGroup(-1224400529)
            // The effect block is rebuilt when either updated-state holder, the controller, the
            // value read from a_2.h or the lifecycle owner changes. The disposable effect itself
            // is keyed only on the lifecycle owner and the controller.
            val keysChanged = impl.changed(enabledState) or impl.changed(trackerState) or impl.changedInstance(navController) or
                impl.changedInstance(sdk) or impl.changedInstance(lifecycleOwner)
            var effect = impl.rememberedValue()
            if (keysChanged || effect === ComposerSentinels.EMPTY) {
                effect = NavigationEffect(navController, sdk, lifecycleOwner, enabledState, trackerState)
                impl.updateRememberedValue(effect)
            }
            val function = effect as Function1<*, *>
            impl.end(false)
            RuntimeHelpers.disposableEffectWithKeys(lifecycleOwner, navController, function, impl)
            // Three replace groups were opened above. The end before the effect and these two
            // close them, innermost first.
            impl.end(false)
            impl.end(false)
        }

        // For each back-stack entry, registers a disposable effect keyed on that entry's lifecycle
        // registry. The effect block is built from the entry, the inspection flag and the shared
        // visible list, so the list can change after DialogHost first fills it.
        @JvmStatic
        fun PopulateVisibleList(visibleEntries: List<*>, backStack: Collection<*>, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1537894851)
            // 0x13 keeps bit 0 and the low bit of both slots. 18 means both lists are unchanged (2
            // and 16) with bit 0 clear, and only then, if the composer is skipping, is the body
            // skipped.
            if ((((if (impl.changedInstance(visibleEntries)) 4 else 2) or changed or (if (impl.changedInstance(backStack)) 32 else 16)) and 0x13) == 18 &&
                impl.skipping()
            ) {
                impl.skipToGroupEnd()
            } else {
                val inspectionMode = impl.consume(InspectionLocals.LOCAL_INSPECTION_MODE) as Boolean
                for (item in backStack) {
                    val entry = item as NavBackStackEntry
                    val lifecycle = entry.lifecycleHolder.registry
                    // Each effect block is remembered per inspection flag, visible list and entry,
                    // so the same block is reused while none of them change.
                    val keysChanged = impl.changedBoolean(inspectionMode) or impl.changedInstance(visibleEntries) or impl.changedInstance(entry)
                    var effect = impl.rememberedValue()
                    if (keysChanged || effect === ComposerSentinels.EMPTY) {
                        effect = com.stripe.android.link.ui.inline.h_2(entry, inspectionMode, visibleEntries, 4)
                        impl.updateRememberedValue(effect)
                    }
                    RuntimeHelpers.disposableEffect(lifecycle, effect as Function1<*, *>, impl)
                }
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = PopulateScopeLambda(visibleEntries, backStack, changed, 0)
            }
        }

        // Lays out a full-width box padded by the horizontal and vertical values of the current
        // Spacing. Its remembered content is a QuantityCardContent that receives every parameter.
        // Six parameters are compared on each call and recorded three bits apart; leadingContent
        // is passed on but never compared.
        @JvmStatic
        fun ProductQuantityCard(
            quantity: Int,
            productName: String,
            price: PriceLabel?,
            secondaryPrice: PriceLabel?,
            onIncreaseQuantityClicked: Action,
            onDecreaseQuantityClicked: Action,
            leadingContent: ComposableLambda?,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1357938863)
            val dirty = changed or (if (impl.changedInt(quantity)) 4 else 2) or (if (impl.changed(productName)) 32 else 16) or
                (if (impl.changed(price)) 256 else 128) or (if (impl.changed(secondaryPrice)) 2048 else 1024) or
                (if (impl.changedInstance(onIncreaseQuantityClicked)) 16384 else 8192) or
                (if (impl.changedInstance(onDecreaseQuantityClicked)) 131072 else 65536)
            // 0x92493 keeps bit 0 and the low bit of seven slots. Skipping needs 599186 (0x92492):
            // all six compared parameters unchanged, plus bit 19. Only the caller's changed value
            // can set bit 19, since leadingContent is never compared here.
            if (impl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val fullWidth = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)
                val spacingLocal = SpacingLocal.LOCAL
                Layouts.box(
                    Layouts.paddingSymmetric(fullWidth, (impl.consume(spacingLocal) as Spacing).horizontal, (impl.consume(spacingLocal) as Spacing).vertical),
                    null, false,
                    ComposableLambdas.remember(-747151045,
                        QuantityCardContent(leadingContent, productName, onDecreaseQuantityClicked, onIncreaseQuantityClicked, quantity, price, secondaryPrice), impl),
                    impl, 3072, 6)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = QuantityCardScope(quantity, productName, price, secondaryPrice, onIncreaseQuantityClicked, onDecreaseQuantityClicked,
                    leadingContent, changed)
            }
        }

        // Draws a loading skeleton with the same background, 12-unit corners and 16 by 20 padding
        // as StoreCard: a 40-unit shimmering circle beside a column of shimmering bars. The column
        // holds a title block of two full-width bars, then a details block. The details block has
        // a row of a half-width bar, a 4-unit dot and a fifth-width bar, followed by a bar at 40%
        // width.
        @JvmStatic
        fun StoreCardPlaceholder(composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(360266162)
            // With no compared parameters, the second argument is simply whether the caller passed
            // any change bits.
            if (impl.shouldExecute(changed and 1, changed != 0)) {
                val base = ModifierCompanion.INSTANCE
                val fullWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
                val cardBackground = Colors.color(4294835709L)
                val corner = 12f
                val background = Foundation.background(fullWidth, cardBackground, Shapes.rounded(corner))
                val contentPadding = 16f
                val cardModifier = Layouts.paddingSymmetric(background, contentPadding, 20f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(corner), Alignments.TOP, impl, 6)
                val rowKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val rowLocals = impl.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(cardModifier, impl)
                val constructor = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.set(setMeasurePolicy, rowPolicy, impl)
                val setLocals = NodeSetters.SET_LOCALS
                RuntimeHelpers.set(setLocals, rowLocals, impl)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                RuntimeHelpers.setCompositeKeyHash(impl, rowKeyHash, setKeyHash)
                val applyKeyHash = NodeSetters.APPLY_KEY_HASH
                RuntimeHelpers.applyDeferred(impl, applyKeyHash)
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeHelpers.set(setModifier, rowModifier, impl)
                val iconModifier = SizeModifiers.size(base, 40f)
                val circle = Shapes.CIRCLE
                Spacers.spacer(ModifierEffects.shimmer(iconModifier, circle), impl, 0)
                val columnModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                val columnArrangement = Arrangements.spacedBy(contentPadding)
                val startAlignment = Alignments.START
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(columnArrangement, startAlignment, impl, 6)
                val columnKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val columnLocals = impl.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(columnModifier, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, columnPolicy, impl)
                RuntimeHelpers.set(setLocals, columnLocals, impl)
                Outlines.setKeyHash(columnKeyHash, impl, setKeyHash, impl, applyKeyHash)
                RuntimeHelpers.set(setModifier, columnMaterialized, impl)
                val titleModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                val lineSpacing = 6f
                val titlePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(lineSpacing), startAlignment, impl, 6)
                val titleKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val titleLocals = impl.currentLocalMap()
                val titleMaterialized = ModifierMaterializer.materialize(titleModifier, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, titlePolicy, impl)
                RuntimeHelpers.set(setLocals, titleLocals, impl)
                Outlines.setKeyHash(titleKeyHash, impl, setKeyHash, impl, applyKeyHash)
                RuntimeHelpers.set(setModifier, titleMaterialized, impl)
                // The 12-unit corner value doubles as the height of every bar, and each bar uses
                // an 8-unit rounded shape.
                val firstLine = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), corner)
                val lineCorner = 8f
                Spacers.spacer(ModifierEffects.shimmer(firstLine, Shapes.rounded(lineCorner)), impl, 0)
                Spacers.spacer(ModifierEffects.shimmer(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), corner), Shapes.rounded(lineCorner)), impl, 0)
                impl.end(true)
                val detailsModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                val detailsPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(lineSpacing), startAlignment, impl, 6)
                val detailsKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val detailsLocals = impl.currentLocalMap()
                val detailsMaterialized = ModifierMaterializer.materialize(detailsModifier, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, detailsPolicy, impl)
                RuntimeHelpers.set(setLocals, detailsLocals, impl)
                Outlines.setKeyHash(detailsKeyHash, impl, setKeyHash, impl, applyKeyHash)
                RuntimeHelpers.set(setModifier, detailsMaterialized, impl)
                val infoRowModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
                val dotSize = 4f
                val infoRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(dotSize), Alignments.CENTER_VERTICALLY, impl, 54)
                val infoRowKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                val infoRowLocals = impl.currentLocalMap()
                val infoRowMaterialized = ModifierMaterializer.materialize(infoRowModifier, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, infoRowPolicy, impl)
                RuntimeHelpers.set(setLocals, infoRowLocals, impl)
                Outlines.setKeyHash(infoRowKeyHash, impl, setKeyHash, impl, applyKeyHash)
                RuntimeHelpers.set(setModifier, infoRowMaterialized, impl)
                Spacers.spacer(ModifierEffects.shimmer(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 0.5f), corner), Shapes.rounded(lineCorner)), impl, 0)
                Spacers.spacer(ModifierEffects.shimmer(SizeModifiers.size(base, dotSize), circle), impl, 0)
                Spacers.spacer(ModifierEffects.shimmer(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 0.2f), corner), Shapes.rounded(lineCorner)), impl, 0)
                impl.end(true)
                Spacers.spacer(ModifierEffects.shimmer(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 0.4f), corner), Shapes.rounded(lineCorner)), impl, 0)
                // These three ends close the details column, the main column and the card row, in
                // that order.
                impl.end(true)
                impl.end(true)
                impl.end(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = PlaceholderScope(changed, 0)
            }
        }

        // Shows an unavailable store's details: an optional distance line, then a full-width
        // message. The message lists the unavailable products, or uses the generic not-available
        // text when that collection is empty. Its change-bit handling and skip rule match
        // AvailableStoreDetails.
        @JvmStatic
        fun UnavailableStoreDetails(store: AvailableStoreDomainModel, composer: Composer, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(846693111)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (impl.changedInstance(store)) 4 else 2)
            } else {
                dirty = changed
            }
            if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val unavailableProducts: Collection<*> = store.unavailableProducts
                val message: String
                if (!unavailableProducts.isEmpty()) {
                    impl.startReplaceGroup(1923267267)
                    val args = arrayOfNulls<Any>(1)
                    // Drops the surrounding brackets of the collection's text form
                    args[0] = unavailableProducts.toString().substring(1, unavailableProducts.toString().length - 1)
                    // Example: a product collection whose text form is [Milk, Eggs] yields Milk,
                    // Eggs as the single format argument.
                    message = com.bumptech.glide.e_2.O(R.string.checkout_select_store_available_unavailable_products, args, impl)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(1923274109)
                    message = com.bumptech.glide.e_2.P(impl, R.string.checkout_select_store_available_not_available)
                    impl.end(false)
                }
                val distance = store.distance
                val base = ModifierCompanion.INSTANCE
                if (distance == null) {
                    impl.startReplaceGroup(-507944479)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-507944478)
                    val args = arrayOfNulls<Any>(1)
                    val miles = distance.toDouble()
                    // This distance line has 8 units of top padding, sits above the message and
                    // uses the unavailable variant of the miles string.
                    val distanceModifier = Layouts.padding(base, 0.0f, 8f, 0.0f, 0.0f, 13)
                    args[0] = miles
                    val distanceText = com.bumptech.glide.e_2.O(R.string.checkout_select_store_unavailable_distance_miles, args, impl)
                    val fontSize = SupportHelpers.sp(13)
                    val fontFamily = FontFamilies.familyOf(TextUtils.font(R.font.inter))
                    val color = Colors.color(4280625975L)
                    val style = TextStyle(color, fontSize, null, fontFamily, 0L, 0, 0, 0L, 16777180)
                    Texts.text(distanceText, distanceModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, impl, 48, 0, 131068)
                    impl.end(false)
                }
                // The message spans the full width with 2 units of top padding, whichever text was
                // chosen above.
                val messageModifier = Layouts.padding(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 2f, 0.0f, 0.0f, 13)
                val fontSize = SupportHelpers.sp(13)
                val fontFamily = FontFamilies.familyOf(TextUtils.font(R.font.inter))
                val color = Colors.color(4282467921L)
                Texts.text(message, messageModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle(color, fontSize, null, fontFamily, 0L, 0, 0, 0L, 16777180), impl, 48, 0, 131068)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = StoreDetailsScope(store, changed, 1)
            }
        }

        // Matcher.find(from) resets the matcher and searches from that index, throwing
        // IndexOutOfBoundsException when from lies outside the input. A miss returns null, and a
        // hit wraps the matcher together with the input.
        @JvmStatic
        fun findNext(matcher: Matcher, from: Int, input: CharSequence): MatcherMatchResult? {
            if (!matcher.find(from)) {
                return null
            }
            return MatcherMatchResult(matcher, input)
        }

        // Returns the argument unchanged unless boxing is requested and it is a PrimitiveJvmType
        // with a primitive type. In that case it returns the object type for the internal name of
        // that primitive's wrapper class. When boxing is requested, an argument that is not a
        // JvmType fails the cast.
        @JvmStatic
        fun boxTypeIfNeeded(possiblyPrimitiveType: Any, isBoxingNeeded: Boolean): Any {
            var type = possiblyPrimitiveType
            if (isBoxingNeeded) {
                type = type as JvmType
                if (type is PrimitiveJvmType) {
                    val primitive = type.primitiveType
                    if (primitive != null) {
                        val wrapperName = primitive.wrapperFqName
                        if (wrapperName == null) {
                            // A missing wrapper name is reported through reportNull(15), after
                            // which the call ends with NullPointerException.
                            PrimitiveTypes.reportNull(15)
                            throw NullPointerException()
                        }
                        val internalName = ClassIds.fromFqName(wrapperName).internalName()
                        return JvmTypeFactory.objectType(internalName)
                    }
                }
            }
            return type
        }

        /** Returns the target width and height packed into the high and low halves of a long. */
        @JvmStatic
        fun computeTargetSize(srcWidth: Int, srcHeight: Int, targetSize: Size, scale: Scale, maxSize: Size): Long {
            // Size.ORIGINAL keeps the source dimensions. Any other target converts each side
            // through toPx, which may yield Int.MIN_VALUE or Int.MAX_VALUE for non-pixel sizes.
            var width = srcWidth
            var height = srcHeight
            if (targetSize != Size.ORIGINAL) {
                width = toPx(targetSize.width, scale)
                height = toPx(targetSize.height, scale)
            }
            val maxWidth = maxSize.width
            val maxHeight = maxSize.height
            // Only pixel maxima clamp, and the MIN and MAX sentinels are left as they are. For
            // example, width 4000 with a 2048-pixel maximum becomes 2048.
            if (maxWidth is PixelDimension && width != Int.MIN_VALUE && width != Int.MAX_VALUE) {
                val px = maxWidth.px
                if (width > px) {
                    width = px
                }
            }
            if (maxHeight is PixelDimension && height != Int.MIN_VALUE && height != Int.MAX_VALUE) {
                val px = maxHeight.px
                if (height > px) {
                    height = px
                }
            }
            // Width goes in the high 32 bits and height in the low 32; masking the height stops a
            // negative value from sign-extending over the width. For example, width 300 and height
            // 200 pack to (300 shl 32) or 200.
            return (height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
        }

        // Ordinal 0 takes the larger of the two ratios, so the result covers both destination
        // sides; ordinal 1 takes the smaller, so it fits inside them. For example, 100x50 to
        // 200x200 gives ratios 2.0 and 4.0, so 4.0 or 2.0. A zero source side divides to infinity
        // or NaN, and any other ordinal throws.
        @JvmStatic
        fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            return when (scale.ordinal) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        // Grows by half plus one. If that is still below minCapacity, it jumps to the power of two
        // at or above minCapacity. For example, 10 grows to 16, while 10 with minCapacity 40 gives
        // highestOneBit(39) shl 1 = 64. A negative minCapacity raises AssertionError.
        @JvmStatic
        fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // Growth can wrap negative; for instance, 2^30 shifted left becomes Int.MIN_VALUE.
            // Such a result is returned as Int.MAX_VALUE instead.
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }

        // Scans in array order and wraps the first annotation whose class's class id, as a fully
        // qualified name, equals fqName. Returns null when nothing matches, including for an empty
        // array.
        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: FqName): JavaAnnotation? {
            val length = annotations.size
            var index = 0
            var annotation: Annotation?
            while (true) {
                if (index >= length) {
                    annotation = null
                    break
                }
                annotation = annotations[index]
                if (ReflectClasses.classId(SupportHelpers.javaClass(SupportHelpers.annotationClass(annotation))).asFqName() == fqName) {
                    break
                }
                index++
            }
            if (annotation != null) {
                return JavaAnnotation(annotation)
            }
            return null
        }

        // The view itself is not tested: only its direct children are searched, each through
        // findViewById over that child and its descendants, and the first match in child order
        // wins. A non-ViewGroup yields null.
        @JvmStatic
        fun findViewInChildren(view: View, id: Int): View? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        // Builds the text as an optional catalog_product_details_from string and a space, then a
        // dollar sign and the price, then an optional space and the feed_price_per_card string.
        // For example, price 4.99 with both flags puts the two resource strings around $4.99. Each
        // optional piece opens a replace group, with a distinct key, in both branches.
        @JvmStatic
        fun priceLabel(price: String, showFromPrefix: Boolean, showPerCard: Boolean, composer: Composer): AnnotatedString {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1788888281)
            val builder = StringBuilder(16)
            ArrayList<Any?>()
            val ranges = ArrayList<Any?>()
            ArrayList<Any?>()
            if (showFromPrefix) {
                impl.startReplaceGroup(-1237481399)
                builder.append(com.bumptech.glide.e_2.P(impl, R.string.catalog_product_details_from))
                builder.append(" ")
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1237392026)
                impl.end(false)
            }
            builder.append("\$")
            builder.append(price)
            if (showPerCard) {
                impl.startReplaceGroup(-1237317006)
                builder.append(" ")
                builder.append(com.bumptech.glide.e_2.P(impl, R.string.feed_price_per_card))
                impl.end(false)
            } else {
                impl.startReplaceGroup(-1237236282)
                impl.end(false)
            }
            val text = builder.toString()
            val spans = ArrayList<Any?>(ranges.size)
            val size = ranges.size
            for (index in 0 until size) {
                spans.add((ranges[index] as MutableRange).toRange(builder.length))
            }
            val result = AnnotatedString(text, spans)
            impl.end(false)
            return result
        }

        // Wraps every annotation in order into a list presized to the array length; an empty array
        // gives an empty list.
        @JvmStatic
        fun toJavaAnnotations(annotations: Array<Annotation>): ArrayList<JavaAnnotation> {
            val list = ArrayList<JavaAnnotation>(annotations.size)
            for (annotation in annotations) {
                list.add(JavaAnnotation(annotation))
            }
            return list
        }

        // Unless this is the start of a selection, the previous range is unpacked, start from the
        // high 32 bits and end from the low 32. For example, (3 shl 32) or 8 gives start 3 and end
        // 8. Each end becomes an anchor carrying the text direction at its offset. The handle
        // details come from r_2, given the raw offsets and the layout.
        @JvmStatic
        fun textFieldSelectionLayout(
            layoutResult: TextLayoutResult,
            rawStartHandleOffset: Int,
            rawEndHandleOffset: Int,
            rawPreviousHandleOffset: Int,
            previousSelectionRange: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean
        ): SelectionLayout {
            val selection: Selection?
            if (isStartOfSelection) {
                selection = null
            } else {
                val start = (previousSelectionRange shr 32).toInt()
                val startDirection = TextUtils.directionAt(layoutResult, start)
                val startAnchor = AnchorInfo(startDirection, start, 1L)
                val end = (0xffffffffL and previousSelectionRange).toInt()
                val endDirection = TextUtils.directionAt(layoutResult, end)
                val endAnchor = AnchorInfo(endDirection, end, 1L)
                val reversed = TextRanges.isReversed(previousSelectionRange)
                selection = Selection(startAnchor, endAnchor, reversed)
            }
            val handleInfo = androidx.recyclerview.widget.r_2(rawStartHandleOffset, rawEndHandleOffset, rawPreviousHandleOffset, layoutResult)
            return SelectionLayout(isStartHandle, selection, handleInfo)
        }

        // Does nothing once the stored preference proxy_notification_initialized is true.
        // Otherwise it reads the manifest meta-data flag
        // firebase_messaging_notification_delegation_enabled, treating a missing package manager,
        // application info, meta-data or key, or an unknown package, as true. On API 29 and above
        // it runs a p_2 built from the context, that flag and a new TaskSource. Below 29 it only
        // produces a completed null result, which is not kept.
        @JvmStatic
        fun initializeProxyNotifications(context: Context) {
            if (!CommonHelpers.preferences(context).getBoolean("proxy_notification_initialized", false)) {
                var delegationEnabled: Boolean
                try {
                    val applicationContext = context.applicationContext
                    val packageManager = applicationContext.packageManager
                    if (packageManager != null) {
                        // Flag 128 is PackageManager.GET_META_DATA; without it,
                        // applicationInfo.metaData would be null.
                        val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                        if (applicationInfo != null) {
                            val metaData: BaseBundle? = applicationInfo.metaData
                            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                delegationEnabled = true
                            }
                        } else {
                            delegationEnabled = true
                        }
                    } else {
                        delegationEnabled = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    delegationEnabled = true
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    val taskSource = TaskSource()
                    com.adjust.sdk.p_2(context, delegationEnabled, taskSource, 2).run()
                } else {
                    TaskResults.forResult(null)
                }
            }
        }

        // Caches the answer per application context in the companion fields. A fresh lookup first
        // calls PackageManager's isInstantApp through reflection, with the Method cached in
        // PreferencesSource.isInstantAppMethod. When that method is missing, the call fails or it
        // returns null, the answer is whether the class loader can load the instant apps runtime
        // class.
        @JvmStatic
        fun isInstantApp(context: Context?): Boolean {
            if (context == null) {
                throw IllegalArgumentException("Context must be non-null")
            }
            val applicationContext = context.applicationContext
            if (applicationContext == null) {
                throw IllegalStateException("Application context is null!")
            }
            if (instantAppResult != null && applicationContext == instantAppContext) {
                return instantAppResult!!
            }
            var result: Boolean? = null
            instantAppResult = null
            // This comparison must happen before instantAppContext is reassigned below; afterwards
            // it could no longer detect a change of context.
            if (packageChecker == null || applicationContext != instantAppContext) {
                packageChecker = PreferencesSource(applicationContext.packageManager, 20)
            }
            val checker = packageChecker
            run lookup@{
                if (PreferencesSource.isInstantAppMethod == null) {
                    try {
                        PreferencesSource.isInstantAppMethod = PackageManager::class.java.getDeclaredMethod("isInstantApp")
                    } catch (e: NoSuchMethodException) {
                        // A missing method leaves result null and skips the invocation, so the
                        // class-loader fallback decides.
                        return@lookup
                    }
                }
                try {
                    // A null return, or either caught exception, leaves result null and falls
                    // through to the class-loader check.
                    result = PreferencesSource.isInstantAppMethod!!.invoke(checker!!.target as PackageManager) as Boolean?
                } catch (e: InvocationTargetException) {
                    // falls back to the runtime class lookup below
                } catch (e: IllegalAccessException) {
                    // falls back to the runtime class lookup below
                }
            }
            instantAppContext = applicationContext
            if (result != null) {
                instantAppResult = result
            } else {
                try {
                    applicationContext.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppResult = true
                } catch (e: ClassNotFoundException) {
                    instantAppResult = false
                }
            }
            return instantAppResult!!
        }

        /** Applies fake bold and italic styling when the loaded font cannot provide the requested ones. */
        @JvmStatic
        fun synthesizeTypeface(synthesis: Int, typeface: Any?, font: Font, requestedWeight: FontWeight, requestedStyle: Int): Any? {
            // Values that are not a Typeface, including null, are returned unchanged.
            if (typeface !is Typeface) {
                return typeface
            }
            var italicStyle = 0
            val synthesizeWeight: Boolean
            // Bit 1 of synthesis allows weight synthesis. It happens only when the request is W600
            // or heavier and the font is lighter than W600: W700 on a W400 font synthesizes, W500
            // on W400 does not.
            if ((synthesis and 1) != 0 && font.weight != requestedWeight) {
                val boldThreshold = FontWeight.W600
                synthesizeWeight = requestedWeight.compareTo(boldThreshold) >= 0 && font.weight.weight.compareTo(boldThreshold.weight) < 0
            } else {
                synthesizeWeight = false
            }
            val synthesizeStyle: Boolean
            // Bit 2 of synthesis allows style synthesis for any non-zero requested style.
            if ((synthesis and 2) != 0) {
                synthesizeStyle = requestedStyle != 0
            } else {
                synthesizeStyle = false
            }
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            // Before API 28, only the Typeface style constants are available: 3 is BOLD_ITALIC, 1
            // BOLD, 2 ITALIC and 0 NORMAL. Italic needs requestedStyle 1, so any other non-zero
            // style without weight synthesis yields style 0.
            if (Build.VERSION.SDK_INT < 28) {
                val italic = synthesizeStyle && requestedStyle == 1
                if (italic && synthesizeWeight) {
                    italicStyle = 3
                } else if (synthesizeWeight) {
                    italicStyle = 1
                } else if (italic) {
                    italicStyle = 2
                }
                return Typeface.create(typeface, italicStyle)
            }
            // From API 28 the exact weight is passed: the requested weight when synthesizing,
            // otherwise the font's own. For example, W700 with italic style 1 on a W400 font gives
            // create(typeface, 700, true).
            val weight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
            if (synthesizeStyle) {
                if (requestedStyle == 1) {
                    italicStyle = 1
                }
            }
            return Typeface.create(typeface, weight, italicStyle != 0)
        }

        // Pixel dimensions return their px. Any other dimension maps to a sentinel by scale
        // ordinal: Int.MIN_VALUE for 0 and Int.MAX_VALUE for 1, which computeTargetSize leaves
        // unclamped. Other ordinals throw.
        @JvmStatic
        fun toPx(dimension: Dimension, scale: Scale): Int {
            if (dimension is PixelDimension) {
                return dimension.px
            }
            return when (scale.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Reads the width for a horizontal layout and the height otherwise, from the item at index
        // in info.items; index must lie within that list.
        @JvmStatic
        fun itemSize(horizontal: Boolean, info: LazyLayoutInfo, index: Int): Int {
            if (horizontal) {
                return ((info.items as List<*>)[index] as LazyItem).width
            }
            return ((info.items as List<*>)[index] as LazyItem).height
        }
    }
}
