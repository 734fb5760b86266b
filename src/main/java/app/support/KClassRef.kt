package app.support

/** Decompiled kotlin-reflect name: KClassRef = `kotlin.reflect.KClass<*>` (the key of `ClassNameCache`). */
typealias KClassRef = kotlin.reflect.KClass<*>
