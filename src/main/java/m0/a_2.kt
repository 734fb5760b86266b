package m0

import androidx.compose.foundation.lazy.grid.GridCells

/** foundation's lazy grid cells under the decompiled callers' name: a_2(count) = GridCells.Fixed(count) (`m0.a_2(3)`). */
typealias a_2 = GridCells.Fixed
