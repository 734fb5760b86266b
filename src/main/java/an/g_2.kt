@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package an

import androidx.compose.material3.carousel.CarouselState

/**
 * A factory by kind: 21, the memories carousel's first state, at item 0 with the caller's item count
 * (`an.g_2(21, pageCountProvider)`, handed to rememberSaveable by app.gallery5.MemoriesSection).
 */
class g_2(private val kind: Int, private val itemCount: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = CarouselState(0, 0f) { itemCount() as Int }
}
