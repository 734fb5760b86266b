// Names that the decompiled code gives Ktor's reflection classes (ktor-utils 3.0.1).
package kx

/** io.ktor.util.reflect.TypeInfo: `kx.TypeInfo(ByteArray::class, kotlinType)` in gj.ApiRequestExecutor's body reads. */
typealias TypeInfo = io.ktor.util.reflect.TypeInfo

/** The same class under the short name app.flow4.EncodingCollector gives it (`typeInfo: kx.a_2`, its `a` the type's class). */
typealias a_2 = io.ktor.util.reflect.TypeInfo
