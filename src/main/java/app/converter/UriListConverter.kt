package app.converter

import org.json.JSONArray

/**
 * The gallery memories' photo URI list in its one text column (`gallery_memories.photosUri`): a JSON array, as the
 * cart tables keep their id lists (migration 28).
 */
object UriListConverter {
    fun encodeList(uris: List<String>): String = JSONArray(uris).toString()

    fun decodeList(text: String): List<String> = JSONArray(text).let { array -> List(array.length()) { array.getString(it) } }
}
