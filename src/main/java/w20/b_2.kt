package w20

/**
 * The class that the first commit's `ScreensKt.kt` compiles to (the editor's modal base and the screens' statics), under
 * the decompiled callers' name: `w20.b_2.a(content, composer, changed)` = ScreensKt.IconThemeProvider (app.ui3.ContentLambda kind 1).
 */
typealias b_2 = app.ui.screens2.ScreensKt
