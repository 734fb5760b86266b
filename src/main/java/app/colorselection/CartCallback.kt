package app.colorselection

/** The colour sheet's state while the palettes load (the view model's initial state; the decompiled name). */
object CartCallback : DesignTextColorsState()
