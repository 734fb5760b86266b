package app.colorselection

/** The colour sheet's state: its palettes ([PalettesSuccess]) once loaded, or the [Failure] that stopped the loading. */
abstract class DesignTextColorsState
