package semantics

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

/**
 * ui's semantics under the readable names of the scroll-capture walk (ScreensKt.traverseSemanticsTree):
 * - SemanticNode = SemanticsNode; `children(false, false, false)` = its internal children(includeReplaced,
 *   includeFakeNodes, includeDeactivated); `coordinator()` = findCoordinatorToGetBounds; `config.props` = the
 *   configuration itself (`contains`, `get` = getOrNull);
 * - SemanticKeys.verticalRange = VerticalScrollAxisRange, excluded = Disabled;
 * - SemanticActions.scrollBy = ScrollBy, whose action `props.get` gives (its lambda);
 * - SemanticFilters.isHidden(node) = the node is transparent or InvisibleToUser.
 */
typealias SemanticNode = SemanticsNode

fun SemanticsNode.children(includeReplaced: Boolean, includeFake: Boolean, includeDeactivated: Boolean) =
    getChildren(includeReplaced, includeFake, includeDeactivated)

fun SemanticsNode.coordinator(): androidx.compose.ui.layout.LayoutCoordinates? = findCoordinatorToGetBounds()

val SemanticsConfiguration.props: SemanticsConfiguration get() = this

fun <T> SemanticsConfiguration.get(key: SemanticsPropertyKey<T>): Any? = when (val value = getOrNull(key)) {
    is androidx.compose.ui.semantics.AccessibilityAction<*> -> value.action
    else -> value
}

object SemanticKeys {
    val excluded = SemanticsProperties.Disabled
    val verticalRange = SemanticsProperties.VerticalScrollAxisRange
}

object SemanticActions {
    val scrollBy = SemanticsActions.ScrollBy
}

object SemanticFilters {
    fun isHidden(node: SemanticsNode): Boolean =
        node.isTransparent || SemanticsProperties.InvisibleToUser in node.config
}
