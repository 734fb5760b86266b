package app.design

/**
 * A layer of a design page ([DesignPageDto.layers]), written from its readers: the designer's view model reads the
 * text layers ([app.designdata.TextLayerDto]), the only kind the backend's designs carry.
 */
abstract class DesignLayerDto
