package su

/**
 * Moshi (1.15) under the short names of the decompiled generated adapters (`com.quarera.core.model.order`) and
 * `app.json.NullSafeJsonAdapter`:
 * - x_2 = Moshi (a typealias, so that Moshi's own lookup finds the generated adapters' (Moshi) constructors); its
 *   `b(type, annotations, fieldName)` = adapter(type, annotations, fieldName), an extension in the adapters' package.
 * - j_2 = JsonAdapter: b(reader) = fromJson, e(writer, value) = toJson. A j_2 is a JsonAdapter whose fromJson/toJson
 *   hand on to b/e; [of] wraps Moshi's own adapters.
 * - n = JsonReader: m = beginObject, z = endObject, J = hasNext, k0 = selectName, l0 = skipName, m0 = skipValue,
 *   U = nextNull, W = peek as R8's unboxed enum (the token's ordinal + 1: 9 is NULL).
 * - q_2 = JsonWriter: m = beginObject, y = endObject, C = name, J = nullValue.
 * - m_2 = JsonReader.Options: m_2.a(names) = Options.of(names).
 */
typealias x_2 = com.squareup.moshi.Moshi

abstract class j_2<T> : com.squareup.moshi.JsonAdapter<T>() {
    abstract fun b(reader: n): T?

    abstract fun e(writer: q_2, value: T?)

    override fun fromJson(reader: com.squareup.moshi.JsonReader): T? = b(n(reader))

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: T?) = e(q_2(writer), value)

    companion object {
        @JvmStatic
        fun <T> of(adapter: com.squareup.moshi.JsonAdapter<T>): j_2<T> = object : j_2<T>() {
            override fun b(reader: n): T? = adapter.fromJson(reader.reader)

            override fun e(writer: q_2, value: T?) = adapter.toJson(writer.writer, value)

            override fun toString() = adapter.toString()
        }
    }
}

class n(val reader: com.squareup.moshi.JsonReader) {
    fun m() = reader.beginObject()

    fun z() = reader.endObject()

    fun J(): Boolean = reader.hasNext()

    fun k0(options: m_2): Int = reader.selectName(options.options)

    fun l0() = reader.skipName()

    fun m0() = reader.skipValue()

    fun U(): Any? = reader.nextNull<Any>()

    fun W(): Int = reader.peek().ordinal + 1
}

class q_2(val writer: com.squareup.moshi.JsonWriter) {
    fun m(): com.squareup.moshi.JsonWriter = writer.beginObject()

    fun y(): com.squareup.moshi.JsonWriter = writer.endObject()

    fun C(name: String): com.squareup.moshi.JsonWriter = writer.name(name)

    fun J(): com.squareup.moshi.JsonWriter = writer.nullValue()
}

class m_2(val options: com.squareup.moshi.JsonReader.Options) {
    companion object {
        @JvmStatic
        fun a(vararg names: String) = m_2(com.squareup.moshi.JsonReader.Options.of(*names))
    }
}
