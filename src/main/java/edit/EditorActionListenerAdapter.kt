package edit

import android.view.KeyEvent
import android.widget.TextView

/** Hands a text field's editor actions (the keyboard's Done) to [action]. Written from its caller (EditTextAction). */
class EditorActionListenerAdapter(private val action: (TextView, Int, KeyEvent?) -> Boolean) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean = action(view, actionId, event)
}
