package overlay

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/** Content drawn over a photo's dark gradient (the memories carousel's captions): white text and icons. */
@Composable
fun OverlayTheme(content: @Composable () -> Unit) = CompositionLocalProvider(LocalContentColor provides Color.White, content = content)
