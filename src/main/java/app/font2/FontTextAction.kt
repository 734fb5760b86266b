package app.font2

import android.content.Context
import android.widget.TextView

/**
 * Kind 0 expects a Context and any other kind a TextView. Any other argument type throws
 * ClassCastException.
 */
class FontTextAction(val font: FontContentUiState, val selected: Boolean, val kind: Int) : (Any?) -> Any {

    // Kind 0 creates a new TextView from a Context; any other kind updates an existing TextView.
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> TextView(p1 as Context).also { textView ->
                bindFontName(textView, font, selected)
            }
            else -> (p1 as TextView).run {
                bindFontName(this, font, selected)
            }
        }

}
