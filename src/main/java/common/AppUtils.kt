/*
 * Gathers static helpers on the companion object. initialize does a synchronized, one-time setup
 * that obtains two delegates from a creator built from the context and records a renderer type in
 * shared fields. The other helpers are strict Bundle getters, converters from annotation metadata
 * and order DTOs to value and domain objects, raw-deflate inflation, lenient %s formatting,
 * Compose list wrappers, a text-handle magnifier position, blur paint setup and operator parsing.
 * The vertical and horizontal list wrappers fill in defaults, re-encode their change masks and
 * call their *Impl versions, which end in ql.a_2.d.
 */
package common

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import app.ui.compose.u1_2
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.order.domain.ColorDomainModel
import app.order.domain.Colors
import app.order.domain.FilterDomainModel
import app.order.domain.Font
import app.order.domain.OrderDetails
import app.order.domain.OrderDetailsCrop
import app.order.domain.OrderDetailsItem
import app.order.domain.OrderDetailsLabel
import app.order.domain.OrderDetailsLayerDomainModel
import app.order.domain.OrderDetailsPageDomainModel
import app.order.domain.OrderDetailsPositionDomainModel
import app.order.domain.OrderDetailsPriceDomainModel
import app.order.domain.OrderDetailsProductDomainModel
import app.order.domain.OrderDetailsStatusDomainModel
import app.order.domain.OrderDetailsStoreAddressDomainModel
import app.order.domain.OrderDetailsStoreCoordinatesDomainModel
import app.order.domain.OrderDetailsStoreDomainModel
import app.order.domain.OrderDetailsUserDomainModel
import app.order.domain.OrderHistoryDomainModel
import app.order.domain.OrderHistoryItemDomainModel
import app.order.domain.OrderHistoryPriceDomainModel
import app.order.domain.OrderTaxDetail
import app.order.domain.StyleDomainModel
import app.order2.BlendMode
import app.order2.Currency2
import app.order2.OrderDtoV1
import app.order2.OrderHistoryDto
import app.order2.OrderPageLayerType
import app.order2.OrderStatusDto2
import app.order2.PrepaidType
import f0.q0_2
import gz.a0_2
import gz.b0_2
import gz.c0_2
import gz.d0_2
import gz.f0_2
import gz.g0_2
import gz.h0_2
import gz.i0_2
import gz.j0_2
import gz.k0_2
import gz.l0_2
import gz.m0_2
import gz.s
import gz.t_2
import gz.u_2
import gz.v_2
import gz.w_2
import gz.x_2
import gz.y_2
import gz.z_2
import h3.e0_2
import hz.i_2
import j0.o1_2
import j0.q1_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import mf.t1_2
import nu.p0_2
import wz.e_2
import wz.h_2
import y.c3_2
import androidx.recyclerview.widget.*
import c1.*
import p2.*
import h3.*
import o2.*
import u1.*
import wz.*
import y10.*
import yz.*

abstract class AppUtils {
    // Every member is exposed to Java as a static of AppUtils through @JvmStatic or @JvmField. The
    // mutable fields below are process-wide, and in this class only initialize writes them.
    companion object {
        @Volatile
        @JvmField
        var mapsDelegate: p9.d_2? = null

        /**
         * Unlike mapsDelegate, this is assigned only while it is still null, so a value already
         * stored in this public field survives initialize.
         */
        @Volatile
        @JvmField
        var renderDelegate: p9.c_2? = null

        @JvmField
        var painter: w2.f_2? = null

        /**
         * The default 1 is logged as LEGACY. initialize raises it to 2 (LATEST) only when the
         * creator's reply reads 2; nothing here lowers it again.
         */
        @JvmField
        var rendererType
            = 1

        /**
         * Once true, initialize returns straight away on later calls. It is set before the
         * optional renderer-type query, so a failure in that query does not cause the delegate
         * setup to run again.
         */
        @JvmField
        var rendererInitialized
            = false

        /**
         * Holds the companion's lock for the whole call, so two threads cannot both run first-time
         * setup. It returns 0 on success, or the Play Services error code when the creator cannot
         * be built; in that case, and when a RemoteException is rethrown as
         * RuntimeRemoteException, rendererInitialized stays false and the next call repeats the
         * setup. A non-null renderer has its callback dispatched on both the early and the
         * first-time path.
         */
        @JvmStatic
        @Synchronized
        fun initialize(
            context: Context,
            renderer: ah.o?
        ): Int {
            vb.y_2.i(context, "Context is null")
            Log.d(
                "c",
                "preferredRenderer: " + "null",
            )

            // A repeat call never touches the delegates or the type. Only the renderer callback is
            // still dispatched before 0 is returned.
            if (this.rendererInitialized) {
                if (renderer != null) {
                    // renderer.b, c and d are cast to ph.b_2, i10.b0_2 and Context. A renderer
                    // holding other types throws ClassCastException here, after setup has already
                    // been marked done.
                    val callback = renderer.b as ph.b_2
                    i10.e0_2.z(renderer.c as i10.b0_2, callback.a, null, a7.j0_2(renderer.d as Context, callback, null, 22), 2)
                }

                return 0
            } else {
                val creator: rc.d_2

                try {
                    // The exception's errorCode becomes the return value as-is, and no shared
                    // field has been changed at this point.
                    creator = t1_2.J(context)
                } catch (googlePlayServicesNotAvailableException: GooglePlayServicesNotAvailableException) {
                    return googlePlayServicesNotAvailableException.errorCode
                }

                try {
                    // A RemoteException from T() or V() leaves the method before
                    // rendererInitialized is set. mapsDelegate may already hold the new value by
                    // then.
                    val cameraDelegate = creator.T()
                    vb.y_2.h(cameraDelegate)
                    mapsDelegate = (cameraDelegate)
                    val bitmapDelegate = creator.V()
                    // Keeps any renderDelegate already present; the value from V() is dropped in
                    // that case.
                    if (renderDelegate == null) {
                        vb.y_2.i(bitmapDelegate, "delegate must not be null")
                        renderDelegate = (bitmapDelegate)
                    }
                } catch (remoteException: RemoteException) {
                    throw RuntimeRemoteException(remoteException)
                }

                // Set here rather than at the end, so the optional steps below cannot undo it.
                rendererInitialized = true

                try {
                    // Only a reply int of 2 changes rendererType; any other value keeps the
                    // current one. The reply is recycled right after the single read and must not
                    // be touched afterwards.
                    val reply = creator.b(9, creator.Q())
                    val type = reply.readInt()
                    reply.recycle()
                    if (type == 2) {
                        rendererType = 2
                    }

                    // The context is wrapped, written into a fresh request followed by the int 0,
                    // and sent with code 10. No result from it is read.
                    val contextWrapper = cc.b_2(context)
                    val request = creator.Q()
                    lc.f_2.d(request, contextWrapper)
                    request.writeInt(0)
                    creator.R(10, request)
                } catch (remoteException: RemoteException) {
                    Log.e("c", "Failed to retrieve renderer type or log initialization.", remoteException)
                }

                val rendererName: String
                // Turns the stored type into a name for the log: 1 gives LEGACY, 2 gives LATEST,
                // and any other value prints null.
                when (rendererType) {
                    1 -> rendererName = "LEGACY"
                    2 -> rendererName = "LATEST"
                    else -> rendererName = "null"
                }

                Log.d("c", "loadedRenderer: " + rendererName)
                if (renderer != null) {
                    val callback = renderer.b as ph.b_2
                    i10.e0_2.z(renderer.c as i10.b0_2, callback.a, null, a7.j0_2(renderer.d as Context, callback, null, 22), 2)
                }

                return 0
            }
        }

        /**
         * Each call builds a new w10.i_2 from 10 and passes it to handler.d together with data.
         */
        @JvmStatic
        suspend fun sendSuspending(
            handler: y6.p_2,
            data: String
        ) {
            handler.d(data, w10.i_2(10))
        }

        /**
         * On API 34 and later the lookup goes through g5.a_2.a with the wanted class. Below that,
         * the untyped result is checked with isInstance, so a missing key, a null value and a
         * value of another class all give null.
         */
        @JvmStatic
        fun getParcelableCompat(
            bundle: Bundle,
            key: String,
            type: Class<*>,
        ): Any? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return g5.a_2.a(bundle, key, type)
            } else {
                val parcelable = bundle.getParcelable<Parcelable>(key)
                return if (type.isInstance(parcelable)) parcelable else null
            }
        }

        /**
         * Reads the name at index from the table and prefixes a dot when strings.b(index) is true.
         * For example, a stored Foo comes back as .Foo in that case and as Foo otherwise.
         */
        @JvmStatic
        fun getQualifiedName(strings: yz.f_2, index: Int): String {
            val name = strings.a(index)
            return if (strings.b(index)) ".$name" else name
        }

        /**
         * Builds an s from the qualified class name at annotation.c and a map of argument names to
         * converted values. Arguments whose value converts to null are left out. If two arguments
         * share a name, toMap keeps the later one.
         */
        @JvmStatic
        fun toAnnotation(
            annotation: h_2,
            strings: yz.f_2
        ): s {
            val className = getQualifiedName(strings, annotation.c)
            val argumentList = annotation.d
            val elements = ArrayList<Pair<String, m0_2>>()
            val iterator = argumentList.iterator()

            while (iterator.hasNext()) {
                val argument = iterator.next() as wz.f_2
                val argumentValue = toAnnotationValue(argument.d, strings)
                val element: Pair<String, m0_2>?
                if (argumentValue != null) {
                    element = strings.getString(argument.c) to argumentValue
                } else {
                    element = null
                }

                if (element != null) {
                    elements.add(element)
                }
            }

            return s(className, elements.toMap())
        }

        /**
         * Has two paths chosen by yz.d_2.P.e(value.G). The first accepts only switch cases 1–4 and
         * throws IllegalStateException for any other case or a null type. The second maps cases
         * 1–13 to the value classes below and returns null for a null type. Numeric cases narrow
         * value.d by truncation.
         */
        @JvmStatic
        fun toAnnotationValue(
            value: e_2,
            strings: yz.f_2
        ): m0_2? {
            if (yz.d_2.P.e(value.G)) {
                val unsignedType = value.c
                // A null type becomes -1, which is not among 1–4, so it reaches the throw. In case
                // 1, a d of 300 narrows to the byte 44 (300 − 256).
                val unsignedCase = unsignedType?.let { i_2.`$SwitchMap$wz$d_2`[it.ordinal] } ?: -1
                if (unsignedCase != 1) {
                    if (unsignedCase != 2) {
                        if (unsignedCase != 3) {
                            if (unsignedCase != 4) {
                                throw IllegalStateException(("Cannot read value of unsigned type: " +
                                        value.c).toString())
                            } else {
                                return k0_2(value.d)
                            }
                        } else {
                            return j0_2(value.d.toInt())
                        }
                    } else {
                        return l0_2(value.d.toInt().toShort())
                    }
                } else {
                    return i0_2(value.d.toInt().toByte())
                }
            } else {
                val type = value.c
                // The case number comes from the enum's ordinal through the switch map, so
                // reordering the enum constants changes which branch runs.
                val valueCase = if (type != null) i_2.`$SwitchMap$wz$d_2`[type.ordinal] else -1
                when (valueCase) {
                    -1 -> return null
                    1 -> return x_2(value.d.toInt().toByte())
                    // Truncation applies here too: a d of 70000 becomes the short 4464 (70000 −
                    // 65536).
                    2 -> return g0_2(value.d.toInt().toShort())
                    3 -> return c0_2(value.d.toInt())
                    // Case 4 keeps the full 64-bit value of d without narrowing.
                    4 -> return f0_2(value.d)
                    // The char comes from the low 16 bits of d, so a d of 65 gives A.
                    5 -> return y_2(value.d.toInt().toChar())
                    // Cases 6 and 7 ignore d and read the separate fields y and z.
                    6 -> return b0_2(value.y)
                    7 -> return z_2(value.z)
                    // Any non-zero d counts as true, so 2 and -1 give true as well as 1.
                    8 -> return w_2(value.d != 0L)
                    9 -> return h0_2(strings.getString(value.A))
                    10 -> {
                        // Uses d0_2 when F is 0 and u_2 carrying F otherwise. Both take the
                        // dotted-or-plain name from getQualifiedName.
                        val className = getQualifiedName(strings, value.B)
                        return if (value.F == 0) d0_2(className) else u_2(className, value.F)
                    }
                    // Pairs the qualified class name at B with the plain string at C.
                    11 -> return a0_2(
                        getQualifiedName(strings, value.B),
                        strings.getString(value.C),
                    )
                    // Recurses into toAnnotation for the nested annotation D, so nesting depth is
                    // bounded only by the input.
                    12 -> return t_2(toAnnotation(value.D, strings))
                    // Each element of E is converted recursively. Elements that convert to null
                    // are dropped without notice, so the list can be shorter than E.
                    13 -> {
                        val elementList = value.E
                        val elements = ArrayList<m0_2>()
                        val iterator = elementList.iterator()

                        while (iterator.hasNext()) {
                            val element = toAnnotationValue(iterator.next() as e_2, strings)
                            if (element != null) {
                                elements.add(element)
                            }
                        }

                        return v_2(elements)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * With isSingleValue, found is first if present, else last if present, else null. It
         * returns null only when found is first and options is last; otherwise options wins when
         * non-null, else found. Example: arguments {last} with null options gives last. Without
         * isSingleValue, options is added to the set and the sole element is returned, or null for
         * zero or several.
         */
        @JvmStatic
        fun resolveEnum(
            arguments: Set<*>,
            first: Enum<*>,
            last: Enum<*>,
            options: Enum<*>?,
            isSingleValue: Boolean
        ): Any? {
            if (isSingleValue) {
                val found: Enum<*>?
                if (arguments.contains(first)) {
                    found = first
                } else if (arguments.contains(last)) {
                    found = last
                } else {
                    found = null
                }

                if (found != first || options != last) {
                    return if (options == null) found else options
                } else {
                    return null
                }
            } else {
                val effective: Set<*>
                if (options != null) {
                    // Adding an options value that is already among the arguments leaves the size
                    // unchanged. For example, {A} plus A still has one element and yields A, while
                    // {A} plus B yields null.
                    effective = (arguments + options).toSet()
                } else {
                    effective = arguments
                }

                return effective.singleOrNull()
            }
        }

        @JvmStatic
        fun tintDrawable(
            drawable: Drawable,
            color: Int
        ) {
            drawable.setTint(color)
        }

        /**
         * Reads defaultAttr from the platform Animation_Activity style and returns -1 when that
         * style does not resolve it to a resource.
         */
        @JvmStatic
        fun resolveResourceId(
            context: Context,
            defaultAttr: Int
        ): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(defaultAttr))
            val resourceId = array.getResourceId(0, -1)
            // The TypedArray is recycled before returning, so only the copied id may be used
            // afterwards.
            array.recycle()
            return resourceId
        }

        /**
         * Maps an order DTO field by field into OrderDetails. Every enum is passed by ordinal
         * through its serializer descriptor's f. A null store, or a page with a null name, layer
         * list or preview URL, throws IllegalStateException and abandons the whole conversion.
         * Nullable nested parts such as crop, colors, filter, font, lineHeight, style and rotation
         * stay null in the result.
         */
        @JvmStatic
        internal fun toDomainModel(order: OrderDtoV1): OrderDetails {
            val orderId = order.id
            val orderDate = order.dateCreation
            // Indexing by ordinal ties the result to the declaration order of the OrderStatusDto2
            // constants; reordering them changes the names produced.
            val orderStatus = OrderStatusDto2.serializer().descriptor.f(order.status.ordinal)

            // Status entries keep their order. The date becomes a string, and errCode and
            // errMessage fill the slots named eventType and webhookId.
            val itemStatuses = order.statuses.mapTo(ArrayList()) {
                val status = OrderStatusDto2.serializer().descriptor.f(
                    it.status.ordinal,
                )
                val dateCreation = it.date.toString()
                val eventType = it.errCode
                val webhookId = it.errMessage

                OrderDetailsStatusDomainModel(status, dateCreation, eventType, webhookId)
            }

            val price = order.price
            // A missing prepaidTotal becomes 0.0, while every other total is passed through as
            // given. Tax details are copied one for one, in order.
            val priceDetail = OrderDetailsPriceDomainModel(
                Currency2.serializer().descriptor.f(price.currency.ordinal),
                price.total,
                price.rawTotal,
                price.discountedTotal,
                price.prepaidTotal ?: 0.0,
                price.remainingTotal,
                PrepaidType.serializer().descriptor.f(
                    price.prepaidType.ordinal,
                ),
                price.taxAmount,
                price.taxDetails.mapTo(ArrayList()) {
                    OrderTaxDetail(
                        it.amount,
                        it.label,
                        it.code,
                    )
                },
            )

            // Everything inside the store, including address and coordinates, is read without
            // further null checks once the store itself is non-null.
            val store = order.store ?: throw IllegalStateException("Store is null")
            val storeDomain = OrderDetailsStoreDomainModel(
                store.id,
                store.phoneNumber,
                store.status,
                store.brand,
                store.name,
                store.timezone,
                OrderDetailsStoreAddressDomainModel(
                    store.address.countryCode,
                    store.address.stateCode,
                    store.address.zipCode,
                    store.address.city,
                    store.address.streetAddress,
                ),
                OrderDetailsStoreCoordinatesDomainModel(
                    store.coordinates.latitude,
                    store.coordinates.longitude,
                ),
            )

            val user = order.user
            val userDomain = OrderDetailsUserDomainModel(
                user.email,
                user.firstName,
                user.lastName,
                user.phoneNumber,
            )

            // previewUrls, designId and productPageId fill the slots named imageUrl, shareable and
            // prepaid. OrderDetailsItem receives unitPrice before qty.
            val items = order.items.mapTo(ArrayList()) {
                val id = it.productId
                val qty = it.quantity
                val unitPrice = it.unitPrice
                val imageUrl = it.previewUrls
                val shareable = it.designId
                val prepaid = it.productPageId

                val itemProduct = OrderDetailsProductDomainModel(
                    it.product.id,
                    OrderDetailsLabel(it.product.labels.name, it.product.labels.shortName),
                )

                // name and layers are checked before any layer is mapped, but previewUrl only
                // afterwards. Any of the three being null throws out of the whole call.
                val pages = it.pages.mapTo(ArrayList()) { page ->
                    val name = page.name ?: throw IllegalStateException("Name is null")
                    val layers = page.layers ?: throw IllegalStateException("Layers are null")

                    // Each layer keeps its position in the list. Position numbers are converted
                    // with toFloat, and locked is copied as-is.
                    val itemLayer = layers.mapTo(ArrayList()) { layer ->
                        val type = OrderPageLayerType.serializer().descriptor.f(layer.type.ordinal)
                        val itemPosition = OrderDetailsPositionDomainModel(
                            layer.position.x.toFloat(),
                            layer.position.y.toFloat(),
                            layer.position.width.toFloat(),
                            layer.position.height.toFloat(),
                            layer.position.locked,
                        )
                        // The layer's url and storageKey fill the slots named colorId and
                        // colorUrl.
                        val colorId = layer.url
                        val colorUrl = layer.storageKey
                        // A null crop stays null. Otherwise its four numbers become floats and its
                        // mode is mapped by ordinal through the BlendMode descriptor.
                        val crop = layer.crop?.run {
                            OrderDetailsCrop(
                                this.x.toFloat(),
                                this.y.toFloat(),
                                this.width.toFloat(),
                                this.height.toFloat(),
                                BlendMode.serializer().descriptor.f(
                                    this.mode.ordinal,
                                ),
                            )
                        }
                        // A null colors block stays null, as does a null filter inside a present
                        // one.
                        val colors = layer.colors?.run {
                            Colors(
                                this.brightness.toFloat(),
                                this.contrast.toFloat(),
                                this.saturation.toFloat(),
                                this.filter?.run {
                                    FilterDomainModel(
                                        this.id,
                                    )
                                },
                            )
                        }
                        val label = layer.label
                        val text = layer.text
                        // A present font must carry a color, because color is read with run and no
                        // null check.
                        val font = layer.font?.run {
                            Font(
                                this.name,
                                this.url,
                                this.size.toFloat(),
                                this.color.run {
                                    ColorDomainModel(
                                        this.red,
                                        this.green,
                                        this.blue,
                                        this.alpha,
                                    )
                                },
                            )
                        }
                        val lineHeight = layer.lineHeight?.run {
                            toFloat()
                        }
                        val style = layer.style?.run {
                            StyleDomainModel(
                                this.alignment,
                            )
                        }
                        // letterSpacing is filled from layer.rotation converted to Float, and
                        // stays null when rotation is null.
                        val letterSpacing = layer.rotation?.run {
                            toFloat()
                        }

                        OrderDetailsLayerDomainModel(
                            type,
                            itemPosition,
                            colorId,
                            colorUrl,
                            crop,
                            colors,
                            label,
                            text,
                            font,
                            lineHeight,
                            style,
                            letterSpacing,
                        )
                    }

                    val previewUrl = page.previewUrl ?: throw IllegalStateException("Preview URL is null")
                    OrderDetailsPageDomainModel(
                        name,
                        itemLayer,
                        previewUrl,
                    )
                }

                OrderDetailsItem(
                    id,
                    unitPrice,
                    qty,
                    imageUrl,
                    itemProduct,
                    pages,
                    shareable,
                    prepaid,
                )
            }

            // estimatedPickupTime and refundUrl go through unchanged.
            return OrderDetails(
                orderId,
                orderDate,
                orderStatus,
                order.estimatedPickupTime,
                itemStatuses,
                priceDetail,
                storeDomain,
                userDomain,
                items,
                order.refundUrl,
            )
        }

        @JvmStatic
        fun toDomainEntries(history: OrderHistoryDto): OrderHistoryDomainModel {
            return OrderHistoryDomainModel(
                history.orders.mapTo(ArrayList()) {
                    OrderHistoryItemDomainModel(
                        it.id,
                        it.itemCount,
                        it.dateCreation,
                        OrderStatusDto2.serializer().descriptor.f(
                            it.status.ordinal,
                        ),
                        OrderHistoryPriceDomainModel(
                            Currency2.serializer().descriptor.f(
                                it.price.currency.ordinal,
                            ),
                            it.price.total.toFloat(),
                            it.price.discountedTotal?.toDouble()?.toFloat(),
                            it.price.taxAmount,
                            it.price.taxDetails.mapTo(ArrayList()) { tax ->
                                OrderTaxDetail(
                                    tax.amount,
                                    tax.label,
                                    tax.code,
                                )
                            },
                        ),
                        it.previewImages,
                    )
                },
            )
        }

        // A stored value equal to the first sentinel is told apart from a missing key by a second lookup.
        @JvmStatic
        fun getLongOrThrow(key: String, bundle: Bundle): Long {
            // A stored Long.MIN_VALUE comes back from the second read as MIN_VALUE again, not
            // MAX_VALUE, so it is returned. Only a key for which both reads give their defaults is
            // treated as missing, and getLong also gives the default when the key holds another
            // type.
            val valueException = Long.MIN_VALUE
            val value = bundle.getLong(key, valueException)
            if (value == valueException && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                // ql.a_2.A receives the key first; unless that call throws on its own, a
                // NullPointerException follows.
                ql.a_2.A(key)
                throw NullPointerException()
            } else {
                return value
            }
        }

        @JvmStatic
        fun getFloatOrThrow(key: String, bundle: Bundle): Float {
            // Float.MIN_VALUE is the smallest positive float, not the most negative one. The check
            // still holds, because no stored float can equal both defaults.
            val valueException = Float.MIN_VALUE
            val value = bundle.getFloat(key, valueException)
            if (value == valueException && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
                ql.a_2.A(key)
                throw NullPointerException()
            } else {
                return value
            }
        }

        @JvmStatic
        fun getDoubleOrThrow(key: String, bundle: Bundle): Double {
            // Works the same way as getFloatOrThrow with double sentinels; a key holding a
            // non-double value takes the throwing path.
            val valueException = Double.MIN_VALUE
            val value = bundle.getDouble(key, valueException)
            if (value == valueException && bundle.getDouble(key, Double.MAX_VALUE) == Double.MAX_VALUE) {
                ql.a_2.A(key)
                throw NullPointerException()
            } else {
                return value
            }
        }

        @JvmStatic
        fun getIntOrThrow(key: String, bundle: Bundle): Int {
            // A stored Integer.MIN_VALUE survives, because the second read returns it rather than
            // Int.MAX_VALUE.
            val valueException = Integer.MIN_VALUE
            val value = bundle.getInt(key, valueException)
            if (value == valueException && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                ql.a_2.A(key)
                throw NullPointerException()
            } else {
                return value
            }
        }

        /**
         * getString gives null for a missing key, for a key stored as null and for a key of
         * another type, so all three throw here.
         */
        @JvmStatic
        fun getStringOrThrow(key: String, bundle: Bundle): String {
            return bundle.getString(key) ?: run {
                ql.a_2.A(key)
                throw NullPointerException()
            }
        }

        /**
         * Like getStringOrThrow: a missing key, a null value or a non-array value leads to
         * ql.a_2.A and a NullPointerException.
         */
        @JvmStatic
        fun getStringArrayOrThrow(key: String, bundle: Bundle): Array<String> {
            return bundle.getStringArray(key) ?: run {
                ql.a_2.A(key)
                throw NullPointerException()
            }
        }

        /**
         * A nested Bundle is returned as stored; a missing key or a value of another type throws.
         */
        @JvmStatic
        fun getBundleOrThrow(key: String, bundle: Bundle): Bundle {
            return bundle.getBundle(key) ?: run {
                ql.a_2.A(key)
                throw NullPointerException()
            }
        }

        /**
         * On API 34 and later the typed lookup is asked for Bundle elements; below that, the
         * untyped list is returned without checking its elements. Callers get ArrayList<*> and
         * must cast the items themselves.
         */
        @JvmStatic
        fun getParcelableArrayListOrThrow(key: String, bundle: Bundle): ArrayList<*> {
            val itemClass = Bundle::class.java
            return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) g5.a_2.b(
                bundle,
                key,
                itemClass,
            ) else bundle.getParcelableArrayList<Parcelable>(key)) ?: run {
                ql.a_2.A(key)
                throw NullPointerException()
            }
        }

        /**
         * Compares the scheme and authority exactly and case-sensitively. A content URI with
         * authority media returns true; any other scheme or authority, or a null uri, returns
         * false.
         */
        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        /**
         * True only for a key stored with an explicit null value. A missing key or a non-null
         * value both give false.
         */
        @JvmStatic
        fun isNullValue(key: String, bundle: Bundle): Boolean {
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        /**
         * Decompresses raw deflate data into a new array. The input must have no zlib header or
         * trailer, because the Inflater is built with nowrap set to true; wrapped or corrupt data
         * raises an IOException out of read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun inflate(buffer: ByteArray): ByteArray {
            var inflater: Inflater? = null
            var stream: InflaterInputStream? = null
            var result: ByteArray
            try {
                inflater = Inflater(true)
                stream = InflaterInputStream(ByteArrayInputStream(buffer), inflater)
                val output = ByteArrayOutputStream()
                val chunk = ByteArray(1024)
                while (true) {
                    val read = stream.read(chunk)
                    // A read of 0 or less ends the loop, and the bytes gathered so far become the
                    // result.
                    if (read <= 0) {
                        result = output.toByteArray()

                        break
                    }

                    output.write(chunk, 0, read)
                }
            } finally {
                // Closing the stream does not end an Inflater that was supplied to it, so end() is
                // still needed to free its native memory. Both run even when read throws.
                stream?.close()
                inflater?.end()
            }

            return result
        }

        /**
         * Replaces each %s in order with the next argument and leaves other % sequences untouched.
         * Template a %s b %s with the single argument 1 gives a 1 b %s; with 1, 2, 3 it gives a 1
         * b 2 [3].
         */
        @JvmStatic
        fun lenientFormat(
            templ: String,
            vararg args: Any?
        ): String {
            // The caller's array is updated in place with the string forms of its elements.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val arg = values[index]
                if (arg == null) {
                    values[index] = "null"
                } else {
                    // A toString that throws does not stop the formatting. The argument is
                    // replaced by a marker naming its class, its identity hash and the exception
                    // class, and a warning is logged.
                    try {
                        values[index] = arg.toString()
                    } catch (exception: Exception) {
                        val objectToString = arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $objectToString", exception)
                        values[index] = "<" + objectToString + " threw " + exception.javaClass.name + '>'
                    }
                }
            }

            // Reserves 16 characters per argument on top of the template; the builder grows if
            // that is not enough.
            val builder = StringBuilder(templ.length + values.size * 16)
            var templateStart = 0
            var argIndex = 0
            while (argIndex < values.size) {
                // The search resumes in the template after the previous placeholder, so a %s
                // inside an argument's text is never replaced.
                val placeholderStart = templ.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }

                builder.append(templ, templateStart, placeholderStart)
                builder.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }

            builder.append(templ, templateStart, templ.length)
            // Arguments without a placeholder are appended in square brackets.
            if (argIndex < values.size) {
                builder.append(" [")
                builder.append(values[argIndex])
                for (rest in argIndex + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        // The change and default bitmasks follow the Compose calling convention.
        @JvmStatic
        fun verticalList(
            modifier: i2.s?,
            state: l0.d0_2?,
            contentPadding: o1_2?,
            verticalArrangement: j0.g_2?,
            horizontalAlignment: i2.e_2?,
            flingBehavior: q0_2?,
            userScrollEnabled: Boolean,
            content: Function1<Any?, Unit>,
            composer: u1.l_2,
            changed: Int,
        ) {
            // Replaces every parameter except modifier, state and content with fixed values. It
            // then calls verticalListImpl with reverseLayout false, defaults 0 and the overscroll
            // object from u1_2.a. Each list function passes its own constant to e0.
            val composerImpl = composer as u1.p_2
            composerImpl.e0(-740714857)
            // 0xcb2d80 fixes the fields for padding (0x180), reverse (0xc00), arrangement
            // (0x2000), alignment (0x30000), fling (0x80000) and enabled (0xc00000), whatever the
            // caller passed. Only modifier, state and content are compared through g and i.
            val dirty = changed or (if (composerImpl.g(modifier)) 4 else 2) or (if (composerImpl.g(state)) 32 else 16) or
                    0xcb2d80 or (if (composerImpl.i(content)) 67108864 else 33554432)
            var padding = contentPadding
            var arrangement = verticalArrangement
            var alignment = horizontalAlignment
            var fling = flingBehavior
            var enabled = userScrollEnabled
            // The second argument to T is false only when bit 0 is clear and each field holds the
            // lower of its two values. These values are 2, 16, 128, 1024, 8192, 65536, 524288,
            // 4194304 and 33554432, which sum to 38347922.
            if (composerImpl.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composerImpl.Y()
                val adjusted: Int
                // This branch keeps the given values when bit 0 of changed is set and C() is
                // false. In the other branch, contentPadding, verticalArrangement,
                // horizontalAlignment, flingBehavior and userScrollEnabled are all replaced, even
                // when non-null.
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    // 0x38e000 is 0x380000 | 0xe000; it clears the 3-bit fields for arrangement
                    // (bits 13–15) and fling (bits 19–21).
                    adjusted = dirty and 0x38e000.inv()
                } else {
                    val zero = 0f
                    padding = q1_2(zero, zero, zero, zero)
                    arrangement = j0.h_2.c
                    alignment = i2.d_2.G
                    val decay = c3_2.a(composerImpl)
                    val decayChanged = composerImpl.g(decay)
                    // A new f0.k_2 is built and stored through n0 only when g(decay) is true or
                    // Q() returns the marker u1.k_2.a. Otherwise the object Q() returned is used.
                    var remembered = composerImpl.Q()
                    if (decayChanged || remembered === u1.k_2.a) {
                        remembered = f0.k_2(decay)
                        composerImpl.n0(remembered)
                    }
                    fling = remembered as f0.k_2
                    adjusted = dirty and 0x38e000.inv()
                    enabled = true
                }
                composerImpl.r()
                // 0x1fffffe keeps bits 1–24, and the shift moves content's field from bits 25–27
                // to 28–30. This makes room for the overscroll slot that verticalListImpl has
                // before content.
                verticalListImpl(
                    modifier, state, padding, false, arrangement, alignment, fling, enabled, u1_2.a(composerImpl),
                    content, composerImpl, (0x1fffffe and adjusted) or ((adjusted shl 3) and 0x70000000), 0,
                )
            } else {
                composerImpl.W()
            }
            // The restart lambda captures the values after the defaults were applied, together
            // with the caller's original changed mask.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = l0.b_2(modifier, state, padding, arrangement, alignment, fling, enabled, content, changed)
            }
        }

        /**
         * Builds a 3-bit field per parameter in dirty, taking it from changed when set there and
         * asking g, h or i otherwise. Defaults bits are 2 state, 4 padding, 8 reverse, 0x10
         * arrangement, 0x20 alignment, 0x40 fling, 0x80 enabled and 0x100 overscroll. A set bit
         * either forces the field or sends it to the lower value, because a substitute is filled
         * in below; modifier has no default here.
         */
        @JvmStatic
        fun verticalListImpl(
            modifier: i2.s?,
            state: l0.d0_2?,
            contentPadding: o1_2?,
            reverseLayout: Boolean,
            verticalArrangement: j0.g_2?,
            horizontalAlignment: i2.e_2?,
            flingBehavior: q0_2?,
            userScrollEnabled: Boolean,
            overscrollEffect: b0.l_2?,
            content: Function1<Any?, Unit>,
            composer: u1.l_2,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as u1.p_2
            composerImpl.e0(53695811)
            // Bits 1–2 of changed being zero means no answer was supplied for modifier, so g
            // decides between 4 and 2.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if ((defaults and 2) == 0 && composerImpl.g(state)) 32 else 16
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                // 0x180 fixes padding's field when it will be defaulted, and g is not asked about
                // the passed value.
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.g(contentPadding)) 256 else 128
            }
            val reverseDefault = defaults and 8
            if (reverseDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.h(reverseLayout)) 2048 else 1024
            }
            var arrangement = verticalArrangement
            if ((changed and 0x6000) == 0) {
                // With defaults bit 0x10 set, && stops before g is called, so the field becomes
                // 8192 whatever arrangement was passed.
                dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.g(verticalArrangement)) 16384 else 8192
            }
            val alignmentDefault = defaults and 0x20
            var alignment = horizontalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composerImpl.g(horizontalAlignment)) 131072 else 65536
            }
            var fling = flingBehavior
            if ((0x180000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x40) == 0 && composerImpl.g(flingBehavior)) 1048576 else 524288
            }
            val enabledDefault = defaults and 0x80
            var enabled = userScrollEnabled
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or if (composerImpl.h(userScrollEnabled)) 8388608 else 4194304
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or if ((defaults and 0x100) == 0 && composerImpl.g(overscrollEffect)) 67108864 else 33554432
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or if (composerImpl.i(content)) 536870912 else 268435456
            }
            var reversed = reverseLayout
            var reverseValue = false
            var listState = state
            var overscroll = overscrollEffect
            // Uses the same test as in verticalList across ten fields. 0x12492493 adds bit 28 for
            // content, and the lower values now sum to 306783378.
            if (composerImpl.T(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                composerImpl.Y()
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    // When the given values are kept, the bits of defaulted fields are still
                    // cleared so the callee treats them the same way as in the other branch.
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    if ((defaults and 0x100) != 0) {
                        dirty = dirty and 0x0e000000.inv()
                    }
                } else {
                    if ((defaults and 2) != 0) {
                        // A default state comes from l0.g0_2.a with 0 and 3, and its field bits
                        // are cleared.
                        listState = l0.g0_2.a(0, composerImpl, 3)
                        dirty = dirty and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = q1_2(zero, zero, zero, zero)
                    }
                    // reverseValue stays false when defaults bit 8 is set. It then chooses the
                    // default arrangement: j0.h_2.c when not reversed and j0.h_2.d when reversed.
                    if (reverseDefault == 0) {
                        reverseValue = reversed
                    }
                    if ((defaults and 0x10) != 0) {
                        arrangement = if (!reverseValue) j0.h_2.c else j0.h_2.d
                        dirty = dirty and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        alignment = i2.d_2.G
                    }
                    if ((defaults and 0x40) != 0) {
                        val decay = c3_2.a(composerImpl)
                        val decayChanged = composerImpl.g(decay)
                        var remembered = composerImpl.Q()
                        if (decayChanged || remembered === u1.k_2.a) {
                            remembered = f0.k_2(decay)
                            composerImpl.n0(remembered)
                        }
                        fling = remembered as f0.k_2
                        dirty = dirty and 0x380000.inv()
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if ((defaults and 0x100) != 0) {
                        overscroll = u1_2.a(composerImpl)
                        dirty = dirty and 0x0e000000.inv()
                    }
                    reversed = reverseValue
                }
                composerImpl.r()
                // The callee takes more slots, so fields are repacked. Modifier, state, padding
                // and reverse keep bits 1–12, and 0x6000 stands for the literal true. Fling,
                // enabled and overscroll move down 3 bits through shifted, and alignment moves up
                // 12 bits to 28–30. Arrangement and content move into the second mask, and 6400 is
                // passed as the third.
                val shifted = dirty shr 3
                ql.a_2.d(
                    modifier, listState, padding, reversed, true, fling, enabled, overscroll, alignment, arrangement,
                    null, null, content, composerImpl,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                            (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000) or
                            ((dirty shl 12) and 0x70000000),
                    ((dirty shr 12) and 0xe) or ((dirty shr 18) and 0x1c00), 6400,
                )
            } else {
                composerImpl.W()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The restart lambda gets the resolved values and the original changed and
                // defaults masks.
                scope.d = l0.c_2(
                    modifier, listState, padding, reversed, arrangement, alignment, fling, enabled, overscroll,
                    content, changed, defaults,
                )
            }
        }

        @JvmStatic
        fun horizontalListImpl(
            modifier: i2.s?,
            state: l0.d0_2?,
            contentPadding: o1_2?,
            horizontalArrangement: j0.e_2?,
            verticalAlignment: i2.j_2?,
            flingBehavior: q0_2?,
            userScrollEnabled: Boolean,
            overscrollEffect: b0.l_2?,
            content: Function1<Any?, Unit>,
            composer: u1.l_2,
            changed: Int,
            defaults: Int,
        ) {
            // Mirrors verticalListImpl, with three differences: defaults bit 1 substitutes
            // i2.p_2.a for modifier, the reverse field is computed from the literal false, and
            // there is no reverseLayout parameter. Default arrangement and alignment are j0.h_2.a
            // and i2.d_2.D.
            val composerImpl = composer as u1.p_2
            composerImpl.e0(-1884325601)
            val modifierDefault = defaults and 1
            // A defaulted modifier forces the value 6 in bits 1–2, so g is never asked about it.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var listState = state
            if ((changed and 0x30) == 0) {
                dirty = dirty or if ((defaults and 2) == 0 && composerImpl.g(state)) 32 else 16
            }
            val paddingDefault = defaults and 4
            var padding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.g(contentPadding)) 256 else 128
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.h(false)) 2048 else 1024
            }
            var arrangement = horizontalArrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.g(horizontalArrangement)) 16384 else 8192
            }
            val alignmentDefault = defaults and 0x20
            var alignment = verticalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composerImpl.g(verticalAlignment)) 131072 else 65536
            }
            var fling = flingBehavior
            if ((0x180000 and changed) == 0) {
                dirty = dirty or if ((defaults and 0x40) == 0 && composerImpl.g(flingBehavior)) 1048576 else 524288
            }
            val enabledDefault = defaults and 0x80
            var enabled = userScrollEnabled
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or if (composerImpl.h(userScrollEnabled)) 8388608 else 4194304
            }
            var overscroll = overscrollEffect
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or if ((defaults and 0x100) == 0 && composerImpl.g(overscrollEffect)) 67108864 else 33554432
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or if (composerImpl.i(content)) 536870912 else 268435456
            }
            var listModifier = modifier
            if (composerImpl.T(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                composerImpl.Y()
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    if ((defaults and 0x100) != 0) {
                        dirty = dirty and 0x0e000000.inv()
                    }
                } else {
                    // modifier is replaced only in this branch; when the given values are kept,
                    // the caller's modifier is passed on even if defaults bit 1 is set.
                    listModifier = if (modifierDefault != 0) i2.p_2.a else modifier
                    if ((defaults and 2) != 0) {
                        listState = l0.g0_2.a(0, composerImpl, 3)
                        dirty = dirty and 0x70.inv()
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        padding = q1_2(zero, zero, zero, zero)
                    }
                    if ((defaults and 0x10) != 0) {
                        arrangement = j0.h_2.a
                        dirty = dirty and 0xe000.inv()
                    }
                    if (alignmentDefault != 0) {
                        alignment = i2.d_2.D
                    }
                    if ((defaults and 0x40) != 0) {
                        val decay = c3_2.a(composerImpl)
                        val decayChanged = composerImpl.g(decay)
                        var remembered = composerImpl.Q()
                        if (decayChanged || remembered === u1.k_2.a) {
                            remembered = f0.k_2(decay)
                            composerImpl.n0(remembered)
                        }
                        fling = remembered as f0.k_2
                        dirty = dirty and 0x380000.inv()
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if ((defaults and 0x100) != 0) {
                        overscroll = u1_2.a(composerImpl)
                        dirty = dirty and 0x0e000000.inv()
                    }
                }
                composerImpl.r()
                // Fields are repacked for ql.a_2.d as in verticalListImpl, with both reverse slots
                // false. Alignment, arrangement and content go into the second mask at bits 4–6,
                // 7–9 and 10–12, and 1792 is the third mask.
                val shifted = dirty shr 3
                ql.a_2.d(
                    listModifier, listState, padding, false, false, fling, enabled, overscroll, null, null,
                    alignment, arrangement, content, composerImpl,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                            (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000),
                    ((dirty shr 12) and 0x70) or ((dirty shr 6) and 0x380) or ((dirty shr 18) and 0x1c00), 1792,
                )
            } else {
                composerImpl.W()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // Restarting goes through h1.l0_2 with the resolved values and both original
                // masks.
                scope.d = h1.l0_2(
                    listModifier, listState, padding, arrangement, alignment, fling, enabled, overscroll, content,
                    changed, defaults,
                )
            }
        }

        @JvmStatic
        fun horizontalList(
            modifier: i2.s?,
            state: l0.d0_2?,
            contentPadding: o1_2?,
            horizontalArrangement: j0.e_2?,
            verticalAlignment: i2.j_2?,
            flingBehavior: q0_2?,
            userScrollEnabled: Boolean,
            content: Function1<Any?, Unit>,
            composer: u1.l_2,
            changed: Int,
            defaults: Int,
        ) {
            // Fills in its own defaults, then calls horizontalListImpl with defaults 0 and the
            // overscroll object from u1_2.a. contentPadding and userScrollEnabled are always
            // passed through unchanged, while in the defaulting branch verticalAlignment and
            // flingBehavior are always replaced.
            val composerImpl = composer as u1.p_2
            composerImpl.e0(-1724297413)
            val modifierDefault = defaults and 1
            var listModifier = modifier
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // State and padding are always compared through g, and 0xc00 fixes the reverse field.
            dirty = dirty or (if (composerImpl.g(state)) 32 else 16) or (if (composerImpl.g(contentPadding)) 256 else 128) or 0xc00
            var arrangement = horizontalArrangement
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if ((defaults and 0x10) == 0 && composerImpl.g(horizontalArrangement)) 16384 else 8192
            }
            // 0xb0000 is 0x80000 | 0x30000; it fixes the fields for fling and alignment. Content
            // sits at bits 25–27, where 67108864 and 33554432 give its two values.
            dirty = dirty or 0xb0000 or (if (composerImpl.h(userScrollEnabled)) 8388608 else 4194304) or
                    (if (composerImpl.i(content)) 67108864 else 33554432)
            var alignment = verticalAlignment
            var fling = flingBehavior
            // The same all-lower-values test as in verticalList, using the same mask and the same
            // sum of 38347922.
            if (composerImpl.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                composerImpl.Y()
                val adjusted: Int
                if ((changed and 1) != 0 && !composerImpl.C()) {
                    composerImpl.W()
                    // Clears the arrangement field only when arrangement is defaulted, and always
                    // clears the fling field, matching the other branch.
                    adjusted = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0x380000.inv()
                } else {
                    listModifier = if (modifierDefault != 0) i2.p_2.a else listModifier
                    if ((defaults and 0x10) != 0) {
                        arrangement = j0.h_2.a
                        dirty = dirty and 0xe000.inv()
                    }
                    alignment = i2.d_2.D
                    val decay = c3_2.a(composerImpl)
                    val decayChanged = composerImpl.g(decay)
                    var remembered = composerImpl.Q()
                    if (decayChanged || remembered === u1.k_2.a) {
                        remembered = f0.k_2(decay)
                        composerImpl.n0(remembered)
                    }
                    fling = remembered as f0.k_2
                    adjusted = dirty and 0x380000.inv()
                }
                composerImpl.r()
                // The same shift as in verticalList moves content from bits 25–27 to 28–30 for the
                // callee's layout.
                horizontalListImpl(
                    listModifier, state, contentPadding, arrangement, alignment, fling, userScrollEnabled,
                    u1_2.a(composerImpl), content, composerImpl,
                    (0x1fffffe and adjusted) or ((adjusted shl 3) and 0x70000000), 0,
                )
            } else {
                composerImpl.W()
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The restart calls horizontalList again with bit 0 of changed set, passed through
                // u1.q_2.N, and the captured resolved values.
                scope.d = { restartComposer: u1.l_2, _: Int -> horizontalList(
                    listModifier, state, contentPadding, arrangement, alignment, fling, userScrollEnabled, content,
                    restartComposer, u1.q_2.N(changed or 1), defaults,
                ) }
            }
        }

        // 9205357640488583168L marks an unspecified offset.
        @JvmStatic
        fun computeHandleOffset(
            manager: c1.y1_2,
            observer: d1.c0_2,
            state: c1.v1_2,
            magnifierSize: Long,
        ): Long {
            // Packed offsets hold x in the high 32 bits and y in the low 32 bits as raw float
            // bits. Reading the position and building center below both follow that layout.
            val position = observer.n()
            // Masking with 0x7fffffff7fffffff clears both sign bits before the comparison, so the
            // marker is caught with either sign. An empty manager.d().c also returns the marker.
            if ((0x7fffffff7fffffffL and position) != 9205357640488583168L && manager.d().c.length != 0) {
                val selection = manager.d().d
                val handle = observer.l()
                // A null handle gives -1 and skips to the marker. Cases 1 and 2 take the high half
                // of the selection, case 3 the low half, and any other case throws.
                val handleCase = if (handle == null) -1 else d1.e_2.`$SwitchMap$s0$k0_2`[handle.ordinal]
                if (handleCase != -1) {
                    val offsetBits: Long
                    if (handleCase != 1 && handleCase != 2) {
                        if (handleCase != 3) {
                            throw NoWhenBranchMatchedException()
                        }
                        // For example, a selection of 0x0000000500000009 gives offset 5 for cases
                        // 1 and 2 and offset 9 for case 3.
                        offsetBits = selection and 0xffffffffL
                    } else {
                        offsetBits = selection shr 32
                    }
                    val offset = offsetBits.toInt()
                    val layoutResult = state.c()
                    if (layoutResult != null) {
                        val multiParagraph = layoutResult.b
                        val x = Float.fromBits((position shr 32).toInt())
                        val line = multiParagraph.d(offset)
                        val lineLeft = layoutResult.e(line)
                        val lineRight = layoutResult.f(line)
                        // x is clamped to the horizontal span of the offset's line; min and max
                        // cover lines whose left edge is larger than their right. For example,
                        // left 10, right 100 and x 130 give 100.
                        val clampedX = x.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                        // The distance check is skipped when i4.l_2.b(magnifierSize, 0L) is true.
                        // Otherwise the high half of magnifierSize is read as an int, not as float
                        // bits, and halved with integer division. For example, 201 gives a limit
                        // of 100, so x 130 clamped to 100 passes.
                        if (i4.l_2.b(magnifierSize, 0L) ||
                            !(Math.abs(x - clampedX) > (magnifierSize shr 32).toInt() / 2)
                        ) {
                            val lineTop = multiParagraph.f(line)
                            // y is the midpoint between the line top and multiParagraph.b(line);
                            // for example, top 40 and bottom 80 give 60.
                            val centerY = (multiParagraph.b(line) - lineTop) / 2 + lineTop
                            val xBits = clampedX.toRawBits().toLong()
                            var center = (centerY.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                            // The first conversion through jy.a_2.O applies only when state.e() is
                            // present and its q() is true. Otherwise center keeps its current
                            // coordinates.
                            var layoutCoordinates: e0_2? = state.e()
                            var rootOffset: o2.b_2? = null
                            if (layoutCoordinates != null) {
                                if (!layoutCoordinates.q()) {
                                    layoutCoordinates = null
                                }
                                if (layoutCoordinates != null) {
                                    center = c1.h0_2.j(center, jy.a_2.O(layoutCoordinates))
                                }
                            }
                            // When state.e() and state.d.value both pass q(), center is replaced
                            // by the result of g on the outer coordinates. If either one is
                            // missing, the center from the previous step is returned.
                            var innerCoordinates: e0_2? = state.e()
                            if (innerCoordinates != null) {
                                if (!innerCoordinates.q()) {
                                    innerCoordinates = null
                                }
                                if (innerCoordinates != null) {
                                    var outerCoordinates = state.d.value as e0_2?
                                    if (outerCoordinates != null) {
                                        if (!outerCoordinates.q()) {
                                            outerCoordinates = null
                                        }
                                        if (outerCoordinates != null) {
                                            rootOffset = o2.b_2(outerCoordinates.g(innerCoordinates, center))
                                        }
                                    }
                                    if (rootOffset != null) {
                                        center = rootOffset.a
                                    }
                                }
                            }
                            return center
                        }
                    }
                }
            }
            return 9205357640488583168L
        }

        @JvmStatic
        fun applyBlurMaskFilter(
            paint: p2.k0_2,
            filter: BlurMaskFilter,
            flags: Int,
        ): androidx.recyclerview.widget.d_2 {
            // paint must be an androidx.recyclerview.widget.d_2 whose c is an android Paint, or
            // the casts throw. Flags bit 8 selects mode 0, otherwise 1; the color p2.t_2.b and the
            // value 3 are applied before the mask filter is set.
            val color = p2.t_2.b
            val mode = if ((flags and 8) != 0) 0 else 1
            val androidPaint = paint as androidx.recyclerview.widget.d_2
            androidPaint.t(color)
            androidPaint.s(3)
            androidPaint.D(mode)
            (androidPaint.c as Paint).setMaskFilter(filter)
            return androidPaint
        }

        @JvmStatic
        fun formatFloat(value: Float): String {
            // Formats with the default locale, so the decimal separator can be a comma. In a
            // locale that uses a point, 1.23456f gives 1.235.
            return "%.3f".format(value)
        }

        @JvmStatic
        fun parseOperator(value: String?): p0_2? {
            // A null input returns null, while any other unmatched string maps to UNKNOWN.
            // Matching is exact and case-sensitive, so GT in capitals also gives UNKNOWN.
            if (value != null) {
                return when (value) {
                    "not_icontains" -> p0_2.NOT_ICONTAINS
                    "icontains" -> p0_2.ICONTAINS
                    "is_not" -> p0_2.IS_NOT
                    "is_set" -> p0_2.IS_SET
                    "is_date_after" -> p0_2.IS_DATE_AFTER
                    "flag_evaluates_to" -> p0_2.FLAG_EVALUATES_TO
                    "is_date_before" -> p0_2.IS_DATE_BEFORE
                    "is_not_set" -> p0_2.IS_NOT_SET
                    "gt" -> p0_2.GT
                    "in" -> p0_2.IN
                    "lt" -> p0_2.LT
                    "gte" -> p0_2.GTE
                    "lte" -> p0_2.LTE
                    "exact" -> p0_2.EXACT
                    "regex" -> p0_2.REGEX
                    "not_regex" -> p0_2.NOT_REGEX
                    else -> p0_2.UNKNOWN
                }
            }
            return null
        }
    }

    // This member and the three below are the only instance-level contract; all helpers above are
    // static and work without an AppUtils instance.
    abstract fun getFieldNames(clazz: Class<*>): Array<String>

    abstract fun findConstructor(clazz: Class<*>): Constructor<*>

    abstract fun findGetter(clazz: Class<*>, field: Field): Method

    abstract fun canHandle(clazz: Class<*>): Boolean
}
