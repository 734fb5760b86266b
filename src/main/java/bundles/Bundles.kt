package bundles

import android.os.Bundle

/** bundleOf(pairs) = androidx.core's `bundleOf`. */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
