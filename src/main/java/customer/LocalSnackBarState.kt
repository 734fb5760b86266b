package customer

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.compose2.SnackBarState
import kotlinx.coroutines.MainScope

/** The checkout screens' snack bar, as a composition local (provided by the checkout scaffold's host). */
val LocalSnackBarState = staticCompositionLocalOf { SnackBarState(SnackbarHostState(), MainScope()) }
