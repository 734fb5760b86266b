package com.quarera.pelredor.features.gallery.screens.memorydetails

/** Closes the full-screen photo of the memory details screen (sent after a photo is selected there). */
data object DismissEvent : MemoryDetailsEvent()
