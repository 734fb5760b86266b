package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the quantity-discount ("buy more") pill: material's price tag. */
val RaldaVoIcon: ImageVector get() = Icons.Filled.LocalOffer
