/*
 * Holds unrelated helpers in the companion of an abstract base class. They cover index and
 * header-character checks, TLS session parsing, and reflection that turns Kotlin types into Java
 * types and annotated objects into tracking events. Others hash and size files, build a cached
 * vector icon and a color matrix, and compose several screens. Each composable helper packs a
 * change flag per argument, runs or skips its body, then stores a restart lambda holding the same
 * arguments. The instance part writes one value, or every non-null element of a collection,
 * through a statement opened for the subclass's table name; subclasses supply writeValue and
 * getTableName.
 */
package oy

import android.content.Context
import android.graphics.ColorMatrix
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.z3_2
import com.quarera.core.model.analytics.Track
import com.quarera.crop_imageview.model.FilterModel
import com.quarera.pelredor.cvs.R
import g1.m0_2
import g1.r0_2
import j0.u1_2
import j0.z1_2
import app.core2.p0_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.security.DigestInputStream
import java.security.MessageDigest
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import k3.k1
import mf.t1_2
import app.ui6.h6_2
import app.ui6.r1_2
import app.ui6.y3_2
import p2.t0_2
import u1.x0_2
import v1.l0_2
import y.y1_2

/**
 * Subclasses supply the table name and how one value is bound; writeOne and writeAll handle null
 * input, statement lifetime and the per-value sequence of calls.
 */
abstract class i0_2 {

  companion object {
    /**
     * Cache filled by getKeyboardArrowDown on its first call, so the icon is built only while this
     * is null.
     */
    @JvmField
    var keyboardArrowDown: w2.f_2? = null

    @JvmField
    var sharedState: lc.i_2? = null

    /**
     * Returns quietly for 0 <= index < size; otherwise throws with a template picked by case:
     * index -1 gives the "must not be negative" template, while index 5 with size 3 gives "(5)
     * must be less than size (3)".
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
      if (index >= 0 && index < size) return
      throw IndexOutOfBoundsException(
        when {
          index < 0 -> p20.g_2.p("%s (%s) must not be negative", "index", index)
          // Index sign is tested first, so index -1 with size -2 still yields the negative-index
          // message; only a non-negative index with a negative size raises
          // IllegalArgumentException, thrown while the message is being chosen, before
          // IndexOutOfBoundsException is built.
          size < 0 -> throw IllegalArgumentException("negative size: $size")
          else -> p20.g_2.p("%s (%s) must be less than size (%s)", "index", index, size)
        }
      )
    }

    /**
     * Picks the message for a bad position: a negative value wins, then a negative max throws
     * IllegalArgumentException, else the value exceeded max; desc names the position in the text.
     */
    @JvmStatic
    fun badPositionMessage(value: Int, desc: String, max: Int): String =
      when {
        value < 0 -> p20.g_2.p("%s (%s) must not be negative", desc, value)
        max < 0 -> throw IllegalArgumentException("negative size: $max")
        else -> p20.g_2.p("%s (%s) must not be greater than size (%s)", desc, value, max)
      }

    /**
     * Valid ranges satisfy 0 <= start <= end <= size, so start == end gives an empty range that
     * passes. Example: start 2, end 1, size 5 passes both single checks and reaches the "end less
     * than start" message.
     */
    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
      if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
          when {
            // Start is judged before end, so with start 6, end 7, size 5 only the start index is
            // reported.
            start < 0 || start > size -> badPositionMessage(start, "start index", size)
            end < 0 || end > size -> badPositionMessage(end, "end index", size)
            else -> p20.g_2.p("end index (%s) must not be less than start index (%s)", end, start)
          }
        )
      }
    }

    /**
     * A name must be non-empty and hold only characters from '!' to '~', which excludes space,
     * tab, control characters and anything outside ASCII; the first offending character is
     * reported as two-digit hex with its position.
     */
    @JvmStatic
    fun checkHeaderName(name: String) {
      if (name.isEmpty()) throw IllegalArgumentException("name is empty")
      name.forEachIndexed { index, char ->
        if (char !in '!'..'~') {
          throw IllegalArgumentException(
            "Unexpected char ${"0x%02x".format(char.code)} at $index in header name: $name"
          )
        }
      }
    }

    /**
     * Values may be empty and allow tab plus ' ' through '~', so unlike names they may contain
     * spaces.
     */
    @JvmStatic
    fun checkHeaderValue(value: String, name: String) {
      value.forEachIndexed { index, char ->
        if (char != '\t' && char !in ' '..'~') {
          // When f20.c_2.k returns true for the header name, the message leaves the value out and
          // shows only the name.
          val error = "Unexpected char ${"0x%02x".format(char.code)} at $index in " +
            "$name value${if (f20.c_2.k(name)) "" else ": $value"}"
          throw IllegalArgumentException(error)
        }
      }
    }

    /**
     * Runs the caller's block on a fresh d00.l_2 and only then sets a to true, so the block cannot
     * leave a false; the configured instance is wrapped in d00.h_2.
     */
    @JvmStatic
    fun createConfig(changeOptions: d00.l_2.() -> Unit): d00.h_2 = d00.h_2(d00.l_2().apply {
      changeOptions()
      // Must come after changeOptions(); moving it before the block would let the caller overwrite
      // it.
      a = true
    })

    /**
     * Builds a handshake record from a finished SSL session, checking the cipher suite before the
     * protocol. A missing value throws IllegalStateException, while a null cipher suite name or
     * protocol "NONE" throws IOException.
     */
    @JvmStatic
    fun parseHandshake(session: SSLSession): e20.o {
      val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")

      // Both names are compared exactly, so any other cipher suite string continues to the lookup
      // below.
      if ("TLS_NULL_WITH_NULL_NULL" == cipherSuite || "SSL_NULL_WITH_NULL_NULL" == cipherSuite) {
        throw IOException("cipherSuite == $cipherSuite")
      }

      val cipherSuiteForKt = e20.i_2.b.b(cipherSuite)

      val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")

      if ("NONE" == protocol) throw IOException("tlsVersion == NONE")

      val tlsVersion = e20.b_2.c(protocol)
      // An unverified peer is not an error here; it produces an empty peer certificate list, while
      // local certificates are always read directly.
      val peerCertificates = try {
        f20.e_2.k(session.peerCertificates)
      } catch (_: SSLPeerUnverifiedException) {
        emptyList()
      }

      return e20.o(
        tlsVersion,
        cipherSuiteForKt,
        f20.e_2.k(session.localCertificates),
        e20.n(0, peerCertificates),
      )
    }

    /**
     * Creates the controller and adds three navigators to its navigator collection in this order;
     * the first is constructed with that same collection, so it must be added through the
     * collection it receives.
     */
    @JvmStatic
    fun createNavController(context: Context): j6.c0_2 {
      val navController = j6.c0_2(context)
      val state = navController.b
      val navigators = state.s_2
      navigators.a(l6.g_2(navigators))
      val currentNavigators = state.s_2
      currentNavigators.a(l6.i_2())
      currentNavigators.a(l6.o())
      return navController
    }

    /**
     * Returns null when the event's class lacks a Track annotation. Otherwise each property not
     * marked with nr.b_2 and whose value is non-null is stored under its nr.a_2 name or its own
     * name. The map is a LinkedHashMap, so keys keep the order in which properties are visited.
     */
    @JvmStatic
    fun buildTrackingEvent(event: Any): hk.a_2? {
      val kClass = kotlin.jvm.internal.b0_2.a.b(event.javaClass)
      // Only the first Track annotation found is used; a Track with a null eventName also ends in
      // null.
      val eventName = (kClass.annotations.firstOrNull { it is Track } as? Track)?.eventName ?: return null

      val parameters = LinkedHashMap<String, Any>()
      for (property in py.c_2.z(kClass)) {
        // Properties carrying nr.b_2 are skipped before their values are read.
        if (property.annotations.any { it is nr.b_2 }) continue
        // A property whose access throws is dropped silently, so one unreadable property never
        // fails the whole event.
        runCatching {
          i4_2.h0(property)
          var value = property.get(event)
          if (value != null) {
            val key = (property.annotations.firstOrNull { it is nr.a_2 } as? nr.a_2)?.name ?: property.name
            // Strings, numbers and booleans pass unchanged; an enum becomes its name, e.g. an enum
            // constant RED gives "RED". An object whose class passes checkHasOnlySimpleProperties
            // becomes a nested map, and anything else becomes its toString text.
            if (value !is String && value !is Number && value !is Boolean) {
              value = if (value is Enum<*>) {
                value.name
              } else if (checkHasOnlySimpleProperties(kotlin.jvm.internal.b0_2.a.b(value.javaClass))) {
                collectAnnotatedValues(value)
              } else {
                value.toString()
              }
            }
            parameters[key] = value
          }
        }
      }

      // The timestamp is the wall-clock time in milliseconds when the event is built, not when the
      // annotated object was created.
      return hk.a_2(eventName, parameters, System.currentTimeMillis())
    }

    /**
     * Flattens one object into a map one level deep. Only non-null String, Number and Boolean
     * values are kept, so enum or nested values are left out even when
     * checkHasOnlySimpleProperties accepted the class. Exclusion, renaming and failure handling
     * match buildTrackingEvent.
     */
    @JvmStatic
    fun collectAnnotatedValues(event: Any): LinkedHashMap<String, Any> {
      val values = LinkedHashMap<String, Any>()
      for (property in py.c_2.z(kotlin.jvm.internal.b0_2.a.b(event.javaClass))) {
        if (property.annotations.any { it is nr.b_2 }) continue
        runCatching {
          i4_2.h0(property)
          val rawValue = property.get(event)
          // The type test runs before the null check, so a null value fails both conditions and is
          // skipped.
          val isSimpleValue = rawValue is String || rawValue is Number || rawValue is Boolean
          if (rawValue != null && isSimpleValue) {
            val key = (property.annotations.firstOrNull { it is nr.a_2 } as? nr.a_2)?.name ?: property.name
            values[key] = rawValue
          }
        }
      }
      return values
    }

    /**
     * Returns lowercase hex of the file's SHA-256 hash, two characters per byte and so 64
     * characters in all. A missing file makes FileInputStream throw before anything is read.
     */
    @JvmStatic
    fun computeSha256Hex(file: File): String {
      var digest = MessageDigest.getInstance("SHA-256")
      // Each read passes one byte through the DigestInputStream, which updates the digest; the
      // loop ends at -1, and use closes the stream even if reading fails.
      DigestInputStream(FileInputStream(file.path), digest).use { stream ->
        while (stream.read() != -1) {
          digest = stream.messageDigest
        }
      }
      val builder = StringBuilder()
      // "%02x" on a Byte formats negative bytes as their unsigned value, so a byte of -1 gives
      // "ff", not a sign.
      for (byte in digest.digest()) {
        builder.append("%02x".format(byte))
      }
      return builder.toString()
    }

    /**
     * Converts a Kotlin type to a Java Type. A y_2 classifier maps directly to f0_2, and any
     * classifier other than y_2 or d_2 throws. Non-array types with arguments become parameterized
     * types. Arrays of objects may become an a_2 wrapping the element's type, and every remaining
     * case returns the plain class.
     */
    @JvmStatic
    fun toJavaType(type: x_2, mapPrimitiveType: Boolean): Type {
      val classifier = type.q()
      if (classifier is y_2) {
        return f0_2(classifier)
      }
      if (classifier !is d_2) {
        throw UnsupportedOperationException("Unsupported type classifier: $type")
      }

      // mapPrimitiveType chooses which of the two bc.a_2 class lookups is used; arguments are
      // converted with true, and array elements with false.
      val clazz: Class<*> = if (mapPrimitiveType) bc.a_2.v(classifier) else bc.a_2.u(classifier)
      var javaType: Type = clazz

      val arguments = type.p()
      if (arguments.isNotEmpty()) {
        // A non-array class with arguments always gets a parameterized type that keeps its
        // arguments.
        if (!clazz.isArray) {
          return createParameterizedType(clazz, arguments)
        }
        // Arrays of primitives keep their array class, whatever arguments are present.
        if (!clazz.componentType.isPrimitive) {
          val argument = sx.n.Z0(arguments) as a0_2?
            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
          val variance = argument.a
          val elementType = argument.b
          // The element's variance decides whether a generic array type is needed
          val branch = if (variance == null) -1 else g0_2.`$SwitchMap$oy$b0_2`[variance.ordinal]
          // Branches -1 and 1 keep the array class. Branches 2 and 3 convert the element type and
          // wrap it only when the result is not a plain Class, and any other value throws.
          if (branch != -1 && branch != 1) {
            if (branch != 2 && branch != 3) {
              throw NoWhenBranchMatchedException()
            }
            val elementJavaType = toJavaType(elementType!!, false)
            if (elementJavaType !is Class<*>) {
              javaType = a_2(elementJavaType)
            }
          }
        }
      }
      return javaType
    }

    /**
     * Builds a parameterized type and attaches its owner by case. A top-level class has no owner
     * and a static nested class gets its declaring class unparameterized. An inner class gets an
     * owner that is itself parameterized, by recursion.
     */
    @JvmStatic
    fun createParameterizedType(clazz: Class<*>, arguments: List<a0_2>): e0_2 {
      val ownerClass = clazz.declaringClass
      return when {
        ownerClass == null -> e0_2(clazz, null, arguments.map(::toJavaTypeProjection))
        Modifier.isStatic(clazz.modifiers) -> e0_2(clazz, ownerClass, arguments.map(::toJavaTypeProjection))
        else -> {
          // The class's own arguments come first. Example: an inner class with one type parameter
          // and arguments [B, A] keeps [B] and hands [A] to its declaring class.
          val argumentSize = clazz.typeParameters.size
          e0_2(
            clazz,
            createParameterizedType(ownerClass, arguments.subList(argumentSize, arguments.size)),
            arguments.subList(0, argumentSize).map(::toJavaTypeProjection),
          )
        }
      }
    }

    /**
     * A null projection kind returns the shared j0_2.c. Ordinal 0 returns the converted argument
     * itself, 1 puts it in the second j0_2 slot, and 2 in the first; the argument must then be
     * non-null or the !! throws.
     */
    @JvmStatic
    fun toJavaTypeProjection(type: a0_2): Type {
      val projectionKind = type.a ?: return j0_2.c

      val argument = type.b!!
      return when (projectionKind.ordinal) {
        0 -> toJavaType(argument, true)
        1 -> j0_2(null, toJavaType(argument, true))
        2 -> j0_2(toJavaType(argument, true), null)
        else -> throw NoWhenBranchMatchedException()
      }
    }

    /**
     * Keeps, in order, the callable's parameters whose c equals n.VALUE; every parameter must be
     * an ry.w_2, or the cast throws ClassCastException.
     */
    @JvmStatic
    fun getValueParameters(callable: g_2): ArrayList<Any?> {
      val result = ArrayList<Any?>()
      for (parameter in callable.parameters) {
        if ((parameter as ry.w_2).c == n.VALUE) {
          result.add(parameter)
        }
      }
      return result
    }

    /**
     * Accepts a class only if d.s() holds and every member's return type is a class: String, a
     * Number subtype, primitive boolean, or an enum. An empty member list passes once s() does.
     */
    @JvmStatic
    fun checkHasOnlySimpleProperties(d: d_2): Boolean {
      if (!d.s()) return false
      for (member in py.c_2.z(d)) {
        val memberType = (member.returnType.q() as? d_2) ?: return false
        val factory = kotlin.jvm.internal.b0_2.a
        // Boolean is matched against java.lang.Boolean.TYPE, the primitive boolean class, and
        // Number through py.c_2.G rather than equality, so Int or Double members match.
        if (!(memberType == factory.b(String::class.java) ||
            py.c_2.G(memberType, factory.b(Number::class.java)) ||
            memberType == factory.b(java.lang.Boolean.TYPE) ||
            bc.a_2.u(memberType).isEnum)
        ) {
          return false
        }
      }
      return true
    }

    /**
     * Loads the class by name and creates it through its no-argument constructor. A missing class
     * throws IllegalArgumentException, the four reflective failures become a RuntimeException
     * carrying the cause, and an instance of the wrong type also throws.
     */
    @JvmStatic
    fun createGlideModule(glideModuleClass: String): OkHttpGlideModule {
      val klass: Class<*> = try {
        Class.forName(glideModuleClass)
      } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
      }
      val module: Any = try {
        klass.getDeclaredConstructor().newInstance()
      } catch (e: InstantiationException) {
        rethrowInstantiationError(klass, e)
      } catch (e: IllegalAccessException) {
        rethrowInstantiationError(klass, e)
      } catch (e: NoSuchMethodException) {
        rethrowInstantiationError(klass, e)
      } catch (e: InvocationTargetException) {
        rethrowInstantiationError(klass, e)
      }
      // The instance is created before the type test, so its constructor runs even when it turns
      // out not to be an OkHttpGlideModule.
      if (module !is OkHttpGlideModule) {
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
      }
      return module
    }

    /**
     * Returns Nothing, so each catch branch above can use it as an expression and the compiler
     * knows module is always assigned afterwards.
     */
    @JvmStatic
    fun rethrowInstantiationError(clazz: Class<*>, exception: ReflectiveOperationException): Nothing {
      throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", exception)
    }

    /**
     * Non-Class types use toString and plain classes use their name; only array classes take the
     * longer path below.
     */
    @JvmStatic
    fun getTypeName(type: Type): String {
      if (type !is Class<*>) {
        return type.toString()
      }

      if (!type.isArray) {
        return type.name
      }

      // For arrays, the name starts with the last class in the sequence e10.k_2.Y builds from the
      // array type; the suffix comes from e10.k_2.S on that sequence together with "[]".
      val componentTypes = e10.k_2.Y(type, h0_2.a)
      val componentType = e10.k_2.a0(componentTypes) as Class<*>
      return componentType.name + f10.t_2.f0(e10.k_2.S(componentTypes), "[]")
    }

    /**
     * Returns the single extension whose type equals the requested one. Zero matches or two or
     * more matches both throw IllegalStateException, so the collection must hold exactly one
     * handler per type.
     */
    @JvmStatic
    fun findExtensionForType(
      extensions: Collection<iz.c_2>,
      type: iz.d_2,
    ): iz.c_2 {
      var extension: iz.c_2? = null
      for (candidate in extensions) {
        if (candidate.type != type) {
          continue
        }

        // The duplicate check runs on the second match, before it replaces the first, so the scan
        // stops there.
        check(extension == null) {
          "Multiple extensions handle the same extension type: $type"
        }

        extension = candidate
      }
      return extension ?: error("No extensions handle the extension type: $type")
    }

    /**
     * Appends to the builder's flat list as alternating entries, name then value, so a list of
     * four holds two pairs. Only the value is trimmed; the name is stored as given, and neither is
     * validated here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun addNameValue(builder: p9.c_2, name: String, value: String) {
      val namesAndValues = builder.b as ArrayList<Any?>
      namesAndValues.add(name)
      namesAndValues.add(value.trim())
    }

    /**
     * Builds the icon on the first call and returns the cached one afterwards. The builder is
     * filled with one path in the fill color, and the result is stored in keyboardArrowDown before
     * being returned.
     */
    @JvmStatic
    fun getKeyboardArrowDown(): w2.f_2 {
      val cached = keyboardArrowDown
      if (cached != null) {
        return cached
      }
      val builder = w2.e_2("Rounded.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      val fill = t0_2(p2.t_2.b)
      val path = h9.c_2(4, false)
      path.l(8.12f, 9.29f)
      path.j(12.0f, 13.17f)
      path.k(3.88f, -3.88f)
      path.f(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
      path.f(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
      path.k(-4.59f, 4.59f)
      path.f(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
      path.j(6.7f, 10.7f)
      path.f(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
      path.f(0.39f, -0.38f, 1.03f, -0.39f, 1.42f, 0.0f)
      path.d()
      w2.e_2.a(builder, path.a, fill)
      val icon = builder.b()
      // Storing before returning is what makes later calls take the early return above.
      keyboardArrowDown = icon
      return icon
    }

    /**
     * Android's ColorMatrix is 4x5 and row-major: each row gives one output channel as red, green,
     * blue and alpha multipliers plus an additive offset. That offset works on the 0..255 scale,
     * so the model's offsets are multiplied by 255; an offset of 0.5 adds 127.5.
     */
    @JvmStatic
    fun toColorMatrix(filter: FilterModel): ColorMatrix =
      ColorMatrix().apply {
        val color = filter.colorMatrixModel
        set(floatArrayOf(
          color.red.red, color.red.green, color.red.blue, color.red.alpha, color.red.offset * 255,
          color.green.red, color.green.green, color.green.blue, color.green.alpha, color.green.offset * 255,
          color.blue.red, color.blue.green, color.blue.blue, color.blue.alpha, color.blue.offset * 255,
          color.alpha.red, color.alpha.green, color.alpha.blue, color.alpha.alpha, color.alpha.offset * 255,
        ))
      }

    /**
     * A missing file counts as 0.0 rather than throwing, and the size is returned as a Double so
     * the megabyte helper can divide without integer truncation.
     */
    @JvmStatic
    fun getFileSizeBytes(file: File): Double {
      if(!file.exists()) return 0.0
      return file.length().toDouble()
    }

    /**
     * Uses binary megabytes: 1048576 bytes gives 1.0 and 524288 bytes gives 0.5.
     */
    @JvmStatic
    fun getFileSizeMegabytes(file: File): Double =
      getFileSizeBytes(file) / 1024.0 / 1024.0

    /**
     * Writes into f at g minus the c of b's entry at index c - 1, plus index; c must be at least
     * 1. Example: g 10, that entry's c 3, index 1 writes slot 8.
     */
    @JvmStatic
    fun putArgument(operations: l0_2, index: Int, value: Any?) {
      operations.f[operations.g - operations.b[operations.c - 1].c + index] = value
    }

    /**
     * Computes the same base as putArgument once and uses it for both writes; the two indexes are
     * relative to that base and may be given in any order.
     */
    @JvmStatic
    fun putArguments(operations: l0_2, firstIndex: Int, first: Any?, secondIndex: Int, second: Any?) {
      val base = operations.g - operations.b[operations.c - 1].c
      val arguments = operations.f
      arguments[firstIndex + base] = first
      arguments[base + secondIndex] = second
    }

    // Checks whether the selection handle position lies inside the visible text field bounds.
    @JvmStatic
    fun isSelectionHandleInBounds(manager: r0_2, isStartHandle: Boolean): Boolean {
      // A missing field state or missing coordinates both mean out of bounds, so the check returns
      // false instead of failing.
      val fieldState = manager.d ?: return false
      val coordinates = fieldState.c() ?: return false
      val bounds = jy.a_2.O(coordinates)
      return jy.a_2.p(manager.l(isStartHandle), bounds)
    }

    /**
     * Composes a title bar over a row with one box per tp.d_2.A entry. The selected entry, whose
     * a_3 equals state.a, gets primary background with white tint; the others get primary_variant
     * background with primary tint. Clicks pass the entry to onAlignmentSelected.
     */
    @JvmStatic
    fun textAlignmentSelector(
      state: tp.e_2,
      onAlignmentSelected: (tp.d_2) -> Unit,
      onDismiss: hy.a_2,
      composer: u1.l_2,
      changed: Int,
    ) {
      val composerImpl = composer as u1.p_2
      composerImpl.e0(1801445206)
      // Each argument owns a three-bit slot: state adds 4 or 2, onAlignmentSelected 32 or 16,
      // onDismiss 256 or 128, depending on the composer's check of that argument.
      val dirty = changed or (if (composerImpl.g(state)) 4 else 2) or
        (if (composerImpl.i(onAlignmentSelected)) 32 else 16) or
        (if (composerImpl.i(onDismiss)) 256 else 128)
      // 0x93 is 147 and 146 is 128+16+2, so the second argument is false only when all three slots
      // hold their lower values and bit 0 is clear.
      if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        composerImpl.Y()
        // The W() call here only runs when bit 0 of changed is set and C() is false; it happens
        // before r() and before any layout starts.
        if ((changed and 1) != 0 && !composerImpl.C()) {
          composerImpl.W()
        }
        composerImpl.r()
        val baseModifier = i2.p_2.a
        val fillWidth = z1_2.f(baseModifier, 1.0f)
        val columnModifier = j0.c_2.F(
          fillWidth, 0.0f, 0.0f, 0.0f,
          j0.c_2.j(j0.b_2.e(composerImpl).g, composerImpl).b() + 32f, 7,
        )
        val horizontalAlignment = i2.d_2.H
        val columnPolicy = j0.u_2.a(j0.h_2.c, horizontalAlignment, composerImpl, 54)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.m()
        val columnMaterialized = i2.a_2.c(columnModifier, composerImpl)
        val constructor = j3.g_2.b
        // Every g0() node start here is closed by a matching q(true), and every c0 group by a
        // q(false); an unbalanced edit breaks the group structure.
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.l(constructor)
        } else {
          composerImpl.q0()
        }
        val setPolicy = j3.g_2.f
        u1.q_2.J(setPolicy, columnPolicy, composerImpl)
        val setLocals = j3.g_2.e
        u1.q_2.J(setLocals, columnLocals, composerImpl)
        val setHash = j3.g_2.g
        u1.q_2.z(composerImpl, columnHash, setHash)
        val setKey = j3.g_2.h
        u1.q_2.F(composerImpl, setKey)
        val setModifier = j3.g_2.d
        u1.q_2.J(setModifier, columnMaterialized, composerImpl)
        val title = com.bumptech.glide.e_2.P(composerImpl, R.string.text_alignment_selector_title)
        val closeIcon = com.bumptech.glide.c_2.D(R.drawable.ic_mini_gallery_close_24dp, composerImpl, 6)
        val chevronIcon = com.bumptech.glide.c_2.D(R.drawable.ic_chevron_24dp, composerImpl, 6)
        val painterStable = u2.c_2.`$stable`
        a8.b0_2.g(
          title, closeIcon, chevronIcon, onDismiss, composerImpl,
          (painterStable shl 3) or (painterStable shl 6) or ((dirty shl 3) and 0x1c00), 0,
        )
        // The row fills the width at height 54 below top padding of 16; the column above adds 32
        // to a bottom padding value read through the composer.
        val rowModifier = z1_2.f(z1_2.g(j0.c_2.F(baseModifier, 0.0f, 16f, 0.0f, 0.0f, 13), 54f), 1.0f)
        val rowPolicy = u1_2.a(j0.h_2.e, i2.d_2.E, composerImpl, 54)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.m()
        val rowMaterialized = i2.a_2.c(rowModifier, composerImpl)
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.l(constructor)
        } else {
          composerImpl.q0()
        }
        u1.q_2.J(setPolicy, rowPolicy, composerImpl)
        u1.q_2.J(setLocals, rowLocals, composerImpl)
        c1.a_2.x(rowHash, composerImpl, setHash, composerImpl, setKey)
        u1.q_2.J(setModifier, rowMaterialized, composerImpl)
        // This group wraps the whole loop and is closed by the q(false) after it, before the row
        // and column nodes close.
        composerImpl.c0(-264518699)
        tp.d_2.A.map { alignment ->
          val itemModifier = m2.g_2.b(z1_2.p(j0.c_2.B(baseModifier, 8f), 40f), r0.g_2.a)
          val background: Long
          // The same comparison drives both background and tint, so a selected entry can never
          // show one color without the other.
          if (state.a == alignment.a_3) {
            composerImpl.c0(-1488972884)
            background = bc.a_2.h(composerImpl, R.color.primary)
            composerImpl.q(false)
          } else {
            composerImpl.c0(-1488970700)
            background = bc.a_2.h(composerImpl, R.color.primary_variant)
            composerImpl.q(false)
          }
          val backgroundModifier = b0.q_2.g(itemModifier, background, p2.a0_2.b)
          // The click lambda is rebuilt when onAlignmentSelected's slot reads 32 or the composer's
          // check on the entry's ordinal is true; otherwise the stored lambda is reused.
          val invalid = ((dirty and 0x70) == 32) or composerImpl.e(alignment.ordinal)
          var onClick = composerImpl.Q()
          if (invalid || onClick == u1.k_2.a) {
            onClick = no.j_2(19, onAlignmentSelected, alignment)
            composerImpl.n0(onClick)
          }
          val clickableModifier = b0.q_2.n(backgroundModifier, false, null, onClick as hy.a_2, 15)
          val boxPolicy = j0.n.d(i2.d_2.y, false)
          val boxHash = composerImpl.T.hashCode()
          val boxLocals = composerImpl.m()
          val boxMaterialized = i2.a_2.c(clickableModifier, composerImpl)
          val boxConstructor = j3.g_2.b
          composerImpl.g0()
          if (composerImpl.S) {
            composerImpl.l(boxConstructor)
          } else {
            composerImpl.q0()
          }
          u1.q_2.J(j3.g_2.f, boxPolicy, composerImpl)
          u1.q_2.J(j3.g_2.e, boxLocals, composerImpl)
          u1.q_2.z(composerImpl, boxHash, j3.g_2.g)
          u1.q_2.F(composerImpl, j3.g_2.h)
          u1.q_2.J(j3.g_2.d, boxMaterialized, composerImpl)
          val tint: Long
          if (state.a == alignment.a_3) {
            composerImpl.c0(-733414676)
            tint = bc.a_2.h(composerImpl, R.color.white)
            composerImpl.q(false)
          } else {
            composerImpl.c0(-733412690)
            tint = bc.a_2.h(composerImpl, R.color.primary)
            composerImpl.q(false)
          }
          r1_2.a(
            com.bumptech.glide.c_2.D(alignment.b, composerImpl, 0), "Alignment",
            j0.c_2.B(z1_2.p(baseModifier, 20f), 2f), tint, composerImpl,
            u2.c_2.`$stable` or 0x1b0, 0,
          )
          // Closes this entry's box node; the color groups inside were already closed with
          // q(false).
          composerImpl.q(true)
        }
        composerImpl.q(false)
        composerImpl.q(true)
        composerImpl.q(true)
      } else {
        composerImpl.W()
      }
      // When a restart scope exists, its lambda gets the original changed value and arguments, so
      // a later recomposition can call this function again.
      val scope = composerImpl.u()
      if (scope != null) {
        scope.d = tn.d_2(state, onAlignmentSelected, onDismiss, changed, 3)
      }
    }

    /**
     * Composes the boost screen. The image shrinks to 80% while boosting, and the background fades
     * in. Status steps show unless comparing, the image layer shows until hidden, and the
     * comparison view needs both images.
     */
    @JvmStatic
    fun boostOverlay(
      isBoosting: Boolean,
      currentStep: Int,
      progress: Float,
      isProcessing: Boolean,
      imageState: hp.b_2,
      imageX: Float,
      imageY: Float,
      imageWidth: Float,
      imageHeight: Float,
      isCompleted: Boolean,
      showComparison: Boolean,
      comparisonFlag: Boolean,
      originalImage: hp.b_2?,
      enhancedImage: hp.b_2?,
      modifier: i2.s?,
      onCancel: hy.a_2,
      onImageClick: hy.a_2,
      onPrimaryAction: hy.a_2,
      onSecondaryAction: hy.a_2,
      isComparisonEnabled: Boolean,
      onComparisonChange: hy.m_2,
      onSave: hy.a_2,
      onShare: hy.a_2,
      onRetry: hy.a_2,
      onDone: hy.a_2,
      onClose: hy.a_2,
      composer: u1.l_2,
      changed: Int,
    ) {
      val composerImpl = composer as u1.p_2
      composerImpl.e0(-417038619)
      // Argument flags spill across three ints in three-bit slots, so slot values repeat from 4/2
      // up to 536870912/268435456 in dirty and dirty1, and reach 131072/65536 in dirty2.
      val dirty = changed or (if (composerImpl.h(isBoosting)) 4 else 2) or
        (if (composerImpl.e(currentStep)) 32 else 16) or
        (if (composerImpl.d(progress)) 256 else 128) or
        (if (composerImpl.h(isProcessing)) 2048 else 1024) or
        (if (composerImpl.i(imageState)) 16384 else 8192) or
        (if (composerImpl.d(imageX)) 131072 else 65536) or
        (if (composerImpl.d(imageY)) 1048576 else 524288) or
        (if (composerImpl.d(imageWidth)) 8388608 else 4194304) or
        (if (composerImpl.d(imageHeight)) 67108864 else 33554432) or
        (if (composerImpl.h(isCompleted)) 536870912 else 268435456)
      val dirty1 = (if (composerImpl.h(showComparison)) 4 else 2) or
        (if (composerImpl.h(comparisonFlag)) 32 else 16) or
        (if (composerImpl.i(originalImage)) 256 else 128) or
        (if (composerImpl.i(enhancedImage)) 2048 else 1024) or
        // The modifier's slot is set to a fixed 0x6000 without any check on the modifier.
        0x6000 or
        (if (composerImpl.i(onCancel)) 131072 else 65536) or
        (if (composerImpl.i(onImageClick)) 1048576 else 524288) or
        (if (composerImpl.i(onPrimaryAction)) 8388608 else 4194304) or
        (if (composerImpl.i(onSecondaryAction)) 67108864 else 33554432) or
        (if (composerImpl.h(isComparisonEnabled)) 536870912 else 268435456)
      val dirty2 = (if (composerImpl.i(onComparisonChange)) 4 else 2) or
        (if (composerImpl.i(onSave)) 32 else 16) or
        (if (composerImpl.i(onShare)) 256 else 128) or
        (if (composerImpl.i(onRetry)) 2048 else 1024) or
        (if (composerImpl.i(onDone)) 16384 else 8192) or
        (if (composerImpl.i(onClose)) 131072 else 65536)
      // 306783378 is 0x12492493 without bit 0, and 74898 is 0x12493 without bit 0, so the body is
      // skipped only when every slot in all three ints holds its lower value and bit 0 is clear.
      val restartModifier: i2.s?
      if (composerImpl.T(
          dirty and 1,
          (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
            (dirty2 and 0x12493) != 74898,
        )
      ) {
        val density = composerImpl.k(k1.h) as i4.c_2
        // Shrinking needs both dimensions positive; a zero width or height keeps the original
        // geometry even while boosting.
        val hasSize = imageWidth > 0.0f && imageHeight > 0.0f
        val widthDp = density.b0(imageWidth)
        val heightDp = density.b0(imageHeight)
        val xDp = density.b0(imageX)
        val yDp = density.b0(imageY)
        // Shrinking to 80% frees 20% of each size, and half of that shifts the origin. Example:
        // width 500 at x 100 becomes width 400 at x 150, keeping the centre at 350.
        val shrunkWidth = widthDp * 0.8f
        val shrunkHeight = 0.8f * heightDp
        val shrink = isBoosting && hasSize
        val targetWidth = if (shrink) shrunkWidth else widthDp
        val easing = z.x_2.d
        val animatedWidth = z.e_2.a(targetWidth, z.d_2.t(400, 0, easing, 2), "boost_width", composerImpl, 384, 8)
        val animatedHeight = z.e_2.a(
          if (shrink) shrunkHeight else heightDp, z.d_2.t(400, 0, easing, 2), "boost_height", composerImpl, 384, 8,
        )
        // A shrunk image stays centered on its original area.
        val shiftedX = density.b0(imageWidth * 0.19999999f / 2.0f + imageX)
        val shiftedY = density.b0(0.19999999f * imageHeight / 2.0f + imageY)
        val animatedX = z.e_2.a(
          if (shrink) shiftedX else xDp, z.d_2.t(400, 0, easing, 2), "boost_x", composerImpl, 384, 8,
        )
        val animatedY = z.e_2.a(
          if (shrink) shiftedY else yDp, z.d_2.t(400, 0, easing, 2), "boost_y", composerImpl, 384, 8,
        )
        val backgroundAlpha = z.e_2.b(
          if (isBoosting) 1.0f else 0.0f, z.d_2.t(400, 0, null, 6), "boost_bg_alpha", null, composerImpl, 3120, 20,
        )
        val isGlowing = isProcessing || isCompleted
        val glowAlpha = z.e_2.b(
          if (isGlowing) 1.0f else 0.0f, z.d_2.t(400, 0, null, 6), "boost_glow_alpha", null, composerImpl, 3120, 20,
        )
        // On completion the target jumps to 1.0 with a duration of 600 instead of 6000, so the
        // last stretch animates faster than the progress before it.
        val animatedProgress = z.e_2.b(
          if (isCompleted) 1.0f else progress,
          z.d_2.t(if (isCompleted) 600 else 6000, 0, easing, 2),
          "boost_progress", null, composerImpl, 3072, 20,
        )
        // Both holders are created with false only when their slot is empty, so their values
        // survive recompositions.
        val empty = u1.k_2.a
        var imageLayerHiddenState = composerImpl.Q()
        if (imageLayerHiddenState == empty) {
          imageLayerHiddenState = u1.q_2.C(false)
          composerImpl.n0(imageLayerHiddenState)
        }
        val imageLayerHidden = imageLayerHiddenState as x0_2
        var finishedState = composerImpl.Q()
        if (finishedState == empty) {
          finishedState = u1.q_2.C(false)
          composerImpl.n0(finishedState)
        }
        val finished = finishedState as x0_2
        // 0x70000000 isolates isCompleted's slot; reading 536870912 means that argument changed,
        // so the effect is rebuilt with the new value.
        val completedChanged = (dirty and 0x70000000) == 536870912
        var completionEffect = composerImpl.Q()
        if (completedChanged || completionEffect == empty) {
          completionEffect = m0_2(isCompleted, finished, null)
          composerImpl.n0(completionEffect)
        }
        u1.q_2.f(completionEffect as hy.m_2, isCompleted, composerImpl)
        // Five step labels in a fixed order; currentStep is passed alongside them, so it is
        // expected to index into this list.
        val steps = listOf(
          R.string.gardevia_boost_step_analyzing,
          R.string.gardevia_boost_step_quality,
          R.string.gardevia_boost_step_visual_details,
          R.string.gardevia_boost_step_enhance,
          R.string.gardevia_boost_step_ready,
        )
        val baseModifier = i2.p_2.a
        val boxModifier = b0.q_2.g(
          z1_2.d(baseModifier, 1.0f),
          p2.t_2.b(p2.t_2.b, (backgroundAlpha.value as Number).toFloat()),
          p2.a0_2.b,
        )
        val boxPolicy = j0.n.d(i2.d_2.a, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.m()
        val boxMaterialized = i2.a_2.c(boxModifier, composerImpl)
        val constructor = j3.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.l(constructor)
        } else {
          composerImpl.q0()
        }
        u1.q_2.J(j3.g_2.f, boxPolicy, composerImpl)
        u1.q_2.J(j3.g_2.e, boxLocals, composerImpl)
        u1.q_2.z(composerImpl, boxHash, j3.g_2.g)
        u1.q_2.F(composerImpl, j3.g_2.h)
        u1.q_2.J(j3.g_2.d, boxMaterialized, composerImpl)
        // Both branches open and close a group, so the group structure is the same whichever
        // branch runs.
        if (!showComparison) {
          composerImpl.c0(1731766803)
          val progressValue = (animatedProgress.value as Number).toFloat()
          val bottomCenter = i2.d_2.B
          val stepsModifier = j0.r_2.a.a(baseModifier, bottomCenter)
          // Flags are moved into the callee's slots. isProcessing's 2048 shifted right by 9
          // becomes 4, and onCancel's 131072 shifted right by 3 becomes 16384. The steps list gets
          // a fixed 0x180.
          jp.h_2.d(
            isProcessing, currentStep, steps, progressValue, onCancel, stepsModifier, composerImpl,
            ((dirty shr 9) and 0xe) or 0x180 or (dirty and 0x70) or ((dirty1 shr 3) and 0xe000),
          )
          composerImpl.q(false)
        } else {
          composerImpl.c0(1732028195)
          composerImpl.q(false)
        }
        // Once the hidden holder becomes true, the animated image layer is no longer composed,
        // though the animations above keep running.
        if (!(imageLayerHidden.value as Boolean)) {
          composerImpl.c0(1995538434)
          val offsetX = (animatedX.value as i4.f_2).a
          val offsetY = (animatedY.value as i4.f_2).a
          val width = (animatedWidth.value as i4.f_2).a
          val height = (animatedHeight.value as i4.f_2).a
          val glow = (glowAlpha.value as Number).toFloat()
          val isFinished = finished.value as Boolean
          jp.h_2.c(
            offsetX, offsetY, width, height, isGlowing, glow, imageState, isBoosting, isFinished, onImageClick,
            composerImpl,
            ((dirty shl 6) and 0x380000) or ((dirty shl 21) and 0x1c00000) or ((dirty1 shl 9) and 0x70000000),
          )
          composerImpl.q(false)
        } else {
          composerImpl.c0(1732490467)
          composerImpl.q(false)
        }
        // Comparison needs the flag and both images; if either image is null, nothing is drawn for
        // it.
        if (showComparison && originalImage != null && enhancedImage != null) {
          composerImpl.c0(1732601850)
          // The hide callback is built once from the hidden holder and reused, so the comparison
          // view always writes the same state the image layer reads.
          var hideImageLayer = composerImpl.Q()
          if (hideImageLayer == empty) {
            hideImageLayer = ap.n(imageLayerHidden, 6)
            composerImpl.n0(hideImageLayer)
          }
          val onHideImageLayer = hideImageLayer as hy.a_2
          val shiftedDirty = dirty shr 6
          val shiftedDirty2 = dirty2 shl 3
          z3_2.a(
            originalImage, enhancedImage, comparisonFlag, imageX, imageY, imageWidth, imageHeight,
            onPrimaryAction, onSecondaryAction, isComparisonEnabled, onComparisonChange, onSave, onHideImageLayer,
            onShare, onRetry, onDone, onClose, composerImpl,
            ((dirty1 shr 6) and 0x7e) or ((dirty1 shl 3) and 0x380) or (shiftedDirty and 0x1c00) or
              (shiftedDirty and 0xe000) or (0x70000 and shiftedDirty) or (shiftedDirty and 0x380000) or
              (dirty1 and 0x1c00000) or (dirty1 and 0xe000000) or (dirty1 and 0x70000000),
            (dirty2 and 0xe) or 0x180 or (dirty2 and 0x70) or (shiftedDirty2 and 0x1c00) or
              (shiftedDirty2 and 0xe000) or (0x70000 and shiftedDirty2) or (shiftedDirty2 and 0x380000),
          )
          composerImpl.q(false)
        } else {
          composerImpl.c0(1733410051)
          composerImpl.q(false)
        }
        composerImpl.q(true)
        restartModifier = baseModifier
      } else {
        composerImpl.W()
        restartModifier = modifier
      }
      // The restart lambda receives restartModifier, which is the base modifier when the body ran
      // and the caller's modifier when it was skipped.
      val scope = composerImpl.u()
      if (scope != null) {
        scope.d = hp.a_2(
          isBoosting, currentStep, progress, isProcessing, imageState, imageX, imageY, imageWidth, imageHeight,
          isCompleted, showComparison, comparisonFlag, originalImage, enhancedImage, restartModifier, onCancel,
          onImageClick, onPrimaryAction, onSecondaryAction, isComparisonEnabled, onComparisonChange, onSave, onShare,
          onRetry, onDone, onClose, changed,
        )
      }
    }

    /**
     * Composes a full-size error column: an icon, title, two subtitles, four explanation rows
     * (each an icon and a text) and a retry button wired to onRetry.
     */
    @JvmStatic
    fun networkErrorState(modifier: i2.s?, onRetry: hy.a_2, composer: u1.l_2, changed: Int) {
      val centerVertically = i2.d_2.E
      val composerImpl = composer as u1.p_2
      composerImpl.e0(1254273409)
      // The 6 fixes the modifier slot, so only onRetry's 32 or 16 and bit 0 decide skipping:
      // (dirty and 0x13) equals 18 only when onRetry reads 16 and bit 0 is clear.
      val dirty = changed or 6 or (if (composerImpl.i(onRetry)) 32 else 16)
      val restartModifier: i2.s?
      if (composerImpl.T(dirty and 1, (dirty and 0x13) != 18)) {
        // The four pairs are built on every run of the body and looped over in this order, so rows
        // appear in the same sequence.
        val explanations = listOf(
          Pair(
            com.bumptech.glide.c_2.D(R.drawable.ic_plane_24dp, composerImpl, 6),
            com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_network_error_state_explanation_1),
          ),
          Pair(
            com.bumptech.glide.c_2.D(R.drawable.ic_switch_cel_wifi_24dp, composerImpl, 6),
            com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_network_error_state_explanation_2),
          ),
          Pair(
            com.bumptech.glide.c_2.D(R.drawable.ic_start_button_24dp, composerImpl, 6),
            com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_network_error_state_explanation_3),
          ),
          Pair(
            com.bumptech.glide.c_2.D(R.drawable.ic_apps_24dp, composerImpl, 6),
            com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_network_error_state_explanation_4),
          ),
        )
        val baseModifier = i2.p_2.a
        // The background color and the text colors below are constants, so this screen does not
        // follow the theme colors the welcome screen reads.
        val columnModifier = j0.c_2.B(
          b0.q_2.g(z1_2.d(baseModifier, 1.0f), p2.a0_2.d(4294506744L), p2.a0_2.b), 32f,
        )
        val horizontalAlignment = i2.d_2.H
        val spacing = 16f
        val columnPolicy = j0.u_2.a(j0.h_2.i(spacing), horizontalAlignment, composerImpl, 54)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.m()
        val columnMaterialized = i2.a_2.c(columnModifier, composerImpl)
        val constructor = j3.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.l(constructor)
        } else {
          composerImpl.q0()
        }
        val setPolicy = j3.g_2.f
        u1.q_2.J(setPolicy, columnPolicy, composerImpl)
        val setLocals = j3.g_2.e
        u1.q_2.J(setLocals, columnLocals, composerImpl)
        val setHash = j3.g_2.g
        u1.q_2.z(composerImpl, columnHash, setHash)
        val setKey = j3.g_2.h
        u1.q_2.F(composerImpl, setKey)
        val setModifier = j3.g_2.d
        u1.q_2.J(setModifier, columnMaterialized, composerImpl)
        val iconModifier = z1_2.p(baseModifier, 140f)
        b0.q_2.c(
          com.bumptech.glide.c_2.D(R.drawable.ic_network_error_24dp, composerImpl, 6), null, iconModifier, null,
          null, 0.0f, null, composerImpl, u2.c_2.`$stable` or 0x1b0, 120,
        )
        val title = com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_network_error_state_title)
        val titleSize = bc.a_2.A(28f)
        val titleFont = o7.h_2.c(f30.c_2.d(R.font.inter))
        val fontWeight = y3.r_2.A
        val titleColor = p2.a0_2.d(4281287766L)
        h6_2.b(
          title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          u3.x0_2(titleColor, titleSize, fontWeight, titleFont, 0L, 0, 0, 0L, 16777176), composerImpl, 0, 0, 131070,
        )
        val subtitle = com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_network_error_state_sub_title)
        val subtitleSize = bc.a_2.A(16f)
        val subtitleFont = o7.h_2.c(f30.c_2.d(R.font.inter))
        val subtitleColor = p2.a0_2.d(4285365384L)
        h6_2.b(
          subtitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          u3.x0_2(subtitleColor, subtitleSize, null, subtitleFont, 0L, 3, 0, 0L, 16744412), composerImpl, 0, 0, 131070,
        )
        val secondSubtitle = com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_network_error_state_sub_title_2)
        val secondSubtitleSize = bc.a_2.A(18f)
        val secondSubtitleFont = o7.h_2.c(f30.c_2.d(R.font.inter))
        val secondSubtitleColor = p2.a0_2.d(4281287766L)
        val secondSubtitleStyle = u3.x0_2(
          secondSubtitleColor, secondSubtitleSize, fontWeight, secondSubtitleFont, 0L, 0, 0, 0L, 16777176,
        )
        h6_2.b(
          secondSubtitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, secondSubtitleStyle,
          composerImpl, 0, 0, 131070,
        )
        // The explanation list is a nested column with 8 between rows and horizontal padding of
        // 16, inside the outer column spaced by 16.
        val listModifier = j0.c_2.D(z1_2.f(baseModifier, 1.0f), spacing, 0.0f, 2)
        val itemSpacing = 8f
        val listPolicy = j0.u_2.a(j0.h_2.g(itemSpacing), i2.d_2.G, composerImpl, 6)
        val listHash = composerImpl.T.hashCode()
        val listLocals = composerImpl.m()
        val listMaterialized = i2.a_2.c(listModifier, composerImpl)
        composerImpl.g0()
        if (composerImpl.S) {
          composerImpl.l(constructor)
        } else {
          composerImpl.q0()
        }
        u1.q_2.J(setPolicy, listPolicy, composerImpl)
        u1.q_2.J(setLocals, listLocals, composerImpl)
        c1.a_2.x(listHash, composerImpl, setHash, composerImpl, setKey)
        u1.q_2.J(setModifier, listMaterialized, composerImpl)
        composerImpl.c0(-758892472)
        // Each iteration opens a row node, draws the icon at size 24 and the text, and closes the
        // row with q(true).
        for ((icon, text) in explanations) {
          val rowModifier = z1_2.f(baseModifier, 1.0f)
          val rowPolicy = u1_2.a(j0.h_2.g(itemSpacing), centerVertically, composerImpl, 54)
          val rowHash = composerImpl.T.hashCode()
          val rowLocals = composerImpl.m()
          val rowMaterialized = i2.a_2.c(rowModifier, composerImpl)
          val rowConstructor = j3.g_2.b
          composerImpl.g0()
          if (composerImpl.S) {
            composerImpl.l(rowConstructor)
          } else {
            composerImpl.q0()
          }
          u1.q_2.J(j3.g_2.f, rowPolicy, composerImpl)
          u1.q_2.J(j3.g_2.e, rowLocals, composerImpl)
          u1.q_2.z(composerImpl, rowHash, j3.g_2.g)
          u1.q_2.F(composerImpl, j3.g_2.h)
          u1.q_2.J(j3.g_2.d, rowMaterialized, composerImpl)
          b0.q_2.c(
            icon, null, z1_2.p(baseModifier, 24f), null, null, 0.0f, null, composerImpl,
            u2.c_2.`$stable` or 0x1b0, 120,
          )
          val textSize = bc.a_2.A(16f)
          val textFont = o7.h_2.c(f30.c_2.d(R.font.inter))
          val textColor = p2.a0_2.d(4285365384L)
          h6_2.b(
            text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            u3.x0_2(textColor, textSize, null, textFont, 0L, 0, 0, 0L, 16777180), composerImpl, 0, 0, 131070,
          )
          composerImpl.q(true)
        }
        composerImpl.q(false)
        composerImpl.q(true)
        // onRetry's slot shifted right by 3 and masked with 0xe turns 32 or 16 into 4 or 2 for the
        // button's first slot.
        dk.x_2.u(
          onRetry, null, false, null, null, null, null, 0.0f, 0.0f,
          com.bumptech.glide.e_2.P(composerImpl, R.string.checkout_network_error_state_btn_label), null,
          composerImpl, (dirty shr 3) and 0xe, 24574,
        )
        composerImpl.q(true)
        restartModifier = baseModifier
      } else {
        composerImpl.W()
        restartModifier = modifier
      }
      val scope = composerImpl.u()
      if (scope != null) {
        scope.d = an.e_2(restartModifier, onRetry, changed, 1)
      }
    }

    /**
     * Composes content whose visibility comes from a remembered holder that starts false; the
     * remembered effect receives that holder, and y1_2.e reads its current value.
     */
    @JvmStatic
    fun delayedAppearance(modifier: i2.s?, composer: u1.l_2, changed: Int) {
      var restartModifier = modifier
      val composerImpl = composer as u1.p_2
      composerImpl.e0(-564833079)
      // The constants 30 and 120 are checked like arguments to fill the first two slots, and 0x180
      // fixes the modifier's slot.
      val dirty = (if (composerImpl.e(30)) 4 else 2) or changed or (if (composerImpl.e(120)) 32 else 16) or 0x180
      if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
        var visibleState = composerImpl.Q()
        val empty = u1.k_2.a
        if (visibleState == empty) {
          visibleState = u1.q_2.C(false)
          composerImpl.n0(visibleState)
        }
        val visible = visibleState as x0_2
        // The effect is keyed on Unit, so it stays in place across recompositions and is only
        // created once while this call stays in the composition.
        var showEffect = composerImpl.Q()
        if (showEffect == empty) {
          showEffect = at.d_2(visible, null, 21)
          composerImpl.n0(showEffect)
        }
        u1.q_2.f(showEffect as hy.m_2, Unit, composerImpl)
        y1_2.e(
          visible.value as Boolean, null, fk.c_2.d, null, null,
          c2.m_2.c(-2083182351, ko.a_2(25), composerImpl), composerImpl, 196608, 26,
        )
        restartModifier = i2.p_2.a
      } else {
        composerImpl.W()
      }
      val scope = composerImpl.u()
      if (scope != null) {
        scope.d = an.f_2(restartModifier, changed, 6)
      }
    }

    /**
     * Composes the welcome screen inside y3_2.a with colors from the theme local. Its content
     * lambda captures the controller, tracker, permission service and completion callback.
     */
    @JvmStatic
    fun welcomeScreen(
      navController: j6.c0_2?,
      tracker: sr.i_2,
      permissionService: ys.e_2,
      onWelcomeCompleted: hy.a_2,
      composer: u1.l_2,
      changed: Int,
    ) {
      val composerImpl = composer as u1.p_2
      composerImpl.e0(-1854358751)
      // The 2 fills navController's slot without checking it; the other three arguments get their
      // composer checks.
      val dirty = changed or 2 or (if (composerImpl.i(tracker)) 32 else 16) or
        (if (composerImpl.i(permissionService)) 256 else 128) or
        (if (composerImpl.i(onWelcomeCompleted)) 2048 else 1024)
      val controller: j6.c0_2?
      if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        composerImpl.Y()
        // The caller's navController is kept only when bit 0 of changed is set and C() is false;
        // in the other case a controller from t1_2.F is used, and that value goes to the restart
        // lambda.
        if ((changed and 1) != 0 && !composerImpl.C()) {
          composerImpl.W()
          controller = navController
        } else {
          controller = t1_2.F(arrayOf<p0_2>(), composerImpl)
        }
        composerImpl.r()
        val screenModifier = z1_2.d(i2.p_2.a, 1.0f)
        val themeColors = fk.f_2.a
        y3_2.a(
          screenModifier, null, null, null, null, 0,
          (composerImpl.k(themeColors) as fk.e_2).a, (composerImpl.k(themeColors) as fk.e_2).b, null,
          c2.m_2.c(
            1255213106, dn.b_2(controller, tracker, permissionService, onWelcomeCompleted, 6), composerImpl,
          ),
          composerImpl, 805306374, 318,
        )
      } else {
        composerImpl.W()
        controller = navController
      }
      val scope = composerImpl.u()
      if (scope != null) {
        scope.d = bp.m_2(controller, tracker, permissionService, onWelcomeCompleted, changed, 8)
      }
    }
  }

  /**
   * A null column writes nothing. Otherwise one statement is opened for the table, the value is
   * bound, f0() is called once, and use closes the statement even if binding throws.
   */
  fun writeOne(connection: h7.a_2, column: Any?) {
    column?.let {
      connection.i0(getTableName()).use {
        writeValue(it, column)
        it.f0()
      }
    }
  }

  /**
   * One statement serves the whole collection. Null elements are skipped, and the statement is
   * reset after each f0(), so [a, null, b] binds and runs twice.
   */
  fun writeAll(connection: h7.a_2, column: Iterable<*>?) {
    column?.let {
      connection.i0(getTableName()).use { statement ->
        column.forEach { value ->
          if (value != null) {
            writeValue(statement, value)
            statement.f0()
            // Resetting after each value keeps the reused statement ready for the next value.
            statement.reset()
          }
        }
      }
    }
  }

  /**
   * Binds one non-null value to the statement before f0() is called; callers never pass null.
   */
  abstract fun writeValue(statement: h7.c_2, value: Any)

  /**
   * Called once per write call to open the statement, so it should return the same table each
   * time.
   */
  abstract fun getTableName(): String
}
