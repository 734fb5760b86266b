// Names that the decompiled code gives Ktor's reflection classes (ktor-utils 3.0.1).
package kx

/** io.ktor.util.reflect.TypeInfo: `kx.TypeInfo(ByteArray::class, kotlinType)` in gj.ApiRequestExecutor's body reads. */
typealias TypeInfo = io.ktor.util.reflect.TypeInfo
