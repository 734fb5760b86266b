/*
 * Presents a JSON object to a map deserializer as a flat sequence: each key gives two indices, the
 * even one for the key and the odd one for its value, in key order.
 */
package app.json.tree

import app.json.Json
import app.json.JsonElement
import app.json.JsonObject
import app.json.JsonPrimitive
import app.json.descriptors.SerialDescriptor

class JsonTreeMapDecoder(json: Json, @JvmField val jsonObject: JsonObject) : AbstractJsonTreeDecoder(json, jsonObject) {
    val keys: List<String> = jsonObject.content.keys.toList()

    var currentIndex = -1
    /**
     * With keys a and b, indices run 0 to 3, and index 3 reads keys[3 / 2], the value under b.
     */
    val elementCount = keys.size * 2

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // The loop body runs at most once per call and returns the next index. After the last
        // index, or at once for an empty object, the call returns -1.
        while (currentIndex < elementCount - 1) {
            currentIndex++
            return currentIndex
        }
        return -1
    }

    // Even indices decode a map key, odd indices the value stored under it.
    override fun elementForTag(tag: String): JsonElement = if (currentIndex % 2 == 0) JsonPrimitive(tag) else jsonObject.getValue(tag)

    override fun elementTag(descriptor: SerialDescriptor, index: Int): String {
        return keys[index / 2]
    }

    override fun currentObject(): JsonElement = jsonObject

    override fun beginStructure(descriptor: SerialDescriptor) {
    }

    override fun getJsonObject(): JsonObject = jsonObject
}
