package lazylist

/** foundation's LazyListScope under its own name: the receiver of LazyColumn/LazyRow content. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope

/** LazyListBuilder = LazyListScope: `(scope as LazyListBuilder).items(count, key, contentType, itemContent)`. */
typealias LazyListBuilder = androidx.compose.foundation.lazy.LazyListScope
