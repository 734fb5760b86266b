package app.font

import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import kotlinx.serialization.serializer

/**
 * The block app.defaults.JsonConverter.deserialize runs on the IO dispatcher: decodes [content] lazily as a
 * sequence of the element type of [typeInfo] (a `Sequence<T>`), as ktor's JSON extensions do.
 */
class MultiStateSuspendLambda(
    private val content: ByteReadChannel,
    private val typeInfo: TypeInfo,
    private val format: Json,
) : suspend (CoroutineScope) -> Any? {
    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val elementType = requireNotNull(typeInfo.kotlinType?.arguments?.single()?.type) { "No element type in $typeInfo" }
        return format.decodeToSequence(content.toInputStream(), format.serializersModule.serializer(elementType))
    }
}
