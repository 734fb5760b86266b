package app.header

/**
 * kotlin-reflect's KotlinClassHeader (the read @Metadata of a class file), under the name that
 * app.annotations.ClassFile, kotlin-reflect's ReflectKotlinClass copied, takes it by.
 */
typealias ClassHeader = kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
