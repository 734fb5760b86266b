package com.quarera.pelredor.features.gallery.screens.albums

import com.quarera.core.model.analytics.Track

/** State of the albums tab; Success holds the albums. */
sealed class AlbumsState {

    @Track(eventName = "ui_gallery_albums_loadingDisplayed")
    data object Loading : AlbumsState()

    @Track(eventName = "ui_gallery_albums_emptyDisplayed")
    data object Empty : AlbumsState()
}
