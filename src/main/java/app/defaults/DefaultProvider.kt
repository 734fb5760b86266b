package app.defaults

import kotlinx.serialization.SerialFormat
import kotlinx.serialization.json.Json

/**
 * The JSON extension provider of ktor's kotlinx serialization (KotlinxSerializationJsonExtensionProvider), which
 * app.flow4.DefaultProviders lists: a Json format gets the streaming [JsonConverter], any other format none.
 */
class DefaultProvider {
    internal fun extension(format: SerialFormat): JsonConverter? = if (format is Json) JsonConverter(format) else null
}
