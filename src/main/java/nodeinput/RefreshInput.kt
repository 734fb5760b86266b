package nodeinput

import textfield.TextFieldNode

/** Restarts the text field's input session after received content (app.assetview.ActionDispatcher kind 3). */
fun refreshInput(node: TextFieldNode) = node.restartInput()
