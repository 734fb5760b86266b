package fg

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/**
 * Two outlined composer sequences (R8's) of the decompiled layouts under the name their callers give the holder
 * (app.ui3.ContentLambda's Box and Column):
 * - t(hash, composer, hash, setCompositeKeyHash) = updateRememberedValue(hash) then apply(hash, setCompositeKeyHash):
 *   the layout node's composite key hash, written when inserting or changed.
 * - q(changed, content, composer, isNode) = content(composer, changed) then the node's end (endNode when isNode).
 */
@Suppress("UNCHECKED_CAST")
object d_2 {
    @JvmStatic
    fun t(hash: Int, composer: Composer, value: Int, setCompositeKeyHash: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setCompositeKeyHash as ComposeUiNode.(Int) -> Unit)
    }

    @JvmStatic
    fun q(changed: Int, content: Function2<Composer, Int, Any?>, composer: Composer, isNode: Boolean) {
        content.invoke(composer, changed)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
