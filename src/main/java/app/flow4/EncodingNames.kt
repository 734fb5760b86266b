package app.flow4

import app.defaults.JsonConverter
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

// Members that EncodingCollector reads under decompiled names:
// - TypeInfo.a = its type's class (`typeInfo.a == Flow::class`);
// - JsonConverter.json = the converter's format, and Json.b its serializers module (`value.json.b`).

internal val TypeInfo.a: KClass<*> get() = type

internal val JsonConverter.json: Json get() = format

internal val Json.b: SerializersModule get() = serializersModule
