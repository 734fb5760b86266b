/*
 * Exposes one product's catalog state as a StateFlow that starts at AddOn and is set to Success or
 * FatalError once the repository call finishes, with refresh to reload it.
 */
package catalog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CatalogViewModel(
    private val productName: String,
    private val repository: app.catalog.CatalogRepository,
) : ViewModel() {
    private val uiState = MutableStateFlow<SectionEntry>(SectionEntry.AddOn)
    val stateFlow = uiState
        .onStart { loadCatalog() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2),
            initialValue = SectionEntry.AddOn,
        )

    /**
     * Puts the state back to AddOn first, so collectors see it until the new load finishes.
     */
    fun refresh() {
        uiState.update { SectionEntry.AddOn }
        viewModelScope.launch { loadCatalog() }
    }

    private suspend fun loadCatalog() {
        repository.getProductCatalogForAppearances(productName)
            .onSuccess { uiState.value = Success(it) }
            .onError { uiState.value = SectionEntry.FatalError }
    }
}
