package app.designer.layers

/**
 * The designer's layer tools. The order is the ordinals that DesignerActions splits on: 0 to 4 are
 * the photo layer's tools (ColorToolsState's palette), 5 to 10 the text layer's (EditToolsState's).
 */
enum class EditMode {
    REPLACE,
    FILTER,
    CONTRAST,
    SATURATION,
    BRIGHTNESS,
    EDIT,
    SELECT_COLOR,
    SELECT_FONT,
    SIZE,
    ALIGN,
    CLEAR,
}
