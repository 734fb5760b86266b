package app.designdata

import app.design.DesignLayerDto
import app.designer.callbacks.DesignText

/** A text layer of a design page: its `content` (the slot's id, text and font size). */
data class TextLayerDto(val content: DesignText) : DesignLayerDto()
