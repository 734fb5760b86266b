/*
 * Collects unrelated helpers: a key-value binary codec with a size cap, intent launchers that fall
 * back or swallow failures, unsigned decimal parsers with overflow checks, Compose pieces for a
 * card mini-catalog sheet, and a registry lookup that creates services on demand. writeValue and
 * readValue must agree on tags and field order, since toByteArray writes each value before its key
 * and fromByteArray reads them back that way. In the catalog UI, MiniCatalogSheet loads view-model
 * state, MiniCatalogContent fills ShowcaseContent's slots, and chip clicks send events back to the
 * view model. The abstract members leave drag handling and reflection lookups to subclasses.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.google.android.play.core.integrity.StandardIntegrityException
import com.renberix.core.Registry
import com.renberix.forms.bridge.JsBridge
import com.renberix.forms.bridge.NativeBridge
import com.quarera.pelredor.cvs.R
import com.stripe.attestation.AttestationError
import app.ui3.LocalColors
import app.ui3.LocalShapes
import app.ui3.LocalSpacing
import app.ui3.LocalTypography
import app.analytics.AnnotationsBasedTracker
import app.crop.CropInfo
import app.sidesheet.AppTheme
import app.cart.RectDto
import app.catalog.model.ProductOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.checkout6.CheckoutFormatter
import app.calderix.CardMiniCatalogEvent
import app.calderix.CardMiniCatalogPreview
import app.calderix.CardMiniCatalogState
import app.calderix.CardMiniCatalogViewModel
import app.calderix.CardQuality
import org.koin.androidx.compose.koinViewModel
import app.product4.SelectionGroup
import sq.CropMode
import app.ui.screens.clickableWithoutRipple
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.ObjectStreamConstants
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import j6.*
import y3.*
import z7.*
import app.calderix.onEvent
import app.calderix.loadItem

/**
 * Subclasses must implement the drag callbacks and the reflection lookups; only onViewCaptured,
 * getDragRange and getPointerCount have defaults, which do nothing or return 0.
 */
abstract class AppHelpers {
  abstract fun clampViewPositionHorizontal(view: View, left: Int): Int

  abstract fun clampViewPositionVertical(view: View, top: Int): Int

  abstract fun tryCaptureView(
    view: View,
    pointerId: Int,
  ): Boolean

  abstract fun onViewPositionChanged(
    view: View,
    left: Int,
    top: Int,
  ): Unit

  public open fun onViewCaptured(view: View, activePointerId: Int): Unit {
  }

  abstract fun onDragStateChanged(state: Int): Unit

  public open fun getDragRange(child: View): Int {
    return 0
  }

  public open fun getPointerCount(): Int {
    return 0
  }

  abstract fun onViewReleased(
    view: View,
    xvel: Float,
    yvel: Float,
  ): Unit

  abstract fun isSupportedType(type: Class<*>): Boolean

  abstract fun findMethod(clazz: Class<*>, field: Field): Method?

  abstract fun findConstructor(clazz: Class<*>): Constructor<*>?

  abstract fun getFieldNames(clazz: Class<*>): Array<String?>

  companion object {
    public var sharedState: l0.z_2? = null

    public var sharedBridge: w2.f_2? = null

    public var sharedStrings: Array<String>? = null

    // Passing false for initialize finds the class without running its static initializers. Only
    // ClassNotFoundException becomes null; linkage errors still propagate.
    public fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? {
      return try {
        Class.forName(fqName, false, loader)
      } catch (bestEffort: ClassNotFoundException) {
        null
      }
    }

    // API 28 and later expose the 64-bit longVersionCode; older releases only have the int
    // versionCode, widened here. Any failure, including a missing package, is logged through
    // k3.f0_2.n and reported as -1, so callers must treat a negative result as unknown.
    public fun Context.getVersionCode(): Long {
      return try {
        val info = applicationContext.packageManager
          .getPackageInfo(applicationContext.packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          info.longVersionCode
        } else {
          @Suppress("DEPRECATION")
          info.versionCode.toLong()
        }
      } catch (e: Throwable) {
        k3.f0_2.n("getVersionCode failed: ", e.message, true)
        -1
      }
    }

    // There is no failure handling here: if no activity resolves the settings intent,
    // startActivity throws to the caller. The package: URI points the details screen at this app.
    public fun Context.openAppSettings() {
      startActivity(Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.parse("package:$packageName")
      })
    }

    // ACTION_DIAL opens the dialer with the number filled in and does not place the call. Failures
    // such as no dialer app are printed and otherwise ignored.
    public fun Context.dialPhone(phoneNumber: String) {
      runCatching {
        val dialIntent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phoneNumber") }
        startActivity(dialIntent)
      }.onFailure { e ->
        e.printStackTrace()
      }
    }

    public fun Context.openMapLocation(
      name: String,
      street: String,
      city: String,
      stateCode: String,
      zipCode: String,
      latitude: Double,
      longitude: Double,
    ) {
      // The parts are joined with commas, with the zip code after the state code and a space, and
      // the whole string is encoded as one query value.
      val encodedAddress = Uri.encode("$name,$street,$city,$stateCode $zipCode")
      // Three attempts, each run only if the one before threw: the address query in the Google
      // Maps app, then the coordinates labelled with the name in that app, then a web search URL
      // with the coordinates that any browser can open. If all three fail, only the last error is
      // printed.
      runCatching {
        val addressIntent = Intent(Intent.ACTION_VIEW).apply {
          data = Uri.parse("geo:0,0?q=$encodedAddress")
          `package` = "com.google.android.apps.maps"
        }
        startActivity(addressIntent)
      }.onFailure {
        runCatching {
          val geoIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(name)})")
            `package` = "com.google.android.apps.maps"
          }
          startActivity(geoIntent)
        }.onFailure {
          runCatching {
            val webIntent = Intent(Intent.ACTION_VIEW).apply {
              data = Uri.parse("https://www.google.com/maps/search/?api=1&query=$latitude,$longitude")
            }
            startActivity(webIntent)
          }.onFailure { e ->
            e.printStackTrace()
          }
        }
      }
    }

    // Any failure, such as no app handling the URI, is printed and ignored.
    public fun Context.openUrl(url: String?) {
      runCatching {
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        startActivity(intent)
      }.onFailure {
        it.printStackTrace()
      }
    }

    // Compares the first prefix.size bytes. A null prefix or one longer than bytes gives false; an
    // empty prefix gives true because none over no indices is true. E.g. bytes [1,2,3] with prefix
    // [1,2] gives true, with [1,3] false.
    public fun startsWithBytes(bytes: ByteArray, prefix: ByteArray?): Boolean =
      if (prefix == null || bytes.size < prefix.size) {
        false
      } else {
        prefix.indices.none { bytes[it] != prefix[it] }
      }

    private fun RectDto.toRectF(): CropInfo = CropInfo(x, y, x + width, y + height)

    // FIT mode always asks for a rescale. Otherwise only the width and height of the two bounds
    // are compared, not their position, and each may differ from other's by up to 0.2% of other's
    // size. E.g. an other width of 1000 allows a difference of 2, so a width of 1003 needs a
    // rescale while 1002 does not.
    public fun RectDto.needsRescale(other: RectDto, mode: CropMode): Boolean {
      if (mode == CropMode.FIT) return true

      val thisBounds = toRectF()
      val otherBounds = other.toRectF()
      val delta = 0.002f // 0.2% tolerance

      val widthDiff = abs(thisBounds.width - otherBounds.width)
      val heightDiff = abs(thisBounds.height - otherBounds.height)

      val allowedDelta = otherBounds.width.times(delta)
      val allowedHeightDelta = otherBounds.height.times(delta)
      return widthDiff > allowedDelta || heightDiff > allowedHeightDelta
    }

    // Layout: a short magic, a short version, an int entry count, then per entry a type tag, the
    // value and the key as UTF. The 10240-byte cap is checked only after every entry is written,
    // and its IllegalStateException is not an IOException, so it reaches the caller, as do
    // IllegalArgumentExceptions for unsupported values. Only I/O errors are logged and turned into
    // an empty array.
    public fun toByteArray(data: z7.i_2): ByteArray {
      val m = data.a
      return try {
        val byteArrayOutputStream = ByteArrayOutputStream()
        DataOutputStream(byteArrayOutputStream).use { dataOutputStream ->
          dataOutputStream.writeShort(DATA_STREAM_MAGIC.toInt())
          dataOutputStream.writeShort(DATA_STREAM_VERSION.toInt())
          dataOutputStream.writeInt(m.size)
          for ((key, value1) in m) {
            dataOutputStream.writeValue(key, value1)
          }
          dataOutputStream.flush()
          if (dataOutputStream.size() > 10240) {
            throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
          }
          byteArrayOutputStream.toByteArray()
        }
      } catch (ioException: IOException) {
        z7.w_2.e().d(z7.j_2.a, "Error in Data#toByteArray: ", ioException)
        ByteArray(0)
      }
    }

    // Accepts either the layout written by toByteArray or a Java object stream holding an int
    // count followed by key and value pairs. Oversized input throws and empty input returns
    // z7.i_2.b unparsed. On an I/O or class lookup error the entries read so far are kept, so a
    // truncated payload yields a partial result instead of an exception.
    public fun fromByteArray(bytes: ByteArray): z7.i_2 {
      if (bytes.size > 10240) {
        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
      } else if (bytes.isEmpty()) {
        return z7.i_2.b
      }
      val map: MutableMap<String, Any?> = LinkedHashMap()
      try {
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        val magicBytes = ByteArray(2)
        byteArrayInputStream.read(magicBytes)
        // The two bytes are combined big-endian; masking the second keeps a negative byte from
        // setting the high bits. E.g. bytes 0x12 and 0x34 give the short 0x1234.
        val magic = (magicBytes[0].toInt() shl 8 or (0x00FF and magicBytes[1].toInt())).toShort()
        // A ByteArrayInputStream's mark starts at 0, so this rewinds to the start and the chosen
        // reader sees the header again.
        byteArrayInputStream.reset()
        // Java serialization payloads start with the object stream magic
        val isObjectStream = magic == ObjectStreamConstants.STREAM_MAGIC
        if (isObjectStream) {
          // resolveClass limits classes to LEGACY_VALUE_CLASSES; any other class raises
          // InvalidClassException, an IOException, which the catch below logs.
          legacyObjectInputStream(byteArrayInputStream).use { objectInputStream ->
            val size = objectInputStream.readInt()
            repeat(size) {
              map[objectInputStream.readUTF()] = objectInputStream.readObject()
            }
          }
        } else {
          DataInputStream(byteArrayInputStream).use { dataInputStream ->
            val magicNumber = dataInputStream.readShort()
            // Header mismatches fail through check with IllegalStateException, which neither catch
            // handles, so they reach the caller.
            check(magicNumber == DATA_STREAM_MAGIC) {
              "Magic number doesn't match: $magicNumber"
            }
            val version = dataInputStream.readShort()
            check(version == DATA_STREAM_VERSION) {
              "Unsupported version number: $version"
            }
            val size = dataInputStream.readInt()
            repeat(size) {
              // Order matches writeValue: tag, then value, then key. A repeated key keeps the last
              // value.
              val type = dataInputStream.readByte()
              val value = dataInputStream.readValue(type)
              map[dataInputStream.readUTF()] = value
            }
          }
        }
      } catch (ioException: IOException) {
        z7.w_2.e().d(z7.j_2.a, "Error in Data#fromByteArray: ", ioException)
      } catch (cnfException: ClassNotFoundException) {
        z7.w_2.e().d(z7.j_2.a, "Error in Data#fromByteArray: ", cnfException)
      }
      return z7.i_2(map)
    }

    // A StandardIntegrityException keeps its own message when it has one; every other throwable
    // gets the fixed unknown-error message. Either way the original error is passed as the cause.
    public fun AttestationError(error: Throwable): AttestationError =
      when (error) {
        is StandardIntegrityException -> {
          @Suppress("UNUSED_VARIABLE")
          val errorType = (AttestationError.a as Map<*, *>)[error.errorCode] as iv.a_2?
            ?: iv.a_2.API_NOT_AVAILABLE
          AttestationError(
            error.message ?: "Integrity error occurred",
            error,
          )
        }

        else -> {
          @Suppress("UNUSED_VARIABLE")
          val errorType = iv.a_2.API_NOT_AVAILABLE
          AttestationError(
            "An unknown error occurred",
            error,
          )
        }
      }

    // The lock makes lookup and callback swap one step, so concurrent callers on a window share
    // one wrapper. A live cached wrapper is reused; otherwise the current callback is wrapped in a
    // new pv.e_2, installed as the window callback and cached under a weak reference, so the cache
    // alone does not keep the wrapper alive. A window with no callback gets a fresh jg.q_2 on each
    // call, and nothing is installed or cached.
    public val Window.WindowCallbackHolder: jg.q_2
      get() = synchronized(pv.e_2.z) {
        val cachedContainer = pv.e_2.y[this]
        val cacheHolder = cachedContainer?.get()

        cacheHolder?.b ?: run {
          val originalCallback = callback
          if (originalCallback == null) {
            jg.q_2(25)
          } else {
            val newHolder = pv.e_2(originalCallback)
            callback = newHolder
            pv.e_2.y[this] = WeakReference(newHolder)
            newHolder.b
          }
        }
      }

    // Value classes that the Java serialization format of Data may contain
    private val LEGACY_VALUE_CLASSES = setOf(
      "java.lang.Number",
      "java.lang.Boolean",
      "java.lang.Byte",
      "java.lang.Integer",
      "java.lang.Long",
      "java.lang.Float",
      "java.lang.Double",
      "java.lang.String",
      "[Ljava.lang.Boolean;",
      "[Ljava.lang.Byte;",
      "[Ljava.lang.Integer;",
      "[Ljava.lang.Long;",
      "[Ljava.lang.Float;",
      "[Ljava.lang.Double;",
      "[Ljava.lang.String;",
    )

    // Each class descriptor is matched by exact name, so subclasses of the listed types and
    // primitive arrays are rejected. java.lang.Number is listed because reading a boxed number
    // also resolves its superclass descriptor.
    private fun legacyObjectInputStream(input: InputStream): ObjectInputStream =
      object : ObjectInputStream(input) {
        override fun resolveClass(desc: ObjectStreamClass): Class<*> {
          if (desc.name !in LEGACY_VALUE_CLASSES) {
            throw InvalidClassException(desc.name, "Unsupported value type")
          }
          return super.resolveClass(desc)
        }
      }

    // Header of the binary format written by toByteArray
    private const val DATA_STREAM_MAGIC: Short = 0xABEF.toShort()

    // A payload with any other version fails the check in fromByteArray.
    private const val DATA_STREAM_VERSION: Short = 1

    // Stands in for null entries of string arrays
    private const val NULL_STRING = "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d"

    // One-byte tags written before each value. writeValue and readValue must use the same numbers,
    // since stored payloads depend on them.
    private const val TYPE_NULL = 0
    private const val TYPE_BOOLEAN = 1
    private const val TYPE_BYTE = 2
    private const val TYPE_INT = 3
    private const val TYPE_LONG = 4
    private const val TYPE_FLOAT = 5
    private const val TYPE_DOUBLE = 6
    private const val TYPE_STRING = 7
    private const val TYPE_BOOLEAN_ARRAY = 8
    private const val TYPE_BYTE_ARRAY = 9
    private const val TYPE_INT_ARRAY = 10
    private const val TYPE_LONG_ARRAY = 11
    private const val TYPE_FLOAT_ARRAY = 12
    private const val TYPE_DOUBLE_ARRAY = 13
    private const val TYPE_STRING_ARRAY = 14

    // Writes the tag and value first and the key last, the order fromByteArray reads back. Only
    // the listed scalar types and boxed arrays are accepted; primitive arrays such as IntArray are
    // not Array<*>, so they reach the else branch and throw.
    private fun DataOutputStream.writeValue(name: String, value: Any?) {
      when (value) {
        null -> writeByte(TYPE_NULL)

        is Boolean -> {
          writeByte(TYPE_BOOLEAN)
          writeBoolean(value)
        }

        is Byte -> {
          writeByte(TYPE_BYTE)
          writeByte(value.toInt())
        }

        is Int -> {
          writeByte(TYPE_INT)
          writeInt(value)
        }

        is Long -> {
          writeByte(TYPE_LONG)
          writeLong(value)
        }

        is Float -> {
          writeByte(TYPE_FLOAT)
          writeFloat(value)
        }

        is Double -> {
          writeByte(TYPE_DOUBLE)
          writeDouble(value)
        }

        is String -> {
          writeByte(TYPE_STRING)
          writeUTF(value)
        }

        is Array<*> -> {
          // The test uses the runtime array class, so an Array<Int?> matches Array<Int>, while an
          // Array<Any> holding strings matches nothing and throws.
          val type = when (value::class) {
            Array<Boolean>::class -> TYPE_BOOLEAN_ARRAY
            Array<Byte>::class -> TYPE_BYTE_ARRAY
            Array<Int>::class -> TYPE_INT_ARRAY
            Array<Long>::class -> TYPE_LONG_ARRAY
            Array<Float>::class -> TYPE_FLOAT_ARRAY
            Array<Double>::class -> TYPE_DOUBLE_ARRAY
            Array<String>::class -> TYPE_STRING_ARRAY
            else -> throw IllegalArgumentException(
              "Unsupported value type " + value::class.simpleName,
            )
          }
          writeByte(type)
          val size = value.size
          writeInt(size)
          // Null elements are written as false, 0 or NULL_STRING, so after a round trip only
          // string arrays get their nulls back; other arrays hold the default value in their
          // place.
          for (item in value) {
            when (type) {
              TYPE_BOOLEAN_ARRAY -> writeBoolean(item as? Boolean ?: false)
              TYPE_BYTE_ARRAY -> writeByte((item as? Byte)?.toInt() ?: 0)
              TYPE_INT_ARRAY -> writeInt(item as? Int ?: 0)
              TYPE_LONG_ARRAY -> writeLong(item as? Long ?: 0L)
              TYPE_FLOAT_ARRAY -> writeFloat(item as? Float ?: 0f)
              TYPE_DOUBLE_ARRAY -> writeDouble(item as? Double ?: 0.0)
              TYPE_STRING_ARRAY -> writeUTF(item as? String ?: NULL_STRING)
            }
          }
        }

        else -> {
          throw IllegalArgumentException(
            "Unsupported value type " + value::class.qualifiedName,
          )
        }
      }
      writeUTF(name)
    }

    // Reads the value for a tag the caller has already consumed. Arrays come back as boxed Array
    // instances sized by the preceding int, and string entries equal to NULL_STRING become null.
    // An unknown tag throws IllegalStateException.
    public fun DataInputStream.readValue(valueType: Byte): Serializable? =
      when (valueType.toInt()) {
        TYPE_NULL -> null

        TYPE_BOOLEAN -> readBoolean()

        TYPE_BYTE -> readByte()

        TYPE_INT -> readInt()

        TYPE_LONG -> readLong()

        TYPE_FLOAT -> readFloat()

        TYPE_DOUBLE -> readDouble()

        TYPE_STRING -> readUTF()

        TYPE_BOOLEAN_ARRAY -> {
          val size = readInt()
          Array(size) { readBoolean() }
        }

        TYPE_BYTE_ARRAY -> {
          val size = readInt()
          Array(size) { readByte() }
        }

        TYPE_INT_ARRAY -> {
          val size = readInt()
          Array(size) { readInt() }
        }

        TYPE_LONG_ARRAY -> {
          val size = readInt()
          Array(size) { readLong() }
        }

        TYPE_FLOAT_ARRAY -> {
          val size = readInt()
          Array(size) { readFloat() }
        }

        TYPE_DOUBLE_ARRAY -> {
          val size = readInt()
          Array(size) { readDouble() }
        }

        TYPE_STRING_ARRAY -> {
          val size = readInt()
          Array(size) { readUTF().takeIf { it != NULL_STRING } }
        }

        else -> {
          throw IllegalStateException("Unsupported type $valueType")
        }
      }

    // An IntArray is widened element by element into a new LongArray, a LongArray is returned as
    // is, and anything else, including a boxed Array<Long> from readValue, gives null.
    public fun Serializable?.toLongArray(): LongArray? =
      when (this) {
        is IntArray -> LongArray(this.size) { i -> this[i].toLong() }
        is LongArray -> this
        else -> null
      }

    // Ordinals 0, 1 and 2 map in that order; any other ordinal throws.
    public fun s00.z0_2.toVariance(): v00.p_2 =
      when (ordinal) {
        0 -> v00.p_2.INV
        1 -> v00.p_2.IN
        2 -> v00.p_2.OUT
        else -> throw NoWhenBranchMatchedException()
      }

    // Only 0 and 1 map to a boolean; every other byte, including the -1 that booleanToByte writes
    // for null, decodes to null.
    public fun Byte.byteToBoolean(): Boolean? =
      when (this) {
        0.toByte() -> false
        1.toByte() -> true
        else -> null
      }

    // Encodes three states, the inverse of byteToBoolean: null as -1, true as 1, false as 0.
    public fun Boolean?.booleanToByte(): Byte =
      if (this == null) -1
      else if (this) 1 else 0

    // A leading '+' is skipped, while '-' or any other character below '0' returns null, as do an
    // empty string and a lone '+'. Character.digit also accepts decimal digits from other scripts.
    public fun String.parseUInt(): UInt? {
      val length = length
      if (length == 0) return null

      var index = 0
      val firstChar = this[0]
      val limitForMaxRadix = 119304647u // UInt.MAX_VALUE / 36

      if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        index++
      }

      var limitBeforeMul = limitForMaxRadix
      var result = 0u
      while (index < length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // We need to handle the overflow cases, as all arithmetics are allowed on
        // unsigned values, with overflows just wrapping around zero.
        if (result > limitBeforeMul) {
          // The limit is raised once: the first time result passes the cheap limit it becomes
          // UInt.MAX_VALUE / 10 (429496729), and passing the raised limit means the multiply would
          // wrap. E.g. "4294967295" reaches 429496729 after nine digits, passes the raised check
          // and ends at the maximum; "4294967296" wraps to 0 on the add and returns null.
          if (limitBeforeMul != limitForMaxRadix) return null
          limitBeforeMul = UInt.MAX_VALUE / 10u
          if (result > limitBeforeMul) return null // overflow before mul
        }
        result *= 10u
        val beforeAdding = result
        result += digit.toUInt()
        if (result < beforeAdding) return null // overflow after add
        index++
      }
      return result
    }

    // Same steps as parseUInt with 64-bit limits: after the first crossing the limit becomes
    // ULong.MAX_VALUE / 10, so "18446744073709551615" parses while "18446744073709551616" wraps on
    // the add and returns null.
    public fun String.parseULong(): ULong? {
      val length = length
      if (length == 0) return null

      var index = 0
      val firstChar = this[0]
      val limitForMaxRadix = 512409557603043100uL // ULong.MAX_VALUE / 36

      if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        index++
      }

      var limitBeforeMul = limitForMaxRadix
      var result = 0uL
      while (index < length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) return null
        // We need to handle the overflow cases, as all arithmetics are allowed on
        // unsigned values, with overflows just wrapping around zero.
        if (result > limitBeforeMul) {
          if (limitBeforeMul != limitForMaxRadix) return null
          limitBeforeMul = ULong.MAX_VALUE / 10uL
          if (result > limitBeforeMul) return null // overflow before mul
        }
        result *= 10uL
        val beforeAdding = result
        result += digit.toUInt()
        if (result < beforeAdding) return null // overflow after add
        index++
      }
      return result
    }

    // The effect is keyed on the receiver only: tracking starts when it enters composition, and a
    // new receiver first stops tracking the old one, then starts the new one. Swapping only the
    // tracker does not restart the effect, so stopTracking goes to the tracker captured at start.
    @Composable
    public fun j6.c0_2.TrackAnnotations(
      annotationsBasedTracker: AnnotationsBasedTracker,
    ): Unit {
      DisposableEffect(this) {
        annotationsBasedTracker.startTracking(this@TrackAnnotations)
        onDispose {
          annotationsBasedTracker.stopTracking(this@TrackAnnotations)
        }
      }
    }

    // Stacks, top to bottom: the selection group header, the summary slot, the quality label and
    // chip row, the quantity label and option row, then summary1. A null state leaves both rows
    // empty and scrolls to index 0.
    @Composable
    private fun ShowcaseContent(
      title: String,
      state: CardMiniCatalogState?,
      uiEventSaver: () -> Unit,
      option: (CardMiniCatalogEvent) -> Unit,
      summary: @Composable () -> Unit,
      summary1: @Composable () -> Unit,
    ) {
      val coroutineScope = rememberCoroutineScope()
      Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.spacing8),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing8),
      ) {
        SelectionGroup(null, title, uiEventSaver)
        summary()
        Text(
          text = stringResource(R.string.showcase_quality),
          modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.spacing8),
          fontWeight = y3.r_2.A,
          style = AppTheme.typography.textBase,
        )
        val qualityListState = rememberLazyListState()
        LazyRow(
          modifier = h3.h0_2.n(Modifier.fillMaxWidth()) {
            coroutineScope.launch { qualityListState.scrollToItem(state?.selectedQualityIndex ?: 0) }
          },
          state = qualityListState,
          contentPadding = PaddingValues(horizontal = AppTheme.spacing.spacing8),
          horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing4),
        ) {
          // A chip is highlighted when its quality equals state.selectedQuality, and a click sends
          // QualitySelected with that chip's quality.
          items(state?.qualities.orEmpty()) { quality ->
            StatusText(quality, quality == state?.selectedQuality) {
              option(CardMiniCatalogEvent.QualitySelected(it))
            }
          }
        }
        Text(
          text = stringResource(R.string.showcase_quantity),
          modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.spacing8),
          fontWeight = y3.r_2.A,
          style = AppTheme.typography.textBase,
        )
        val optionListState = rememberLazyListState()
        LazyRow(
          modifier = h3.h0_2.n(Modifier.fillMaxWidth()) {
            coroutineScope.launch { optionListState.scrollToItem(state?.selectedOptionIndex ?: 0) }
          },
          state = optionListState,
          contentPadding = PaddingValues(horizontal = AppTheme.spacing.spacing8),
          horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing4),
        ) {
          items(state?.options.orEmpty()) { productOption ->
            CardSummary(productOption, productOption == state?.selectedOption) {
              option(CardMiniCatalogEvent.OptionSelected(it))
            }
          }
        }
        summary1()
      }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    public fun MiniCatalogSheet(
      itemId: String,
      title: String,
      uiModel: CardMiniCatalogViewModel = koinViewModel(),
      sheetState: SheetState,
      coroutineScope: CoroutineScope,
      carousel_leading_margin: MutableState<Boolean>?,
      mainActionLabel: String,
      onMainActionClicked: (CardQuality?, ProductOption?) -> Unit,
    ) {
      // Keyed on itemId, so the item is loaded again whenever the id changes. Nothing is drawn
      // while uiState is null.
      LaunchedEffect(itemId) {
        uiModel.loadItem(itemId)
      }

      val uiState = uiModel.uiState.collectAsState().value
      uiState?.let { cardMiniCatalogState ->
        MiniCatalogContent(
          title = title,
          mainActionLabel = mainActionLabel,
          model = cardMiniCatalogState,
          onEvent = uiModel::onEvent,
          onAction = { afterHide ->
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
              carousel_leading_margin?.value = false
              afterHide()
            }
          },
          onMainActionClicked = onMainActionClicked,
        )
      }
    }

    @Composable
    public fun MiniCatalogContent(
      title: String,
      mainActionLabel: String,
      model: CardMiniCatalogState?,
      onEvent: (CardMiniCatalogEvent) -> Unit,
      onAction: (() -> Unit) -> Unit,
      onMainActionClicked: (CardQuality?, ProductOption?) -> Unit,
    ) {
      // Two paths close the sheet through onAction: the header callback with an empty follow-up,
      // and the main button, which reports model's selected quality and option once the sheet is
      // hidden. Either may be null when model or its selection is null.
      ShowcaseContent(
        title = title,
        state = model,
        uiEventSaver = { onAction {} },
        option = onEvent,
        summary = {
          CardMiniCatalogPreview(state = model, onEvent = onEvent)
        },
        summary1 = {
          Button(
            onClick = {
              onAction { onMainActionClicked(model?.selectedQuality, model?.selectedOption) }
            },
          ) {
            Text(text = mainActionLabel)
          }
        },
      )
    }

    // Selectable chip showing a quality by its name
    @Composable
    private fun StatusText(
      state: CardQuality,
      useSemanticColors: Boolean,
      uiEventSaver: (CardQuality) -> Unit,
    ) {
      // Selected chips use the secondary colours for background and text, others the muted
      // background and foreground text; the whole chip is the click target, with no ripple.
      Column(
        modifier = Modifier
          .clickableWithoutRipple(onClick = { uiEventSaver(state) })
          .background(
            color = if (useSemanticColors) {
              LocalColors.current.secondary
            } else {
              LocalColors.current.muted
            },
            shape = LocalShapes.current.rounded,
          )
          .padding(
            horizontal = LocalSpacing.current.spacing6,
            vertical = LocalSpacing.current.spacing4,
          ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = state.name,
          color = if (useSemanticColors) {
            LocalColors.current.secondaryForeground
          } else {
            LocalColors.current.foreground
          },
          fontWeight = y3.r_2.A,
          style = LocalTypography.current.textSm,
        )
      }
    }

    @Composable
    private fun CardSummary(
      model: ProductOption,
      isLoading: Boolean,
      onClick: (ProductOption) -> Unit,
    ) {
      // Callers pass whether this option is the selected one as isLoading, which picks the
      // secondary colours over the muted ones. The option count serves as both the plural selector
      // and the number shown. The price comes from the first tier, so an option with no tiers
      // throws NoSuchElementException from first().
      Column(
        modifier = Modifier
          .clickableWithoutRipple(onClick = { onClick(model) })
          .background(
            color = if (isLoading) {
              LocalColors.current.secondary
            } else {
              LocalColors.current.muted
            },
            shape = AppTheme.shapes.rounded,
          )
          .padding(
            horizontal = AppTheme.spacing.spacing6,
            vertical = AppTheme.spacing.spacing4,
          ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing1),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        val cardSizesTranslation = pluralStringResource(
          R.plurals.catalog_cards_size,
          model.count(),
          model.count(),
        )
        Text(
          text = cardSizesTranslation,
          color = if (isLoading) {
            AppTheme.colors.secondaryForeground
          } else {
            AppTheme.colors.foreground
          },
          fontWeight = y3.r_2.A,
          style = AppTheme.typography.textSm,
        )
        Text(
          text = stringResource(
            R.string.price_with_currency,
            CheckoutFormatter.getCurrencySymbol(model.price.currency),
            CheckoutFormatter.formatDouble(
              (model.price.tiers).first().formattedPrice,
            ),
          ),
          color = if (isLoading) {
            AppTheme.colors.secondaryForeground
          } else {
            AppTheme.colors.mutedForeground
          },
          style = AppTheme.typography.textSm,
        )
      }
    }

    @Composable
    public fun PriceRow(
      modifier: Modifier = Modifier,
      name: String,
      price: String,
      currency: String,
    ): Unit {
      Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.spacing8),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f) gives the name all the remaining width, so the price text stays at the row's
        // end and a long name wraps instead of pushing it out.
        Text(text = name, modifier = Modifier.weight(1f))
        Text(
          text = stringResource(
            R.string.checkout_price_with_currency,
            CheckoutFormatter.getCurrencySymbol(currency),
            price,
          ),
        )
      }
    }

    // Passes all four arguments straight to the o8.o constructor; cacheKey and extra default to
    // null.
    public fun new(
      path: u20.x_2,
      fileSystem: u20.l_2,
      cacheKey: String? = null,
      extra: p8.e_2? = null,
    ): o8.o =
      o8.o(path, fileSystem, cacheKey, extra)

    @Composable
    private fun ContentLayout(
      modifier: Modifier,
      content: @Composable () -> Unit,
    ) {
      // remember keeps the same measure policy instance across recompositions.
      val measurePolicy = remember { g1.g0_2.a }
      Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
    }

    public fun Registry.hasAllServices(): Boolean {
      // Every lookup runs, so each missing service gets the chance to be created
      val requiredServices = listOf(
        lookupService<th.a_2>(),
        lookupService<uh.h_2>(),
        lookupService<vh.f_2>(),
        lookupService<JsBridge>(),
        lookupService<NativeBridge>(),
      )

      // True only when all five lookups returned a service.
      return requiredServices.all { it != null }
    }

    // The key is the full type from typeOf, so generic arguments are part of it. A cached value of
    // type T is returned; otherwise the key's factory, if any, is called and its result cached
    // only when it is a T. A missing factory or a null or wrongly typed result gives null and
    // caches nothing, so the factory runs again on the next lookup.
    private inline fun <reified T : Any> Registry.lookupService(): T? {
      val serviceKey = typeOf<T>()
      val existingService = services[serviceKey]
      if (existingService is T) {
        return existingService
      }

      val factory = registry[serviceKey]
      val newService = factory?.invoke()
      if (newService is T) {
        Registry.services[serviceKey] = newService
        return newService
      }
      return null
    }

    internal fun j6.a0_2.addEventTrigger(
      eventType: KClass<*>,
      onEvent: c2.h_2,
    ) {
      // The value from g.b is cast to l6.i_2; any other type throws ClassCastException. The
      // trigger built from it is added to the receiver's j list through a().
      val navigator = g.b(com.bumptech.glide.d_2.B(l6.i_2::class.java)) as l6.i_2
      val trigger = l6.j_2(navigator, eventType, onEvent)
      j.add(trigger.a())
    }

    public fun j6.a0_2.addEventTriggerWithProperties(
      eventType: String,
      metadata: List<j6.g_2> = emptyList(),
      block: hy.o,
    ) {
      // Unlike addEventTrigger this is keyed by an event name, and each metadata pair is copied
      // into trigger.d before a() is called. A repeated metadata key keeps the last value.
      val navigator = g.b(com.bumptech.glide.d_2.B(l6.i_2::class.java)) as l6.i_2
      val trigger = l6.j_2(navigator, eventType, block)
      metadata.forEach { data ->
        (trigger.d as LinkedHashMap<String, j6.j_2>)[data.a] = data.b
      }
      j.add(trigger.a())
    }
  }
}
