package textclassification

import android.content.Context
import android.view.textclassifier.TextClassifier

/**
 * What createClassificationSession (app/coroutines2/ContinuationBlock.kt) reads and fills (declared nowhere; written
 * from that call): the [context] whose TextClassificationManager makes the session, the [widgetType] that names the
 * widget ("edittext" or "textview" by its ordinal), and the [session] made.
 */
class TextClassifierHolder(val context: Context, val widgetType: WidgetType) {
    var session: TextClassifier? = null

    enum class WidgetType { EDIT_TEXT, TEXT_VIEW }
}
