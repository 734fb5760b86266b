package textfield

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.insert

/**
 * foundation's text field decorator node (internal to foundation), as its received-content handler
 * (app.assetview.ActionDispatcher kind 3) calls it: the pasted text goes into [textState] at the cursor.
 */
interface TextFieldNode {
    val textState: TextFieldState
    val selection: TextFieldSelection

    fun beginContentInsert()

    fun restartInput()
}

interface TextFieldSelection {
    fun dismissToolbar()
}

fun TextFieldState.insertText(text: String) = edit { insert(selection.min, text) }
