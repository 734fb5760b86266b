package app.jvmclass

import kotlin.reflect.KClass

/** Decompiled kotlin-stdlib name: `javaClassOf(kClass)` = `kClass.java` (JvmClassMappingKt.getJavaClass). */
object KClassReflect {
    fun javaClassOf(kClass: KClass<*>): Class<*> = kClass.java
}
