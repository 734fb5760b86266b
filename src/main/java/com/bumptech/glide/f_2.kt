package com.bumptech.glide

import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Library statics under a decompiled holder name (not Glide's code; the merged class's other members wait with their
 * callers):
 * - K(module, typeInfo) = ktor's serializerForTypeInfo: the serializer of a streamed body's element type
 *   (app.flow4.EncodingCollector).
 */
object f_2 {
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun K(module: SerializersModule, typeInfo: TypeInfo): KSerializer<*> = module.serializerForTypeInfo(typeInfo)
}
