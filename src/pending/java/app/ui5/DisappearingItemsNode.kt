/*
 * Draws the list items that are disappearing and then the node's own content on top of them. Each
 * item that has bounds is drawn on a canvas shifted by the gap between its stored offset and its
 * bounds' top-left corner. Attaching stores this node in the shared CheckoutContinuation, so the
 * continuation can invalidate it. Detaching resets the continuation's tracking state. Equality and
 * hashing depend only on that continuation.
 */
package app.ui5

import app.core4.CanvasHandle
import draw.ContentDrawer
import draw.DrawNode
import gradient.GradientBuilder
import node.NodeBase

class DisappearingItemsNode : NodeBase(), DrawNode {

    lateinit var animator: CheckoutContinuation

    override fun ContentDrawer.draw() {
        val items = animator.items
        val size = items.size
        for (index in 0 until size) {
            val disappearingItem = items[index] as DisappearingItem
            val itemBounds = disappearingItem.bounds
            if (itemBounds != null) {
                // Offsets are packed into a long: x in the high 32 bits, y in the low 32 bits.
                val offset = disappearingItem.offsetAtGlancing
                val topLeft = itemBounds.topLeft
                val dx = (offset shr 32).toInt().toFloat() - (topLeft shr 32).toInt()
                val dy = (offset and 0xffffffffL).toInt().toFloat() - (topLeft and 0xffffffffL).toInt()
                val holder = sizeHolder
                (holder.transform.target as CanvasHandle).translate(dx, dy)
                // The finally undoes the shift even if drawing throws, so later items and the
                // content are not offset.
                try {
                    GradientBuilder.drawItem(this, itemBounds)
                } finally {
                    (holder.transform.target as CanvasHandle).translate(-dx, -dy)
                }
            }
        }
        // The content is drawn after the items, so it appears above them.
        drawContent()
    }

    override fun onAttach() {
        animator.node = this
    }

    override fun onDetach() {
        val animator = animator
        animator.reset()
        animator.keyIndexMap = null
        // -1 marks that no first visible index is known.
        animator.firstVisibleIndex = -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisappearingItemsNode) {
            return false
        }
        if (animator != other.animator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=" + animator + ")"
    }

}
