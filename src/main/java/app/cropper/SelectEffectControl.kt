/*
 * Editor command that carries one effect control and is also marked as a boost action.
 */
package app.cropper

import app.gardevia.ui.EffectControl

data class SelectEffectControl(val control: EffectControl) : EditorCommandBase(),
    BoostActionMarker
