/*
 * Bundles many unrelated roles into one class whose two untyped slots, animationInvalidator and
 * animationPropertySetter, are filled by whichever constructor runs and are later cast back by the
 * methods of that role. The roles include reading annotations and constants from protobuf
 * extensions, resolving dependency-injection instances across linked scopes, parsing ConstraintSet
 * XML, forwarding action-mode callbacks, continuing crash-report and settings tasks, handing out
 * sequential ids and keeping class registries by bucket. A method works only on an instance built
 * by the constructor that stores the types it casts to. Any other pairing fails with
 * ClassCastException at the first cast.
 */
package app.util

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.w_2
import animstate.AnimationProgress
import animstate.AnimationVector
import animstate.Animations
import annotationload.AnnotationConstantSource
import annotationload.AnnotationSource
import annotationload.ClassContainer
import annotationload.DeclarationContainer
import annotationmodel.AnnotationData
import annotationread.AnnotationReader
import blocks.SuspendBlock
import bytes.ByteSequence
import bytes.ByteSequenceOptions
import bytes.TextBuffer
import callbacks.DispatchCallback
import classnames.ClassFinder
import classnames.ClassNameEscaper
import clockwork.IntervalPolicy
import codec.CodecOptions
import codec.CodecSpec
import com.google.android.gms.tasks.Task
import com.quarera.core.model.product.LabelDomainModel
import com.quarera.core.model.product.PriceDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.core.model.product.TiersDomainModel
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import common.ContextHolder
import common.ProtoExtensions
import config.SettingsData
import config.SettingsRequest
import constraints.ConstraintEntry
import constraints.ConstraintSpec
import constraints.CustomAttributes
import constvalues.ExpectedType
import constvalues.ValueList
import contextprov.ContextSource
import coroutine.Coroutines
import coroutine.TaskJob
import coroutine.TaskScope
import crash.CrashController
import crash.CrashUtils
import delegate.ActionModeCallbackHost
import delegate.ActivityDelegate
import delegate.FadeOutListener
import delegate.SettingsCacheFile
import entries.EntryInfo
import entries.EntryLoader
import entries.EntryRecord
import entries.EntrySource
import factory.FactoryComponent
import factory.FactoryHolder
import factory.ValueFactory
import fetch.SettingsFetcher
import calls.SettingsCall
import holders.ReportStore
import holders.SharedHolder
import imagedecode.HeaderListener
import imageopts.DecodeOptions
import imageres.AnimatedDrawableResource
import jsonmap.JsonMapper
import jsonmap.JsonTypes
import jsonutil.JsonUtil
import kinds.KindOrdinals
import logging.DiLogger
import messaging.MessengerCompat
import modules.ModuleRef
import activities.ActivityTracker
import names.NameTable
import org.json.JSONObject
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParserException
import options.ComponentOptions
import overscroll.OverscrollDefaults
import params.ParameterHolder
import parsing.SettingsParser
import productlookup.ProductLookup
import products.ProductsRepository
import products.ProductsService
import productui.ProductFragment
import protobase.ProtoMessage
import protocol.ExtensionProtocol
import protos.AnnotationProto
import protos.ConstructorProto
import protos.EnumEntryProto
import protos.FunctionProto
import protos.PropertyProto
import protos.TypeParameterProto
import protos.TypeProto
import protos.ValueParameterProto
import protos.ValueProto
import provider.InstanceProvider
import qualifiers.Qualifier
import qualifiers.TypeQualifier
import app.raldavo.ui.RaldaVoBottomSheet
import raldavo.RaldaVoOrigin
import registry.ClassPair
import registry.MapperSettings
import settings.SettingsController
import signatures.FunctionSignatureBuilder
import signatures.MethodInfo
import signatures.SignatureTable
import signatures.TypeInfo
import snapshots.Snapshots
import support.JsonEscapes
import support.Synthetics
import taskapi.PendingTask
import taskapi.ResultSource
import taskapi.TaskContinuation
import taskresults.TaskResults
import typeref.TypeRef
import units.ScreenDensity
import vectors.ReferenceVector
import viewcompat.ViewInsets
import viewcompat.ViewSupport
import workitems.WorkItem
import workitems.WorkSpec
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Multi-purpose holder: [phase] selects which role the two slots
 * [animationInvalidator] and [animationPropertySetter] play.
 */
class CropState(
    @JvmField val phase: Int,
    @JvmField var animationInvalidator: Any?,
    @JvmField var animationPropertySetter: Any?
) : TaskContinuation,
    InstanceProvider,
    ActionMode.Callback,
    AnnotationSource,
    AnnotationConstantSource,
    ValueFactory {

    /**
     * Stores only phase and leaves both slots null.
     */
    constructor(phase: Int, flag: Boolean) : this(phase, null, null)

    /**
     * Phase 17 pairing read by create(). The context holder goes in the first slot and the factory
     * holder in the second.
     */
    constructor(
        animationInvalidator: ContextHolder,
        animationPropertySetter: FactoryHolder,
        options: ComponentOptions
    ) : this(17, animationInvalidator, animationPropertySetter)

    /**
     * Mind the argument order: first goes to animationInvalidator and second to
     * animationPropertySetter, although second is listed first.
     */
    constructor(second: Any?, flag: Boolean, first: Any?, phase: Int) : this(phase, first, second)

    /**
     * Phase 26 wrapper around a messenger binder. After construction exactly one slot is non-null,
     * depending on the interface the binder reports. Reading the descriptor can itself throw
     * RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(26, null, null) {
        val interfaceDescriptor = binder.interfaceDescriptor
        // A platform messenger descriptor stores a Messenger in the first slot. The compat
        // descriptor stores a MessengerCompat in the second slot instead.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            animationInvalidator = Messenger(binder)
            animationPropertySetter = null
        } else {
            // Any descriptor other than the two accepted ones is logged and rejected with
            // RemoteException. An instance with both slots null is therefore never returned from
            // this constructor.
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            animationPropertySetter = MessengerCompat(binder)
            animationInvalidator = null
        }
    }

    /**
     * Phase 11 pairing read by showRaldaVo: the fragment that shows the sheet and the service
     * whose repository supplies the products.
     */
    constructor(
        fragment: ProductFragment,
        productsService: ProductsService
    ) : this(11, fragment, productsService)

    /**
     * Phase 14 pairing for the annotation loaders. The protocol supplies the extension keys, and a
     * new AnnotationReader built from module and classFinder converts protos into annotation data
     * and constant values.
     */
    constructor(
        module: ModuleRef,
        classFinder: ClassFinder,
        protocol: ExtensionProtocol
    ) : this(14, protocol, AnnotationReader(module, classFinder))

    /**
     * Phase 21 records owner together with the thread that runs this constructor.
     */
    constructor(owner: Any?) : this(21, owner, Thread.currentThread())

    /**
     * Phase 13 pairs a new empty HashMap with the tracker.
     */
    constructor(tracker: ActivityTracker) : this(13, HashMap<Any?, Any?>(), tracker)

    /**
     * The slot contents are chosen from kind alone, and kind also becomes the phase. For example,
     * CropState(25) yields the empty ConcurrentHashMap and zero counter that idFor needs, and
     * CropState(19) yields the bucket list and map used by entriesFor and resourceClassesFor.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            4 -> {
                // Kind 4 pairs a reference vector with 16 empty slots with a new reference queue.
                animationInvalidator = ReferenceVector(0, arrayOfNulls<Reference<*>>(16))
                animationPropertySetter = ReferenceQueue<Any?>()
            }
            5 -> {
                // Kind 5 holds two separate empty Rects.
                animationInvalidator = Rect()
                animationPropertySetter = Rect()
            }
            // Kind 12 leaves the first slot null, and animateBy reads that slot as an optional
            // job, so there is nothing to cancel on the first call. Only the animation state is
            // created, starting at 0.
            12 -> {
                val converter = Animations.floatConverter
                val initial = 0.0f
                animationPropertySetter = AnimationProgress(
                    converter,
                    initial,
                    converter.convertToVector.invoke(initial) as AnimationVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            15 -> {
                // Kind 15 holds two LinkedHashMaps, which keep insertion order.
                animationInvalidator = LinkedHashMap<Any?, Any?>()
                animationPropertySetter = LinkedHashMap<Any?, Any?>()
            }
            19 -> {
                // Kind 19 holds the ordered bucket names and the bucket-to-list map.
                animationInvalidator = ArrayList<String>()
                animationPropertySetter = HashMap<Any?, Any?>()
            }
            25 -> {
                // Kind 25 holds the key-to-id map and the counter that supplies the next id,
                // starting at 0.
                animationInvalidator = ConcurrentHashMap<Any?, Any?>()
                animationPropertySetter = AtomicInteger(0)
            }
            else -> {
                // Any kind not listed above, for example 0, gets two counters that both start at
                // 0.
                animationInvalidator = AtomicInteger()
                animationPropertySetter = AtomicInteger()
            }
        }
    }

    /**
     * Phase 9 pairing for resolveFromContext. The holder supplies the instance registry, and an
     * empty list sits in the second slot, which the non-searching branch checks.
     */
    constructor(holder: SharedHolder) : this(9, holder, ArrayList<Any?>())

    /**
     * Phase 20 stores the codec spec first and its options second.
     */
    constructor(
        spec: CodecSpec,
        options: CodecOptions
    ) : this(20, spec, options)

    /**
     * Phase 29: the class name goes in the first slot and the table in the second, the reverse of
     * the parameter order, as addFunction expects.
     */
    constructor(
        table: SignatureTable,
        className: String
    ) : this(29, className, table)

    companion object {
        // Returns the shared EMPTY instance for a zero-length list, so empty results allocate
        // nothing. Lists of any other size are wrapped in a new ValueList.
        @JvmStatic
        fun wrapList(list: List<Any?>): ValueList {
            return when (list.size) {
                0 -> ValueList.EMPTY
                else -> ValueList(list)
            }
        }

        // Decodes through ImageDecoder with a header listener built from the requested size and
        // options. A drawable that is not an AnimatedImageDrawable, such as a still image, is
        // rejected with IOException rather than returned.
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions
        ): AnimatedDrawableResource {
            val drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedDrawableResource(drawable, 2)
        }

        /** Encodes each option as a quoted, escaped JSON string and keeps the bytes after the opening quote. */
        @JvmStatic
        fun of(vararg options: String): CropState {
            try {
                // Builds one encoded sequence per option, in the same order as options, through a
                // single TextBuffer that is reused for every option.
                val sequences = arrayOfNulls<ByteSequence>(options.size)
                val buffer = TextBuffer()
                for (i in options.indices) {
                    val option = options[i]
                    val replacements = JsonEscapes.REPLACEMENT_CHARS
                    // Byte 34 is the ASCII double quote that opens the JSON string. The matching
                    // close is written after the body.
                    buffer.writeByte(34)
                    val length = option.length
                    var last = 0
                    for (index in 0 until length) {
                        val ch = option[index]
                        val replacement: String
                        // An ASCII character is replaced only when the table has an entry for its
                        // code. A null entry means the character is copied with the surrounding
                        // run. Outside ASCII, only U+2028 and U+2029 are escaped, and every other
                        // character is copied as is.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // Copies the unescaped run since the last replacement before writing the
                        // escape. Example: for a three-character option whose character at index 1
                        // has a replacement, 'a' (range 0 to 1) is copied, then the replacement,
                        // and last becomes 2.
                        if (last < index) {
                            buffer.writeRange(last, option, index)
                        }
                        buffer.writeText(replacement)
                        last = index + 1
                    }
                    // Copies the tail after the final replacement. When nothing needed escaping,
                    // last is still 0 and the whole option is copied here in one call.
                    if (last < length) {
                        buffer.writeRange(last, option, length)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    // Reads everything still in the buffer, so the buffer is empty again before
                    // the next option is written.
                    sequences[i] = buffer.readByteSequence(buffer.size)
                }
                // Phase 22 keeps a copy of the raw option array together with the encoded
                // sequences in matching order.
                return CropState(22, options.clone(), ByteSequenceOptions.of(sequences))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }
    }

    /**
     * Reads one ConstraintSet element. It takes the element's id attribute, walks the following
     * parser events to collect each Constraint, Guideline, Barrier or ConstraintOverride into a
     * new ConstraintSpec keyed by view id, and stores that spec under the id in the SparseArray
     * held in the second slot. The parser must be positioned on the ConstraintSet start tag.
     * Without an id attribute nothing is parsed or stored.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val spec = ConstraintSpec()
        val attributeCount = parser.attributeCount
        for (i in 0 until attributeCount) {
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            if (attributeName != null && attributeValue != null && "id" == attributeName) {
                // A value containing '/' is looked up by the text after the first '/' as an id
                // resource in the app package. A value without '/' skips the lookup and goes
                // straight to the numeric fallback.
                var identifier = if (attributeValue.contains("/")) {
                    val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                    context.resources.getIdentifier(name, "id", context.packageName)
                } else {
                    -1
                }
                // Fallback: everything after the first character is parsed as an integer, so "x12"
                // gives 12. A non-numeric tail throws NumberFormatException. A one-character value
                // is only logged, and the spec is then stored under -1.
                if (identifier == -1) {
                    if (attributeValue.length > 1) {
                        identifier = attributeValue.substring(1).toInt()
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    var eventType = parser.eventType
                    var constraint: ConstraintEntry? = null
                    // Event codes follow XmlPullParser: 0 is START_DOCUMENT, 1 END_DOCUMENT, 2
                    // START_TAG and 3 END_TAG. The loop ends at the end of the document or at the
                    // closing constraintset tag, whichever comes first.
                    loop@ while (eventType != 1) {
                        if (eventType == 0) {
                            parser.name
                        } else if (eventType == 2) {
                            when (parser.name) {
                                "Layout" -> {
                                    // Child sections such as Layout, Motion, PropertySet,
                                    // Transform and the custom entries load into the entry
                                    // currently open. If they appear outside a constraint element,
                                    // parsing stops with an error that carries the line number.
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.layout.load(context, Xml.asAttributeSet(parser))
                                }
                                "Motion" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.motion.load(context, Xml.asAttributeSet(parser))
                                }
                                "ConstraintOverride" -> {
                                    // ConstraintOverride passes true to fillFromAttributes, while
                                    // Constraint, Guideline and Barrier pass false.
                                    constraint = ConstraintSpec.fillFromAttributes(context, Xml.asAttributeSet(parser), true)
                                }
                                "PropertySet" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.propertySet.load(context, Xml.asAttributeSet(parser))
                                }
                                "Transform" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.transform.load(context, Xml.asAttributeSet(parser))
                                }
                                "Guideline" -> {
                                    val guideline = ConstraintSpec.fillFromAttributes(context, Xml.asAttributeSet(parser), false)
                                    // A Guideline is an ordinary constraint entry whose layout is
                                    // flagged as a guideline.
                                    guideline.layout.isGuideline = true
                                    constraint = guideline
                                }
                                "Barrier" -> {
                                    val barrier = ConstraintSpec.fillFromAttributes(context, Xml.asAttributeSet(parser), false)
                                    // A Barrier is an ordinary entry whose layout helperType is
                                    // set to 1.
                                    barrier.layout.helperType = 1
                                    constraint = barrier
                                }
                                "Constraint" -> {
                                    constraint = ConstraintSpec.fillFromAttributes(context, Xml.asAttributeSet(parser), false)
                                }
                                "CustomMethod", "CustomAttribute" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    CustomAttributes.parse(context, parser, constraint.customAttributes)
                                }
                            }
                        } else if (eventType == 3) {
                            // End tags are matched case-insensitively. Closing a constraint-type
                            // element files the open entry under its view id, replacing any
                            // earlier entry with the same id. It then clears the entry, so later
                            // child tags need a new open element.
                            when (parser.name.lowercase(Locale.ROOT)) {
                                "guideline", "constraint", "constraintoverride" -> {
                                    spec.constraints[constraint!!.viewId] = constraint
                                    constraint = null
                                }
                                "constraintset" -> break@loop
                            }
                        }
                        eventType = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                } catch (e: IOException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                }
                (animationPropertySetter as SparseArray<ConstraintSpec>).put(identifier, spec)
                // Only the first id attribute found is processed. The method returns straight
                // after storing the spec.
                return
            }
        }
    }

    /**
     * Looks up an instance in a fixed order and returns the first non-null hit: injected
     * parameters, the scope's own registry entry, the first holder on the scope's parameter stack,
     * the scope archetype, and finally, when searchOtherScopes is true, each scope reached from
     * this one's links. Returns null if every step misses.
     */
    fun resolveFromContext(scope: Scope, context: w_2, searchOtherScopes: Boolean): Any? {
        val scopeQualifier = scope.scopeQualifier
        val registry = (animationInvalidator as SharedHolder).registry as InstanceRegistry
        val parameters = context.y as ParameterHolder?
        val qualifier = context.d as Qualifier?
        val debugTag = context.z as String
        val type = context.c as TypeRef
        val logger = context.a as DiLogger
        // Injected parameters are checked only when a holder is present and non-empty. An empty
        // holder goes straight to the registry.
        val fromParameters = if (parameters != null && !parameters.values.isEmpty()) {
            logger.debug("|- ? $debugTag look in injected parameters")
            parameters.getOrNull(type)
        } else {
            null
        }
        if (fromParameters != null) {
            return fromParameters
        }
        val isRoot = scope.isRoot
        // A registry hit for this scope is returned before stack parameters or archetypes are
        // consulted.
        val fromScope = registry.resolveInstance(qualifier, type, scopeQualifier, context)
        if (fromScope != null) {
            return fromScope
        }
        val stack = scope.parameterStack?.get()
        val fromStack = if (stack != null && !stack.isEmpty()) {
            logger.debug("|- ? $debugTag look in stack parameters")
            // Only the first holder on the stack is searched, even when the stack holds several.
            stack.firstOrNull()?.getOrNull(type)
        } else {
            null
        }
        if (fromStack != null) {
            return fromStack
        }
        // The archetype step runs only for non-root scopes whose qualifier is a TypeQualifier. It
        // repeats the registry lookup with the archetype in place of the scope qualifier.
        val fromArchetype = if (!isRoot && scopeQualifier is TypeQualifier) {
            logger.debug("|- ? $debugTag look at scope archetype")
            val archetype = (context.b as Scope).scopeArchetype
            if (archetype != null) {
                registry.resolveInstance(qualifier, type, archetype, context)
            } else {
                null
            }
        } else {
            null
        }
        if (fromArchetype != null) {
            return fromArchetype
        }
        if (searchOtherScopes) {
            if (!isRoot) {
                logger.debug("|- ? $debugTag look in other scopes")
                val linked = scope.linkedScopes
                var scopes: Collection<Scope> = linked
                // With zero or one linked scope the list is used as is, and that scope's own links
                // are not expanded here.
                if (linked.size > 1) {
                    // Flatten the linked scopes depth-first, visiting each scope once.
                    val visited = LinkedHashSet<Scope>()
                    // Seeding with the reversed list and taking from the end visits the links in
                    // their original order. Example: links [A, B], with A linked to C, give the
                    // visiting order A, C, B.
                    val pending = ArrayDeque(linked.asReversed())
                    while (!pending.isEmpty()) {
                        val current = pending.removeLast()
                        if (!visited.add(current)) {
                            continue
                        }
                        for (next in current.linkedScopes) {
                            if (!visited.contains(next)) {
                                pending.addLast(next)
                            }
                        }
                    }
                    scopes = visited
                }
                for (other in scopes) {
                    logger.debug("|- ? $debugTag look in scope '${other.id}'")
                    // Each other scope is searched with searchOtherScopes set to false, so
                    // recursion stops after one level. Non-root scopes get a new context built
                    // around them, while root scopes reuse the caller's context.
                    val result = resolveFromContext(
                        other,
                        if (!other.isRoot) {
                            w_2(
                                context.a as DiLogger,
                                other,
                                context.c as TypeRef,
                                context.d as Qualifier?,
                                context.y as ParameterHolder?
                            )
                        } else {
                            context
                        },
                        false
                    )
                    if (result != null) {
                        return result
                    }
                }
            }
        } else {
            // When other scopes are not searched, a non-empty list in the second slot makes the
            // call throw instead of returning null.
            val iterator = (animationPropertySetter as ArrayList<*>).iterator()
            if (iterator.hasNext()) {
                throw Synthetics.failureFrom(iterator)
            }
        }
        return null
    }

    /**
     * Builds a quantity-discount bottom sheet for productId from the repository's current products
     * and shows it from the fragment. Nothing happens if products are not loaded yet or the id is
     * not found. Items, title, description, selected count and origin travel to the sheet as
     * bundle arguments, with the items sent as a JSON list.
     */
    fun showRaldaVo(productId: String, selectedItemsCount: Int, origin: RaldaVoOrigin) {
        val fragment = animationInvalidator as ProductFragment
        val products = ((animationPropertySetter as ProductsService) as ProductsRepository).products.value as ProductsDomainModel?
        if (products != null) {
            val product: ProductDomainModel? = ProductLookup.findProduct(products, productId)
            if (product != null) {
                val label: LabelDomainModel = product.label
                val price: PriceDomainModel = product.price
                val items = price.tiers.map { tier: TiersDomainModel ->
                    val quantity = tier.quantity
                    val tierPrice = tier.price
                    val currency = price.currency
                    // Only USD prices are supported. Any other currency throws while mapping the
                    // tiers, so the sheet is not shown at all.
                    if (currency != "USD") {
                        throw IllegalStateException("currency is not handled: $currency")
                    }
                    // Each tier becomes one item with its quantity, its price and a "$" symbol, in
                    // the tiers' original order.
                    RaldaVoItemUiModel(quantity, tierPrice, "\$")
                }
                // Both strings are format resources filled with the product label's title and
                // description.
                val title = fragment.getString(R.string.quantity_discount_title, label.title)
                val description = fragment.getString(R.string.quantity_discount_description, label.description)
                val sheet = RaldaVoBottomSheet()
                val bundle = Bundle()
                val mapper = JsonMapper(MapperSettings(1))
                val listType = JsonTypes.parameterized(List::class.java, RaldaVoItemUiModel::class.java)
                val adapter = mapper.adapter(listType, JsonUtil.NO_ANNOTATIONS, null)
                // A serialization failure leaves itemsJson null instead of crashing, and the sheet
                // then receives a null string under "items".
                val itemsJson = runCatching { adapter.toJson(items) }.getOrNull()
                bundle.putString("items", itemsJson)
                bundle.putString("title", title)
                bundle.putInt("selectedItemsCount", selectedItemsCount)
                bundle.putString("origin", origin.value)
                bundle.putString("description", description)
                sheet.arguments = bundle
                sheet.t(fragment.childFragmentManager, "RaldaVoBottomSheet")
            }
        }
    }

    /**
     * Starts a new animation only when delta is larger than the threshold converted to pixels for
     * this density. Smaller or negative deltas return without touching any state. Snapshot read
     * observation is suspended while the state is swapped, and it is restored in finally even if
     * launching throws.
     */
    fun animateBy(delta: Float, density: ScreenDensity, scope: TaskScope) {
        if (delta <= density.toPx(OverscrollDefaults.threshold)) {
            return
        }
        val snapshot = Snapshots.current()
        val readObserver = snapshot?.readObserver()
        val previous = Snapshots.makeCurrentNonObservable(snapshot)
        try {
            // The current value is read before the previous job is cancelled, so the new state
            // continues from the shown value. Example: a running animation at 10 with delta 4 is
            // copied with value 6, while an idle one is replaced by a new state starting at -4.
            val current = ((animationPropertySetter as AnimationProgress).valueState.value as Number).toFloat()
            (animationInvalidator as TaskJob?)?.cancel(null)
            val state = animationPropertySetter as AnimationProgress
            animationPropertySetter = if (state.isRunning) {
                Animations.copy(state, current - delta, 0.0f, 30)
            } else {
                AnimationProgress(Animations.floatConverter, -delta, null, 60)
            }
            // The launched job is kept in the first slot so that the next call can cancel it.
            animationInvalidator = Coroutines.launch(scope, null, null, SuspendBlock(this, null, 24), 3)
        } finally {
            Snapshots.restoreNonObservable(snapshot, previous, readObserver)
        }
    }

    /**
     * Forwards to the wrapped callback first, then tears down the delegate's action-mode UI. It
     * cancels a pending popup show, fades the mode view to transparent with a listener attached,
     * tells the app callback the mode has finished, clears the mode and asks for insets and decor
     * to be refreshed.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        (animationInvalidator as ActionMode.Callback).onDestroyActionMode(mode)
        val delegate = animationPropertySetter as ActivityDelegate
        if (delegate.actionModePopup != null) {
            // The popup may still be queued on the decor view, so its pending show is removed
            // before the mode goes away.
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // Any fade already running is cancelled first, so only the new alpha animation drives
            // the view.
            delegate.fadeAnimation?.cancel()
            val animation = ViewSupport.animate(delegate.actionModeView)
            animation.alpha(0.0f)
            delegate.fadeAnimation = animation
            animation.setListener(FadeOutListener(this, 2))
        }
        (delegate.appCallback as ActionModeCallbackHost).onSupportActionModeFinished(delegate.actionMode)
        // Cleared only after the app callback has been told, so the callback still receives the
        // finishing mode object.
        delegate.actionMode = null
        ViewInsets.requestApplyInsets(delegate.subDecor)
        delegate.refreshDecor()
    }

    override fun loadAnnotationDefault(
        container: DeclarationContainer,
        proto: PropertyProto,
        expectedType: ExpectedType
    ): Any? {
        return null
    }

    /**
     * A missing extension counts as no annotations. Each proto is converted with the container's
     * name resolver through loadAnnotation.
     */
    override fun loadEnumEntryAnnotations(container: DeclarationContainer, proto: EnumEntryProto): List<AnnotationData> {
        val annotations = proto.getExtension((animationInvalidator as ExtensionProtocol).enumEntryAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * For phase 17 instances this returns a new EntryLoader built from the holder's context and a
     * component created by the factory holder. Each call creates a new component and loader.
     */
    override fun create(): Any? {
        val context = (animationInvalidator as ContextHolder).context
        val component = (animationPropertySetter as FactoryHolder).create() as FactoryComponent
        val policy = IntervalPolicy(9)
        return EntryLoader(context, component, policy)
    }

    /**
     * Delegates creation wholly to the wrapped callback held in the first slot.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return (animationInvalidator as ActionMode.Callback).onCreateActionMode(mode, menu)
    }

    override fun loadBackingFieldAnnotations(container: DeclarationContainer, proto: PropertyProto): List<AnnotationData> {
        val annotations: List<AnnotationProto> = emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * The continuation's behavior depends on phase. Phase 2 acts on the decision whether to send
     * or delete cached crash reports. Phase 16 turns a time value into an entry record. Every
     * other phase fetches settings, caches them and publishes them.
     */
    override fun then(result: Any?): PendingTask? {
        return when (phase) {
            2 -> {
                val send = result as Boolean
                val controller = animationPropertySetter as CrashController
                val task: PendingTask?
                if (!send) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val fileStore = controller.fileStore
                    for (file in SharedHolder.filesOf((fileStore.sessionsDir as File).listFiles(CrashController.SESSION_FILTER)) as List<File>) {
                        file.delete()
                    }
                    val reportHolder = (controller.reportManager.store as ReportStore).holder
                    ReportStore.deleteAll(SharedHolder.filesOf((reportHolder.reportsDir as File).listFiles()))
                    ReportStore.deleteAll(SharedHolder.filesOf((reportHolder.priorityReportsDir as File).listFiles()))
                    ReportStore.deleteAll(SharedHolder.filesOf((reportHolder.nativeReportsDir as File).listFiles()))
                    controller.unsentReportsHandled.complete(null)
                    task = TaskResults.forValue(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val dataCollection = controller.dataCollection
                    if (!send) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (dataCollection.permissionSource as ResultSource).complete(null)
                    task = (animationInvalidator as Task<*>).k(controller.backgroundWorker.executor, DispatchCallback(this, 22))
                }
                task
            }
            16 -> {
                val source = animationInvalidator as EntrySource
                val info = animationPropertySetter as EntryInfo
                val time = result as Long
                // The record pairs the source key, the start time captured in EntryInfo and the
                // time received as the result.
                TaskResults.forValue(EntryRecord(source.key, info.startTime, time))
            }
            else -> {
                val settingsController = animationPropertySetter as SettingsController
                // Blocks the calling thread until the fetch on the worker's executor finishes.
                // get() rethrows a fetch failure wrapped in ExecutionException.
                val json = (animationInvalidator as SettingsFetcher).worker.executorService
                    .submit(SettingsCall(this, 4)).get() as JSONObject?
                var writer: FileWriter? = null
                // A null response skips caching and publishing and leaves the current settings and
                // pending task untouched. The returned task still succeeds with null.
                if (json != null) {
                    val settings = (settingsController.parser as SettingsParser).parse(json) as SettingsData
                    val cacheFile = settingsController.cacheFile as SettingsCacheFile
                    val expiresAt = settings.expiresAt
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
                    }
                    try {
                        // expires_at is added to the JSON before writing, so the cached copy
                        // carries its own expiry.
                        json.put("expires_at", expiresAt)
                        writer = FileWriter(cacheFile.file as File)
                        writer.write(json.toString())
                        writer.flush()
                    } catch (e: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                    } finally {
                        // Closing happens even after a failed write, and a close failure is logged
                        // rather than thrown.
                        CrashUtils.closeOrLog(writer, "Failed to close settings writer.")
                    }
                    SettingsController.logSettings(json, "Loaded settings: ")
                    // The request's instance id is saved in shared preferences alongside the newly
                    // loaded settings. apply() writes it asynchronously.
                    val instanceId = (settingsController.request as SettingsRequest).instanceId
                    val editor = (settingsController.context as Context)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
                    editor.putString("existing_instance_identifier", instanceId)
                    editor.apply()
                    (settingsController.current as AtomicReference<Any?>).set(settings)
                    ((settingsController.pendingTask as AtomicReference<*>).get() as ResultSource).complete(settings)
                }
                TaskResults.forValue(null)
            }
        }
    }

    /**
     * A null proto yields an empty list without calling loadParameterAnnotations.
     */
    override fun loadParameterAnnotationsOrEmpty(
        container: DeclarationContainer,
        callableProto: ProtoMessage,
        kind: Int,
        parameterIndex: Int,
        proto: ValueParameterProto?
    ): List<AnnotationData> {
        val annotations = if (proto != null) {
            loadParameterAnnotations(container, callableProto, kind, parameterIndex, proto)
        } else {
            null
        }
        return annotations ?: emptyList()
    }

    /**
     * Insets are requested again on every prepare, and the wrapped callback then decides the
     * result.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        ViewInsets.requestApplyInsets((animationPropertySetter as ActivityDelegate).subDecor)
        return (animationInvalidator as ActionMode.Callback).onPrepareActionMode(mode, menu)
    }

    override fun loadParameterAnnotations(
        container: DeclarationContainer,
        callableProto: ProtoMessage,
        kind: Int,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<AnnotationData> {
        // The parameter position arguments are not used. Annotations come only from the parameter
        // proto's own extension.
        val annotations = proto.getExtension((animationInvalidator as ExtensionProtocol).parameterAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Returns a mutable ArrayList presized to the annotation count and filled in extension order.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameTable): ArrayList<AnnotationData> {
        val annotations = proto.getExtension((animationInvalidator as ExtensionProtocol).typeAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        val result = ArrayList<AnnotationData>(annotations.size)
        for (annotation in annotations) {
            result.add(loadAnnotation(annotation, nameResolver))
        }
        return result
    }

    /**
     * Click handling is left entirely to the wrapped callback.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (animationInvalidator as ActionMode.Callback).onActionItemClicked(mode, item)
    }

    /**
     * Checks the message type before answering. Function protos pass. Property protos pass only
     * for kinds whose ordinal is 1, 2 or 3, and any other kind throws with its name. Any other
     * message type throws as unknown.
     */
    override fun loadReceiverAnnotations(container: DeclarationContainer, proto: ProtoMessage, kind: Int): List<AnnotationData> {
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            val ordinal = KindOrdinals.ordinalOf(kind)
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: " + when (kind) {
                        1 -> "FUNCTION"
                        2 -> "PROPERTY"
                        3 -> "PROPERTY_GETTER"
                        4 -> "PROPERTY_SETTER"
                        else -> "null"
                    }
                )
            }
        }
        val annotations: List<AnnotationProto> = emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Returns null when the property has no compile-time value extension. Otherwise the
     * AnnotationReader in the second slot converts the value to expectedType using the container's
     * names.
     */
    override fun loadPropertyConstant(
        container: DeclarationContainer,
        proto: PropertyProto,
        expectedType: ExpectedType
    ): Any? {
        val value = ProtoExtensions.extensionOrNull(proto, (animationInvalidator as ExtensionProtocol).compileTimeValue)
            as ValueProto? ?: return null
        return (animationPropertySetter as AnnotationReader).resolveValue(expectedType, value, container.nameResolver)
    }

    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameTable): ArrayList<AnnotationData> {
        val annotations = proto.getExtension((animationInvalidator as ExtensionProtocol).typeParameterAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        val result = ArrayList<AnnotationData>(annotations.size)
        for (annotation in annotations) {
            result.add(loadAnnotation(annotation, nameResolver))
        }
        return result
    }

    override fun loadDelegateFieldAnnotations(container: DeclarationContainer, proto: PropertyProto): List<AnnotationData> {
        val annotations: List<AnnotationProto> = emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Picks the extension by message type and, for properties, by kind ordinal: 1 is the property,
     * 2 the getter and 3 the setter. Any other ordinal, or any other message type, throws.
     */
    override fun loadCallableAnnotations(container: DeclarationContainer, proto: ProtoMessage, kind: Int): List<AnnotationData> {
        val protocol = animationInvalidator as ExtensionProtocol
        val annotations = when (proto) {
            is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation)
            is FunctionProto -> proto.getExtension(protocol.functionAnnotation)
            else -> {
                if (proto !is PropertyProto) {
                    throw IllegalStateException("Unknown message: $proto")
                }
                when (KindOrdinals.ordinalOf(kind)) {
                    1 -> proto.getExtension(protocol.propertyAnnotation)
                    2 -> proto.getExtension(protocol.propertyGetterAnnotation)
                    3 -> proto.getExtension(protocol.propertySetterAnnotation)
                    else -> throw IllegalStateException("Unsupported callable kind with property proto")
                }
            }
        } as List<AnnotationProto>? ?: emptyList()
        return annotations.map { loadAnnotation(it, container.nameResolver) }
    }

    /**
     * Same pattern as the type loaders: the class proto's extension, with an absent list read as
     * empty, is converted in order into a presized ArrayList.
     */
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<AnnotationData> {
        val annotations = container.classProto.getExtension((animationInvalidator as ExtensionProtocol).classAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        val result = ArrayList<AnnotationData>(annotations.size)
        for (annotation in annotations) {
            result.add(loadAnnotation(annotation, container.nameResolver))
        }
        return result
    }

    /**
     * Lets block fill a signature builder, then records a MethodInfo in the table under
     * className.descriptor. Any earlier entry with the same key is replaced. The builder must have
     * a return type set before block returns, because it is read unconditionally.
     */
    fun addFunction(name: String, typeName: String, block: (FunctionSignatureBuilder) -> Unit) {
        val entries = (animationPropertySetter as SignatureTable).entries
        val builder = FunctionSignatureBuilder(this, name, typeName)
        block.invoke(builder)
        val className = animationInvalidator as String
        val parameters = builder.parameters
        val parameterTypes = parameters.map { it.first as String }
        // A single-character return type, as used for primitives, is kept as is. Longer names are
        // wrapped. Example: class "a/B", name "f", no parameters and return "V" give the key
        // "a/B.f()V".
        val returnType = builder.returnType.first as String
        // JVM descriptor: name(params)return, with multi-character types wrapped as L...;
        val descriptor = StringBuilder()
            .append(name)
            .append('(')
            .append(parameterTypes.joinToString("", transform = ClassNameEscaper))
            .append(')')
            .append(if (returnType.length > 1) Synthetics.wrap(';', "L", returnType) else returnType)
            .toString()
        val key = "$className.$descriptor"
        val returnInfo = builder.returnType.second as TypeInfo?
        val parameterInfos = parameters.map { it.second as TypeInfo? }
        entries[key] = MethodInfo(returnInfo, parameterInfos, builder.qualifiers)
    }

    /**
     * Gives each distinct key a stable id from the counter, in first-request order. With a new
     * phase 25 instance, idFor("a") is 0, idFor("b") is 1 and idFor("a") again is 0. Known keys
     * are served by the lock-free read, and the second check under the lock stops two threads from
     * taking two ids for one key.
     */
    fun idFor(key: String): Int {
        val ids = animationInvalidator as ConcurrentHashMap<String, Int>
        val existing = ids[key]
        if (existing != null) {
            return existing
        }
        return synchronized(ids) {
            val again = ids[key]
            if (again != null) {
                again
            } else {
                val id = (animationPropertySetter as AtomicInteger).getAndIncrement()
                ids.putIfAbsent(key, id)
                id
            }
        }
    }

    /**
     * Registers bucket at the end of the bucket order on first use and returns its live, mutable
     * list, so callers add pairs to it directly. Locks this instance, as resourceClassesFor does.
     */
    @Synchronized
    fun entriesFor(bucket: String): MutableList<ClassPair> {
        val buckets = animationInvalidator as ArrayList<String>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entries = animationPropertySetter as HashMap<String, MutableList<ClassPair>>
        var list = entries[bucket]
        if (list == null) {
            list = ArrayList()
            entries[bucket] = list
        }
        return list
    }

    /**
     * Walks the buckets in registration order and collects each resource class whose entry accepts
     * dataClass, meaning the entry's data class is dataClass or a supertype of it, and which is
     * resourceClass or a subtype of it. Duplicates are dropped, so each class appears once, at its
     * first match.
     */
    @Synchronized
    fun resourceClassesFor(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in animationInvalidator as ArrayList<String>) {
            // A bucket name without a list is skipped. entriesFor creates both together, so this
            // only guards against the map lacking the key.
            val list = (animationPropertySetter as HashMap<String, List<ClassPair>>)[bucket] ?: continue
            for (entry in list) {
                if (entry.dataClass.isAssignableFrom(dataClass) &&
                    resourceClass.isAssignableFrom(entry.resourceClass) &&
                    !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * The shared conversion step for every annotation loader in the class. The second slot must
     * hold the AnnotationReader set by the phase 14 constructor.
     */
    fun loadAnnotation(
        proto: AnnotationProto,
        nameResolver: NameTable
    ): AnnotationData = (animationPropertySetter as AnnotationReader).deserialize(proto, nameResolver)

    /**
     * Builds a new WorkItem on each call from the context reached through the callback's target
     * and the spec supplied by the wrapped provider, which is asked afresh every time.
     */
    override fun provide(): Any? {
        val context = ((animationInvalidator as DispatchCallback).target as ContextSource).context
        val spec = (animationPropertySetter as InstanceProvider).provide()
        return WorkItem(context, spec as WorkSpec)
    }
}
