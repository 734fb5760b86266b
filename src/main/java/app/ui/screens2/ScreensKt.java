package app.ui.screens2;

/**
 * The base of the editor's modals: a subclass stands for one modal (RemoveItem, the remove-item confirmation with
 * its lastItem flag), OnModalShown carries the one shown and GardeViaSuccessState.modal holds it. In the first
 * commit this class also held the static members of the pending `app/ui/screens2/ScreensKt.kt` (the decompiled
 * name `w20.b_2` stands for both: `ShowPanelAction` passes a `w20.b_2` panel to OnModalShown, and the restart in
 * `app.ui3.ContentLambda` calls `w20.b_2.a`, IconThemeProvider). That file comes in under another JVM name; its
 * Java callers' statics (`ScreensKt.HelpMenuScreen`, `ScreensKt.MessageBanner`, `ScreensKt.cachedIcon`, ...) then
 * go here and hand on to it.
 */
public abstract class ScreensKt {}
