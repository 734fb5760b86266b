package names

/**
 * kotlin-reflect's FqName (its copy of the compiler's name model) under the callers' name; Java callers name
 * kotlin.reflect.jvm.internal.impl.name.FqName.
 */
typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
