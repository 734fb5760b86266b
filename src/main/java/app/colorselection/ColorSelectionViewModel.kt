/*
 * Loads the design's text colors on ioDispatcher, cuts them into pages of six and publishes them
 * through uiState, and selectColor rebuilds those pages around a chosen color. While loading runs,
 * the state is CartCallback, and selectColor does nothing until the state becomes PalettesSuccess.
 * selectedIndexByName keeps the first index recorded for each name.
 */
package app.colorselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ColorSelectionViewModel(
  private val index: Int,
  private val designerCapabilitiesService: DesignerCapabilitiesService,
  private val uiDispatcher: CoroutineDispatcher,
  ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
  /**
   * The state stays at its initial value until loading publishes PalettesSuccess, or Failure when no design is loaded.
   */
  private val mutableState = MutableStateFlow<DesignTextColorsState>(CartCallback)
  val uiState = mutableState.asStateFlow()

  // First color chosen for each name; these colors are moved to the front of the palettes
  private val selectedIndexByName = LinkedHashMap<String?, Int>()

  init {
    viewModelScope.launch(ioDispatcher) {
      val designer = designerCapabilitiesService.loadDesign()
        ?: return@launch run { mutableState.value = Failure(IllegalStateException("no design loaded")) }
      val currentColor = designer?.getSelectedTextColor()
      val colorRange = designer.getTextColorLibrary().flatMap { it.colors }.toMutableList()
      val paletteList = ArrayList<DesignTextColorPaletteState>()

        // take followed by removeAll drops every copy of the taken colors, so later duplicates
        // vanish and the list shrinks on each pass. Example: seven distinct colors give page 0
        // with six colors and page 1 with one.
        while (colorRange.isNotEmpty()) {
            val subset = colorRange.take(6)
        colorRange.removeAll(subset.toSet())

        paletteList.add(
          DesignTextColorPaletteState(
            index = paletteList.size,
            colors =
              subset.map {
                DesignTextColorState(it, it == currentColor)
              },
          ),
        )
      }

      mutableState.value = PalettesSuccess(paletteList)
    }
  }

  fun selectColor(
    index: Int,
    name: String?,
  ) {
    if (name != null) {
      selectedIndexByName.putIfAbsent(name, index)
    }

    val colorName = selectedIndexByName[name]

    if (uiState.value is PalettesSuccess) {
      val palettes = (uiState.value as PalettesSuccess).palettes

      var colorValues =
        palettes
          .map { it.colors }
          .flatten()
          .map { it.textColor }
          .toMutableList()
      val updatedColorRange =
        if (colorName != null) {
          // The order changes only when the chosen value is missing. Example: with colors [5, 7,
          // 9], selectColor(3, "x") stores x to 3, strips the stored values, puts 3 first and
          // gives [3, 5, 7, 9]. A later identical call finds 3 already present and keeps that
          // order.
          if (colorValues.isEmpty() || !colorValues.contains(colorName)) {
            colorValues.removeAll(selectedIndexByName.values)
            colorValues.add(0, colorName)
            colorValues
              .toSet()
              .toList()
              .sortedWith(compareByDescending { it == colorName })
              .toMutableList()
          } else {
            null
          }
        } else {
          null
        }
      if (updatedColorRange != null) {
        colorValues = updatedColorRange
      }

      // A color is marked selected when its value equals index, not when its position does.
      val updatedState =
        colorValues.map { color ->
          DesignTextColorState(color, color == index)
        }

      // Pages are numbered again from 0, so each palette's index equals its position in the list.
      val updatedPalettes = updatedState.chunked(6).mapIndexed { paletteIndex, colors ->
        DesignTextColorPaletteState(index = paletteIndex, colors = colors)
      }

      uiState.value as PalettesSuccess
      mutableState.value = PalettesSuccess(ArrayList(updatedPalettes))
    }
  }
}
