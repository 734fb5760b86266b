package app.upload.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * kotlinx.coroutines.flow.ReadonlyStateFlow (internal in kotlinx-coroutines-core, so it hands on here): the read-only
 * view of a StateFlow. Callers: `new a1_2(mutableState)` in DebugMenuViewModel, ActionViewModel and GalleryViewModel
 * (MutableStateFlow.asStateFlow()), and the result of n.x (stateIn).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class a1_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
