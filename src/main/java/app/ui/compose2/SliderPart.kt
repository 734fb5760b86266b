package app.ui.compose2

//region Components: SliderPart
enum class SliderPart { THUMB, INDICATOR, SLIDER, LABEL }
//endregion
