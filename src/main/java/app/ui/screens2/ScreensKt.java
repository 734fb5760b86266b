package app.ui.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

/**
 * The base of the editor's modals: a subclass stands for one modal (RemoveItem, the remove-item confirmation with
 * its lastItem flag), OnModalShown carries the one shown and GardeViaSuccessState.modal holds it. In the first
 * commit this class also held the static members of the pending `app/ui/screens2/ScreensKt.kt` (the decompiled
 * name `w20.b_2` stands for both: `ShowPanelAction` passes a `w20.b_2` panel to OnModalShown, and the restart in
 * `app.ui3.ContentLambda` calls `w20.b_2.a`, IconThemeProvider). That file comes in under another JVM name; its
 * Java callers' statics (`ScreensKt.HelpMenuScreen`, `ScreensKt.MessageBanner`, ...) then
 * go here and hand on to it; until then IconThemeProvider hands on to ThemeProvider.kt.
 */
public abstract class ScreensKt {
    /** The full-screen gallery's close icon, built on first use and kept (`ScreensKt.cachedIcon = imageVector`). */
    public static ImageVector cachedIcon;

    /** The app theme around content: `ScreensKt.IconThemeProvider(c2.m_2.c(key, content, composer), composer, 6)`. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void IconThemeProvider(Function2 content, Composer composer, int changed) {
        ThemeProvider.IconThemeProviderWithComposer(content, composer, changed);
    }

    /** IconThemeProvider under the decompiled name that `w20.b_2.a(content, composer, changed)` gives it. */
    @SuppressWarnings("rawtypes")
    public static void a(Function2 content, Composer composer, int changed) {
        IconThemeProvider(content, composer, changed);
    }
}
