package app.ui.compose2

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

//region Components: SnackBarState
data class SnackBarState(
    val snackBarHostState: SnackbarHostState,
    val scope: CoroutineScope
)
//endregion
