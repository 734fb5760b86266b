package debuginfo

import android.content.Context
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The debug information `app.ui5.DispatchingAction` kind 4 encodes as a JSON array ("JSDI", "[]" on an IOException):
 * collectEntries(packageName, codePath) gives the package and the size of its code file, which it reads.
 */
class DebugInfoProvider(val context: Context) {
    companion object {
        fun collectEntries(packageName: String, codePath: String): List<String> {
            val file = java.io.File(codePath)
            if (!file.exists()) throw java.io.IOException("No code file at $codePath")
            return listOf(packageName, file.length().toString())
        }
    }
}

/** A report's fields, encoded as a JSON object by [serializer] (kind 5). */
class ReportPayload(val fields: Map<String, String>) {
    companion object {
        private val fieldsSerializer = MapSerializer(String.serializer(), String.serializer())

        fun serializer(): KSerializer<ReportPayload> = object : KSerializer<ReportPayload> {
            override val descriptor = fieldsSerializer.descriptor
            override fun serialize(encoder: Encoder, value: ReportPayload) = fieldsSerializer.serialize(encoder, value.fields)
            override fun deserialize(decoder: Decoder) = ReportPayload(fieldsSerializer.deserialize(decoder))
        }
    }
}
