/*
 * A ViewModel that exposes the SavedStateHandle it is constructed with.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class HandleViewModel(val handle: SavedStateHandle) : ViewModel()
