package app.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreHoriz
import app.cropper2.LatestOrder
import app.cropper2.TextStep
import com.quarera.pelredor.cvs.R

private val stepTexts = intArrayOf(
    R.string.gardevia_loading_screen_step_1,
    R.string.gardevia_loading_screen_step_2,
    R.string.gardevia_loading_screen_step_3,
)

/**
 * The smart-crop loading screen's step [index] (1 to 3) in [status], with its text
 * (gardevia_loading_screen_step_N) and a check once completed. Written from app.gardevia.LoadingScreen.
 */
fun createStep(index: Int, status: LatestOrder): TextStep =
    TextStep(index, status, stepTexts[index - 1], if (status == LatestOrder.Completed) Icons.Filled.Check else Icons.Filled.MoreHoriz)
