package lm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable content by kind: 3, the navigation icon of app.gallery5.GallerySelectionTopBar (`lm.a_2(3, onBackPress)`):
 * a back arrow that calls onBackPress.
 */
class a_2(private val kind: Int, private val action: () -> Unit) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            IconButton(onClick = action) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
