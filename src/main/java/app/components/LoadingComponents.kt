package app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

// The small components of the smart-crop loading screen (app.gardevia.LoadingScreen), written from its calls.

/** A text button: material3's TextButton with one label. */
@Composable
fun AppTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, text: String) {
    TextButton(onClick = onClick, modifier = modifier) { Text(text) }
}

/** The small spinner beside a loading status line. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier.padding(start = 8.dp).size(16.dp), strokeWidth = 2.dp)
}

/** A Lottie animation from a raw resource, played at once; [loop] repeats it. */
@Composable
fun LottieView(modifier: Modifier, rawRes: Int, loop: Boolean) {
    AndroidView(
        factory = { context ->
            LottieAnimationView(context).apply {
                setAnimation(rawRes)
                repeatCount = if (loop) LottieDrawable.INFINITE else 0
                playAnimation()
            }
        },
        modifier = modifier,
    )
}
