package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape

/**
 * The base of a photo tile's image modifier (app.gallery5's PhotoItem and carousel items chain their clicks, tint and
 * size onto it), written from its callers: the image is clipped to its bounds, and a loading placeholder shows behind it.
 */
fun baseImageModifier(): Modifier = Modifier.clip(RectangleShape).shimmer(RectangleShape)
