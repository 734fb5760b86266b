package app.ui.compose2

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.vector.ImageVector

/** Snackbar payload that carries a ToastType (metadata) **/
data class PelreDorToastVisuals(
    val type: ToastType,
    val leadingIcon: ImageVector?,
    override val message: String,
    override val actionLabel: String? = null,
    /** Defaults to **true** so no need to provide separately. */
    override val withDismissAction: Boolean = true,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
) : SnackbarVisuals
