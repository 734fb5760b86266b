package com.quarera.pelredor.features.gallery.screens.albums

/** State of the albums tab; Success holds the albums. */
sealed class AlbumsState
