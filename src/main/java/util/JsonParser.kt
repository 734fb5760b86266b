package util

import com.squareup.moshi.Moshi

/** Parses JSON into [clazz] with Moshi (the models' generated adapters); null for a JSON null. */
object JsonParser {
    fun <T> fromJson(clazz: Class<T>, json: String): T? = Moshi.Builder().build().adapter(clazz).fromJson(json)
}
