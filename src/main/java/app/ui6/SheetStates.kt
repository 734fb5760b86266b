@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui6

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/**
 * material3's bottom sheet state under the decompiled callers' names:
 * - n4_2 = SheetState: the `sheetState: n4_2?` of the sheets, hidden and shown from coroutines.
 * - o4_2 = SheetValue: compared with `modifier.c()` (`== o4_2.Expanded`, `o4_2.PartiallyExpanded`).
 * - c() = currentValue: `if (modifier.c() == o4_2.Expanded)`.
 * - e() = isVisible: `if (!scrollController.e())` before hiding the sheet.
 * - ScrollController = SheetState, under its readable name: hidden from a launched coroutine, then
 *   `if (!controller.isActive) sheetVisible.value = false` (isActive = isVisible), `currentValue()` read.
 */
typealias n4_2 = SheetState
typealias o4_2 = SheetValue
typealias ScrollController = SheetState

fun SheetState.c(): SheetValue = currentValue

fun SheetState.e(): Boolean = isVisible

val SheetState.isActive: Boolean get() = isVisible

fun SheetState.currentValue(): SheetValue = currentValue
