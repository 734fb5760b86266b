package runtimecollection

import androidx.compose.runtime.collection.MutableVector

/** The runtime's MutableVector: `NodeVector(0, arrayOfNulls(16))` = MutableVector(content, size). */
@Suppress("FunctionName")
fun <T> NodeVector(size: Int, content: Array<T?>): MutableVector<T> = MutableVector(content, size)
