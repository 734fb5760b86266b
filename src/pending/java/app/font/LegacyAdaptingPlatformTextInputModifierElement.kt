/*
 * Describes a text-input modifier by a service adapter, a legacy text field state and a selection
 * manager. create builds a new node from them, and update moves them onto an existing node. While
 * that node is attached, update also keeps the adapter's link back to the node consistent. equals
 * and hashCode compare exactly these three values.
 */
package app.font

import app.checks.Preconditions
import app.lambda.LegacyTextFieldState
import app.selection.TextFieldSelectionManager
import app.util.ModifierNodeElement

internal class LegacyAdaptingPlatformTextInputModifierElement(
    val serviceAdapter: ServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager,
) : ModifierNodeElement<LegacyAdaptingPlatformTextInputModifierNode>() {
    override fun create() = LegacyAdaptingPlatformTextInputModifierNode(
        serviceAdapter,
        legacyTextFieldState,
        textFieldSelectionManager,
    )

    /**
     * While attached, input is stopped on the node's current adapter and that adapter is unbound
     * from the node before the new adapter is assigned.
     */
    override fun update(node: LegacyAdaptingPlatformTextInputModifierNode) {
        // The old adapter must stop input and drop its link to this node before the new adapter is
        // assigned, or it would keep pointing at a node it no longer serves.
        node.apply {
            if (isAttached) {
                this.serviceAdapter.stopInput()
                this.serviceAdapter.textInputModifierNode = null
            }
            this.serviceAdapter = this@LegacyAdaptingPlatformTextInputModifierElement.serviceAdapter
            if (isAttached) {
                // The adapter may only be bound to one attached node at a time.
                if (this@LegacyAdaptingPlatformTextInputModifierElement.serviceAdapter.textInputModifierNode != null) {
                    // This fails when the new adapter is still bound to another node. Passing the
                    // same adapter again is fine, because its link was cleared above.
                    Preconditions.fail("Expected textInputModifierNode to be null")
                }
                this@LegacyAdaptingPlatformTextInputModifierElement.serviceAdapter.textInputModifierNode = this
            }
            // The state and selection manager are replaced whether or not the node is attached.
            this.legacyTextFieldState = this@LegacyAdaptingPlatformTextInputModifierElement.legacyTextFieldState
            this.textFieldSelectionManager = this@LegacyAdaptingPlatformTextInputModifierElement.textFieldSelectionManager
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputModifierElement) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, with the usual multiplier of 31, so
        // equal elements hash alike.
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(" +
                "serviceAdapter=$serviceAdapter, " +
                "legacyTextFieldState=$legacyTextFieldState, " +
                "textFieldSelectionManager=$textFieldSelectionManager)"
    }
}
