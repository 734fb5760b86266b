/*
 * Describes a clickable modifier: create hands the seven constructor values to a new
 * ClickableNode, and update pushes the same values into an existing one. Compose compares an old
 * and a new element with equals and hashCode, so these two decide whether an existing node is
 * reused and updated or replaced.
 */
package app.ui.compose

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.Role

internal class ElementNode(
    val state: MutableInteractionSource?,
    val config: IndicationFactory?,
    val enabled: Boolean,
    val visible: Boolean,
    val label: String?,
    val insets: Role?,
    val action: () -> Unit,
) : ModifierNodeElement<ClickableNode>() {
    override fun create(): ClickableNode {
        val insets = insets
        val action = action
        val state = state
        val config = config
        val enabled = enabled
        val visible = visible
        val label = label
        return ClickableNode(state, config, enabled, visible, label, insets, action)
    }

    /**
     * Passes the same seven values in the same order as create, so a reused node ends up
     * configured as a freshly created one would be.
     */
    override fun update(node: ClickableNode) {
        val insets = insets
        val action = action
        node.update(state, config, enabled, visible, label, insets, action)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || ElementNode::class.java != other.javaClass) {
            return false
        }
        val element = other as ElementNode
        // The action is compared by reference, so a new lambda instance with an identical body
        // makes the elements unequal.
        return state == element.state &&
            config == element.config &&
            enabled == element.enabled &&
            visible == element.visible &&
            label == element.label &&
            insets == element.insets &&
            action === element.action
    }

    override fun hashCode(): Int {
        var partialHash = (
            (
                ((state?.hashCode() ?: 0) * 31) +
                    (config?.hashCode() ?: 0)
                ) * 31 +
                enabled.hashCode()
            ) *
            31
        val withVisible = visible.hashCode() + partialHash
        val labelHash = label?.hashCode() ?: 0
        val withLabel = ((withVisible * 31) + labelHash) * 31
        // Only the x of insets feeds the hash; a null insets or a null x contributes 0.
        partialHash = insets?.x?.hashCode() ?: 0
        return (withLabel + partialHash) * 31 + action.hashCode()
    }
}
