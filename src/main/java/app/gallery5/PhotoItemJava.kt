@file:JvmName("PhotoGalleryKt")

package app.gallery5

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.photo.PhotoDomainModel

/**
 * [PhotoItem] as the first commit's Java item lambdas call it (`PhotoGalleryKt.PhotoItem(photo, onClick, onLongClick,
 * overlayColor, composer, changed)`, app.ui.lambda.ListItemLambda): Java can't reach the composable that takes the
 * selection overlay as a Color (a value class), so the colour comes as its packed Long value.
 */
@Composable
fun PhotoItem(
    photo: PhotoDomainModel,
    onClick: (PhotoDomainModel) -> Unit,
    onLongClick: (PhotoDomainModel) -> Unit,
    overlayColor: Long,
) = PhotoItem(photo, onClick, onLongClick, Color(overlayColor.toULong()))
