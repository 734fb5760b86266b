package rc

import androidx.compose.runtime.Composer

/**
 * A decompiled composable that wraps content, under the decompiled callers' name: c(content, composer, changed)
 * (app.ui3.ContentLambda kind 7). Nothing in the first commit tells what it draws around the content, so it runs
 * the content alone.
 */
object c_2 {
    @JvmStatic
    fun c(content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
