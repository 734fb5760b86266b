/*
 * Two binding callbacks for the designer's text input, chosen by kind. Kind 0 opens the input for
 * editing: it shows the field, fills it with text, attaches the fragment's watcher and
 * editor-action listener and raises the soft keyboard. Any other kind checks whether text still
 * fits the selected text layer; if it does, the layer name is set and a stored length cap is
 * removed, otherwise a LengthFilter at the current length is appended and kept in
 * fragment.lengthFilter so a later fitting call can find and drop it.
 */
package app.designer.callbacks

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import app.binding.DesignerBinding
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import edit.EditorActionListenerAdapter
import layer.TextLayer
import textfit.TextFitter

/**
 * Text editing and key handling.
 */
class EditTextAction(
    val fragment: DesignerFragment,
    val text: String,
    val kind: Int,
) : (DesignerBinding) -> Unit {

    override fun invoke(binding: DesignerBinding) {
        when (kind) {
            0 -> {
                binding.textInputContainer.visibility = 0
                val editText = binding.textInput
                editText.visibility = 0

                val filters: Array<InputFilter> = editText.filters
                val nameFilter = fragment.designerNameFilter
                // When the name filter is missing, the whole array is replaced, dropping any other
                // filter such as a length cap; when present, the filters are left untouched.
                if (!filters.contains(nameFilter)) {
                    editText.filters = arrayOf<InputFilter>(nameFilter)
                }

                // The text is set before the watcher is added below, so that watcher sees these
                // edits only if it was already attached.
                editText.setText("")
                editText.setText(text)
                // Places the cursor after the last character.
                editText.setSelection(editText.text!!.length)

                val textWatcher: TextWatcher = fragment.attachListener
                editText.addTextChangedListener(textWatcher)
                editText.requestFocus()

                val context = fragment.requireContext()
                val inputMethodManager: InputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(editText, 1)

                val editorActionListener = ActionDispatch(fragment, 14)
                editText.setOnEditorActionListener(EditorActionListenerAdapter(editorActionListener))
            }
            else -> {
                val editText = binding.textInput
                val helper = fragment.multipleDesignHelper
                val textState = helper.getTextState()
                val selectedLayer = textState?.selection?.layer()
                // The text still fits the layer when the measurement reports a positive count.
                val hasActiveTextState: Boolean? = if (selectedLayer is TextLayer) {
                    (selectedLayer.renderer as TextFitter).measure(text).fitCount > 0
                } else null

                // With no selected text layer the value is null, which takes the else branch and
                // caps the length like text that does not fit.
                if (hasActiveTextState == true) {
                    val filters: Array<InputFilter> = editText.filters
                    val lengthFilter = fragment.lengthFilter
                    // Only the filter stored in fragment.lengthFilter is looked for; when it is
                    // absent the filters stay as they are.
                    if (filters.contains(lengthFilter)) {
                        editText.filters = arrayOf()
                        editText.filters = arrayOf<InputFilter>(fragment.designerNameFilter)
                    }
                    fragment.multipleDesignHelper.setLayerName(text)
                } else {
                    // Example: a 12-character field that no longer fits gets LengthFilter(12), so
                    // input that would make it longer than 12 characters is rejected.
                    val lengthFilter = InputFilter.LengthFilter(editText.text.toString().length)
                    fragment.lengthFilter = lengthFilter
                    val existingFilters: Array<InputFilter> = editText.filters
                    // copyOf with size + 1 leaves one null slot at the end, which the next line
                    // fills with the new filter.
                    val combined = existingFilters.copyOf(existingFilters.size + 1)
                    combined[existingFilters.size] = lengthFilter
                    @Suppress("UNCHECKED_CAST")
                    editText.filters = combined as Array<InputFilter>
                }
            }
        }
    }
}
