package com.quarera.core.model.order

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import su.j_2

/** Moshi.adapter(type, annotations, fieldName) as the decompiled generated adapters of this package call it (`moshi.b`). */
internal fun <T> Moshi.b(type: Type, annotations: Set<Annotation>, fieldName: String): j_2<T> =
    j_2.of(adapter(type, annotations, fieldName))
