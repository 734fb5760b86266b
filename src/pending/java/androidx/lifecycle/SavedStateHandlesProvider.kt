/*
 * Supplies a Bundle to a SavedStateRegistry. restoreState merges the registry's bundle for KEY
 * into restoredState, and does so only once per flag reset. saveState starts from restoredState
 * and passes each non-empty per-key bundle from handlesLazy's map to ue.a_2.y.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

class SavedStateHandlesProvider(
  val registry: SavedStateRegistry,
  viewModelStoreOwner: x1_2
) : SavedStateRegistry.SavedStateProvider {

  val handlesLazy: Lazy<k1> = lazy { viewModelStoreOwner.savedStateHandlesHolder }
  var restoredState: Bundle? = null
  var restored = false

  override fun saveState(): Bundle {
    val result = bundleOf()
    restoredState?.let { result.putAll(it) }
    for ((key, value) in handlesLazy.value.a) {
      val savedState = (value.b.z as e6.a_2).a()
      if (!savedState.isEmpty) {
        ue.a_2.y(result, key, savedState)
      }
    }
    // Clearing the flag lets a later restoreState call run again, merging any new registry data
    // over the kept restoredState.
    restored = false
    return result
  }

  fun restoreState() {
    if (restored) {
      return
    }
    val data = registry.consumeRestoredStateForKey(KEY)
    val result = bundleOf()
    restoredState?.let { result.putAll(it) }
    if (data != null) {
      result.putAll(data)
    }
    restoredState = result
    restored = true
    // Make sure the handles holder has been created
    handlesLazy.value
  }

  companion object {
    const val KEY: String = "androidx.lifecycle.internal.SavedStateHandlesProvider"

  }
}
