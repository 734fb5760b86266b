package com.stripe.android.paymentelement.embedded

import albums.AlbumAction
import albums.OpenAlbumDetails
import com.quarera.pelredor.features.gallery.screens.GalleryAction

/**
 * The two kinds of the pending merged lambda `a_2.kt` (same package) that ScreenHelpersKt.GalleryPermissionScreen
 * constructs; when that file comes in, this one goes.
 * - kind 22: the Photos tab's camera action -> GalleryAction.OpenCamera to onAction.
 * - kind 23: the Albums tab's AlbumAction -> OpenAlbumDetails(name, id), anything else (OpenCamera) OpenCamera, to onAction.
 * - kinds 16 and 17 (ScreensKt.MiniCatalogContent builds them): the text typed, as that file's feedback.OnEmailChanged
 *   and OnTextChanged, to onAction.
 */
@Suppress("UNCHECKED_CAST")
class a_2(action: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    private val onAction = action as (Any?) -> Unit

    override fun invoke(input: Any?) = when (kind) {
        16 -> onAction(feedback.OnEmailChanged(input as String))
        17 -> onAction(feedback.OnTextChanged(input as String))
        22 -> onAction(GalleryAction.OpenCamera)
        23 -> onAction(
            when (val action = input as AlbumAction) {
                is OpenAlbumDetails -> GalleryAction.OpenAlbumDetails(action.albumName, action.albumId)
                else -> GalleryAction.OpenCamera
            }
        )
        else -> throw IllegalStateException("a_2 kind $kind")
    }
}
