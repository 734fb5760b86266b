package theme

import runtime.Composer

/**
 * app.ui.screens2's IconThemeProvider (the app.ui3 theme around content) under the holder name the checkout host
 * calls it by from Java: `IconThemeProviderKt.IconThemeProvider(rememberLambda(key, content, composer), composer, 6)`.
 */
fun IconThemeProvider(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
    app.ui.screens2.IconThemeProvider(content, composer, changed)
