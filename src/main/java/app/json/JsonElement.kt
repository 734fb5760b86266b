package app.json

/** kotlinx-serialization-json's JsonElement under the name the JSON tree codecs give it. */
typealias JsonElement = kotlinx.serialization.json.JsonElement
