package app.designer.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import bindingupdates.BindingUpdate
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.catalog.customproducts.designer.hideKeyboard

/**
 * The designer's text field actions, by [kind]: 14 the keyboard's Done ends the text edit (the field stops following
 * the text, closes with the keyboard). Written from its caller (EditTextAction).
 */
class ActionDispatch(val fragment: DesignerFragment, val kind: Int) : (TextView, Int, KeyEvent?) -> Boolean {
    override fun invoke(view: TextView, actionId: Int, event: KeyEvent?): Boolean = when (kind) {
        14 -> (actionId == EditorInfo.IME_ACTION_DONE).also { done ->
            if (done) {
                view.removeTextChangedListener(fragment.attachListener)
                fragment.hideKeyboard()
                fragment.withBinding(BindingUpdate(12))
            }
        }
        else -> throw IllegalArgumentException("No designer action $kind")
    }
}
