package app.ui6

import androidx.compose.runtime.Composer

/**
 * A decompiled composable around content under the decompiled callers' name: a(content, composer, changed)
 * (app.ui3.ContentLambda's other kinds, changed 55). Nothing in the first commit tells what it adds, so it runs the content.
 */
object j4_2 {
    @JvmStatic
    fun a(content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
