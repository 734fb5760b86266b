/*
 * Composes the app's navigation inside a shared transition scope. When the body runs, it first
 * sets the EllarixNavigation call in its own replace group. It then builds or reuses a
 * NavHostContent over the callbacks and the given scope and hands it to AppNavGraph as the graph
 * builder. The graph starts at ProductDetails when a catalog id is given and at SectionEntry
 * otherwise. When the composer allows skipping, the whole body is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.feed

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navigation2.EllarixNavigation
import app.ui.shop.AppNavGraph
import j0.c_2
import j0.o1_2
import j0.z1_2

@OptIn(ExperimentalSharedTransitionApi::class)
class SharedTransitionContent(
    private val sharedScope: o1_2,
    private val catalogId: String?,
    private val navController: NavController,
    private val onDetailsBack: (Any?) -> Unit,
    private val onCardSelected: (String, String) -> Unit,
    private val onProductPicked: (Any?) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val onShare: (Any?) -> Unit,
    private val onOpen: (Any?) -> Unit,
    private val onEdit: (String, String) -> Unit,
    private val onRemove: (String, String) -> Unit,
    private val onSave: () -> Unit,
    private val onCancel: () -> Unit,
    private val onReset: () -> Unit,
    private val onSearch: (Any?) -> Unit,
    private val onOrder: (Any?) -> Unit,
) : (SharedTransitionScope, Composer, Int) -> Unit {
    override fun invoke(scope: SharedTransitionScope, composer: Composer, changedFlags: Int) {
        var changedFlags = changedFlags
        val presentAnimatedVisibilityScope = composer
        // When bits 1 and 2 of the flags are clear, the caller has not said whether scope changed,
        // so the composer compares it: 4 marks it changed and 2 marks it unchanged.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (presentAnimatedVisibilityScope.changed(scope)) 4 else 2)
        }
        // The mask 19 keeps bits 0, 1 and 4, and only the masked value 18 makes shouldRestart
        // false. For example, flags 18 give false, while flags 20 mask to 16 and give true.
        val shouldRestart = (changedFlags and 19) != 18
        val groupKey = changedFlags and 1
        // The body runs only when shouldExecute allows it. Otherwise skipToGroupEnd below leaves
        // the group as it was last composed.
        if (presentAnimatedVisibilityScope.shouldExecute(shouldRestart, groupKey)) {
            val padded = c_2.A(z1_2.d(Modifier, 1.0f), sharedScope)
            // Start on the product details when a catalog id was given.
            val currentRoute = if (catalogId != null) ProductDetails(catalogId) else SectionEntry
            // The fixed key keeps the EllarixNavigation call in its own group, apart from the
            // slots remembered below.
            presentAnimatedVisibilityScope.startReplaceGroup(5134550)
            EllarixNavigation(
                navController = navController,
                composer = presentAnimatedVisibilityScope,
            )
            presentAnimatedVisibilityScope.endReplaceGroup()
            // The infix or evaluates both sides, so every changed call below runs and keeps its
            // own slot in order, even after an earlier one is already true.
            val requestFocus = presentAnimatedVisibilityScope.changed(onDetailsBack)
            val updateConfiguration = requestFocus or presentAnimatedVisibilityScope.changed(onCardSelected)
            val assignRole = updateConfiguration or presentAnimatedVisibilityScope.changed(onProductPicked)
            val clearSemantics = assignRole or presentAnimatedVisibilityScope.changedInstance(navController)
            val postAnnouncement = clearSemantics or presentAnimatedVisibilityScope.changed(onAction)
            val text = postAnnouncement or presentAnimatedVisibilityScope.changed(onDismiss)
            val editableText = text or presentAnimatedVisibilityScope.changed(onShare)
            val clearText = editableText or presentAnimatedVisibilityScope.changed(onOpen)
            // Scope counts as changed here when bits 1 to 3 of the flags equal 4, the value set
            // above for a new scope. Flags 4 count, while flags 2 do not.
            val getError = clearText or ((changedFlags and 14) == 4)
            val setProgress = getError or presentAnimatedVisibilityScope.changed(onEdit)
            val traversalIndex = setProgress or presentAnimatedVisibilityScope.changed(onRemove)
            val isTraversalGroup = traversalIndex or presentAnimatedVisibilityScope.changed(onSave)
            val disabled = isTraversalGroup or presentAnimatedVisibilityScope.changed(onCancel)
            val content = disabled or presentAnimatedVisibilityScope.changed(onReset)
            val focused = content or presentAnimatedVisibilityScope.changed(onSearch) or presentAnimatedVisibilityScope.changed(onOrder)
            var heading = presentAnimatedVisibilityScope.rememberedValue()
            // An unfilled slot reads as Composer.Empty, so the first run always builds the graph
            // content.
            if (focused || heading === Composer.Empty) {
                heading = NavHostContent(
                    onBack = onDetailsBack,
                    onCardTap = onCardSelected,
                    onProductTap = onProductPicked,
                    navController = navController,
                    onCheckout = onAction,
                    onSettings = onDismiss,
                    onHelp = onShare,
                    onAbout = onOpen,
                    sharedScope = scope,
                    onOpenProduct = onEdit,
                    onOpenCart = onRemove,
                    onLogin = onSave,
                    onLogout = onCancel,
                    onRefresh = onReset,
                    onError = onSearch,
                    onOrder = onOrder,
                )
                presentAnimatedVisibilityScope.updateRememberedValue(heading)
            }
            val roleDescription = heading as (NavGraphBuilder) -> Unit
            // The graph starts at currentRoute and is filled by the remembered NavHostContent.
            // Every nullable dependency is passed as null.
            AppNavGraph(
                navController = navController,
                destination = currentRoute,
                modifier = padded,
                helpClient = null,
                accountRepository = null,
                orderStore = null,
                userId = null,
                pricingFlow = null,
                repository = null,
                builder = roleDescription,
                composer = presentAnimatedVisibilityScope,
                changedFlags = 0,
                defaultFlags = 2040,
            )
        } else {
            presentAnimatedVisibilityScope.skipToGroupEnd()
        }
    }
}
