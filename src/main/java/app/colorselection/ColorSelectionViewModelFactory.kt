/*
 * Builds a ColorSelectionViewModel with the given index and service, using Dispatchers.Main as
 * uiDispatcher and Dispatchers.IO for loading. create ignores modelClass, so every request returns
 * a ColorSelectionViewModel cast to T.
 */
package app.colorselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ColorSelectionViewModelFactory(
  private val index: Int,
  private val designerCapabilitiesService: DesignerCapabilitiesService,
) : ViewModelProvider.Factory {
  private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return ColorSelectionViewModel(
      index,
      designerCapabilitiesService,
      uiDispatcher,
      ioDispatcher,
    ) as T
  }
}
