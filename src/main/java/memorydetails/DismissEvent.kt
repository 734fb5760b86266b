package memorydetails

/** The memory details' dismiss event under the name the gallery's handlers import (Java callers name the real class). */
typealias DismissEvent = com.quarera.pelredor.features.gallery.screens.memorydetails.DismissEvent
