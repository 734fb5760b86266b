/*
 * Holds one page of colors and its position in the pager. Equality and hash both use index and the
 * colors list, so identical colors on different pages compare unequal.
 */
package app.colorselection

class DesignTextColorPaletteState(
  val index: Int,
  val colors: List<DesignTextColorState>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DesignTextColorPaletteState) return false

    if (index != other.index) return false
    if (colors != other.colors) return false

    return true
  }

  override fun hashCode(): Int {
    var result = index.hashCode()
    result = 31 * result + colors.hashCode()
    return result
  }

  override fun toString(): String {
    return "DesignTextColorPaletteState(index=$index, colors=$colors)"
  }
}
