package app.util

import androidx.lifecycle.MutableLiveData

/** Forgets the held value (null), as `LocationUpdater.checkLocationSettings` does before it asks for a fresh location. */
fun <T> MutableLiveData<T>.resetState() {
    value = null
}
