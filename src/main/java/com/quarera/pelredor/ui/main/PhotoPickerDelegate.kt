package com.quarera.pelredor.ui.main

/** The host that opens the system photo picker; the picked photos come back through MainViewModel.importPhotos. */
interface PhotoPickerDelegate {
    fun openPhotoPicker(isMultipleSelection: Boolean)
}
