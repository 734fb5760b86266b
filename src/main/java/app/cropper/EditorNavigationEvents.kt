package app.cropper

import app.ui.screens2.ScreensKt

/*
 * The editor commands that app.gardevia.ui's actions send, written from their calls: NavigationAction's previous, next
 * and back, ShowPanelAction's dismissed modal (the pair of [OnModalShown]) and VisibilityCollector's visibility reports.
 */
object NavigatePrevious : EditorCommandBase()
object NavigateNext : EditorCommandBase()
object NavigateBack : EditorCommandBase()
data class OnModalDismissed(val modalType: ScreensKt) : EditorCommandBase(), BoostActionMarker
object AdditionalVisibility : EditorCommandBase()
object ItemVisibility : EditorCommandBase()
