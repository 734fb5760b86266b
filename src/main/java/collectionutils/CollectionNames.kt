package collectionutils

/** kotlin.collections' firstOrNull, under the name the decompiled back handler gives it. */
fun <T> List<T>.elementOrNull(): T? = firstOrNull()
