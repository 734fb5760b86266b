// Names that the decompiled code gives kotlin-reflect and ktor reflection classes.
package reflection

/** io.ktor.util.reflect.TypeInfo(type, kotlinType): the body type a ktor call reads. */
typealias TypeInfo = io.ktor.util.reflect.TypeInfo
