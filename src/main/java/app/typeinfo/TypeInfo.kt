package app.typeinfo

/** TypeInfo(type, kotlinType) is ktor's io.ktor.util.reflect.TypeInfo (main's reflection.TypeInfo). */
typealias TypeInfo = reflection.TypeInfo
