package lazy

import androidx.compose.foundation.lazy.LazyListLayoutInfo

/** foundation's LazyListLayoutInfo: viewportSize() = the viewport's IntSize packed (width high, height low). */
typealias ListLayoutInfo = LazyListLayoutInfo

fun LazyListLayoutInfo.viewportSize(): Long = (viewportSize.width.toLong() shl 32) or (viewportSize.height.toLong() and 0xffffffffL)
