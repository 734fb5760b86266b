package com.quarera.pelredor.features.gallery.screens.memorydetails

/** State of the memory details screen; Success holds the memory and its photos. */
sealed class MemoryDetailsState
