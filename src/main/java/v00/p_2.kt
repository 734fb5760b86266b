package v00

/** kotlin-reflect's type variance (`INV`, `IN`, `OUT`) under the decompiled name: p_2 = TypeVariance. */
typealias p_2 = kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
