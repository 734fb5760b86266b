/*
 * Success state of the albums screen, holding the list of album domain models to show.
 */
package com.quarera.pelredor.features.gallery.screens.albums

import com.quarera.core.model.analytics.Track
import gallery.AlbumDomainModel

@Track(eventName = "ui_gallery_albums_contentDataDisplayed")
data class Success(
    val albums: List<AlbumDomainModel>
) : AlbumsState()
