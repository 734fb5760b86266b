package app.designer

/**
 * UI модель для дизайнера
 */
data class DesignerItemPageUiModel(
    val position: Int,
    val isSelected: Boolean,
    val designer: DesignerItemUiModel
)
