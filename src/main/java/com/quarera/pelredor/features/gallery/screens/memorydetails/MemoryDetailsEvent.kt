package com.quarera.pelredor.features.gallery.screens.memorydetails

/** User events on the memory details screen (select a photo, select or deselect all, show one full screen). */
sealed class MemoryDetailsEvent
