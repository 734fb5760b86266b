package multidesign

/** The tools of the designer's selected photo (replace, filter, contrast, saturation, brightness). */
typealias DesignerToolState = app.designer.layers.ColorToolsState
