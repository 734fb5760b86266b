package app.util

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineDispatcher

/** A screen's [fragment] with the dispatcher its work runs on; written from its callers (CartFragment, CatalogFragment). */
class ServiceHolder(
    val fragment: Fragment,
    val coroutineScheduler: CoroutineDispatcher,
)
