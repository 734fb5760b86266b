package com.google.gson.internal

/**
 * Gson's ObjectConstructor under the decompiled short name: n.b() = ObjectConstructor.construct().
 */
interface n : ObjectConstructor<Any> {
    fun b(): Any

    override fun construct(): Any = b()
}
