package h3

import androidx.compose.ui.layout.ContentScale

/** p_2.a = ContentScale.Crop (the cross-sell cards fill their square with the image). */
object p_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
