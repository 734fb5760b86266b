package indication

/** The indication's draw node (DispatchingAction kind 6 asks it to redraw): a Compose DrawModifierNode. */
typealias IndicationNode = androidx.compose.ui.node.DrawModifierNode
