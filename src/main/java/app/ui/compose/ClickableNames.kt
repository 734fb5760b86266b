package app.ui.compose

import androidx.compose.ui.semantics.Role

// foundation's clickable modifier node and its parts under the names app.ui.compose.ElementNode (a copy of foundation's
// ClickableElement) gives them; the node is internal to foundation, which the build reads as a friend module:
// - MagnifierState = ClickableNode (created and updated by the element);
// - IndicationFactory = IndicationNodeFactory;
// - Role.x = the role's value, as the element's hash reads it (Role hashes as its value).

internal typealias MagnifierState = androidx.compose.foundation.ClickableNode

typealias IndicationFactory = androidx.compose.foundation.IndicationNodeFactory

internal val Role.x: Int get() = hashCode()
