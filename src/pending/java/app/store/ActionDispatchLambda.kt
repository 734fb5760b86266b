/*
 * Implements one function object, ActionDispatchLambda, whose invoke picks a body by id and reads
 * that body's captured inputs from first, second and third, casting each to the type the body
 * expects. The bodies fill lazy lists, toggle image selection, query the uploadPdf table, wire
 * lifecycle and navigation, handle terms and privacy links, clip a label gap for outlined borders,
 * place dragged content, draw text highlights, run keyboard editing commands with undo and redo,
 * show designer errors, and handle help actions. Ids 21 to 24 delegate to private helpers. A
 * caller must pair an id with captured values of matching types, or a cast fails when invoke runs.
 */
package app.store

import alignment.Alignment
import app.ui.compose2.ComposeLambdaAdapter
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import android.app.Activity
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.v_2
import app.binding.DesignerBinding
import app.config4.ConfigBlock
import borders.BorderStroke
import app.gardevia.ui.DispatchingCallable
import catalog.UiStateResult
import app.catalog.ui2.CatalogScreens
import clicks.SuggestionClick
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.features.gallery.navigation.GalleryScreens
import com.quarera.pelredor.features.help.HelpActivity
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.stripe.android.view.q_2
import comparators.SortComparator
import permission.PermissionManager
import app.firebase.ConfigSource
import contextmenu.ActionItem
import contextmenu.SeparatorItem
import contextmenu.SmartActionItem
import contextmenu.SuggestionClickHandler
import contextmenu.SuggestionItem
import contextmenu.TextClassificationState
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import app.calderix.DeferredAction
import app.domain.design.DesignErrorInfo
import app.domain.design.DesignErrorList
import disposables.EntryDisposable
import app.util.DrawScopeSize
import drawutil.DrawContexts
import editing.UnitValue
import entries.EntryList
import feedback.FeedbackPerformer
import app.checkout.GalleryScreenLambda
import app.checkout.ScreenLambda
import geometry.PackedSize
import gestures.DesignErrorLambda
import gestures.DraggableNode
import graphics.Color2
import app.ui.scaffold.FinishAction
import app.ui.scaffold.HelpAction
import app.ui.scaffold.OpenRefundAction
import app.util2.AppHelpers
import ui.image.ImageUiModel
import indexed.LazyIndexedItems
import input.ComposableHolder
import input.ComposableHolderCallback
import input.OffsetMapping
import input.TextInsert
import app.debugmenu.ItemKeyFactory
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.ui.lambda.DispatchingLambda
import lambdas.PluginItem
import layout.LookaheadAwareScope
import layout.MeasuringScope
import layout.PlaceableItem
import layout.PlacingScope
import lazylist.LazyListBuilder
import lazylist.LazyListScope
import app.ui6.DefaultSpacing
import app.ui6.Navigator
import material.ScrollAnimation
import app.ui6.ScrollController
import material.ScrollFinish
import menu.ActionMenuBuilder
import menu.ActionMenuSeparator
import app.renvilia.RenviLiaBottomSheet
import app.core2.NavController
import navigation.NavEntry
import app.core2.NavHostScope
import navigator.ActionTarget
import navstate.EntryStore
import app.navigation.DisposableAction
import orientation.Orientation
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome
import app.flow7.ProgressState
import outcomes.OutcomeFactory
import permissions.PermissionsState
import app.quantity.ProductSuccess
import app.refund.RefundDetailsDialogFragment
import app.actions2.SelectionItemContent
import app.callbacks.ComposableLambda2
import selection.SelectionController
import selectionlogic.TextFieldLogic
import selectors.ItemKeySelector
import semantics.ComposeScope
import semantics.SemanticsAction
import semantics.SemanticsProperties
import sheets.SelectedItem
import sizes.SizeProvider
import snapshot.DisposableEffectScope
import snapshot.MutableValue
import snapshot.ValueState
import sqlite.SQLiteConnection
import app.misc.DispatchHolder
import state.ListContent
import support.SQLiteStatementUtil
import app.result.SwitchLambda
import text.TextDrawer
import text.TextFieldState2
import text.TextKeySelector
import text.TextRange
import text.TextStyleOverride
import textfield.ComposableLambda2Label
import app.lambda.EditAction
import app.lambda.EditorCallbacks
import app.lambda.TextEditorState
import app.core4.CanvasHandle
import cart.UploadPdfEntity
import viewbinding.BindingHolder
import views.ViewExtensions

/**
 * One lambda class shared by several call sites; [id] selects which body runs
 * and [first], [second] and [third] hold the captured values.
 */
class ActionDispatchLambda : (Any?) -> Any? {
    /**
     * Selects the branch of invoke. Ids 0 to 24 pick specific bodies, and every other value,
     * negatives included, falls through to the help-action branch.
     */
    @JvmField
    val id: Int

    /**
     * Captured values are fixed at construction and read with unchecked casts, so their runtime
     * types must match what the branch for id expects. A mismatch only fails when invoke runs, not
     * when the object is built.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, id: Int) {
        // All three constructors store the same four fields. They differ only in parameter order
        // and in requiring a Function1 for second, so the static types at the call site decide
        // which overload is used.
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes third before second and requires second to be a Function1. The branches read the
     * stored fields, not the argument order, so only the field each value lands in matters.
     */
    constructor(first: Any?, third: Any?, second: Function1<*, *>, id: Int) {
        this.id = id
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Takes the Function1 first, but it is still stored in second, so a branch that casts second
     * to a function works whichever constructor built the instance.
     */
    constructor(second: Function1<*, *>, first: Any?, third: Any?, id: Int) {
        this.id = id
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Used for id 21: fills a lazy list with one row per element of listContent's items and then
     * adds one trailing row built from the two callbacks. The items are cast to ArrayList, so a
     * content object returning another List type throws ClassCastException.
     */
    private fun populateLazyColumn(scope_p: Any?): Any? {
        val listContent = this.first as ListContent
        val function1 = this.second as Function1<Any?, Any?>
        val function12 = this.third as Function1<Any?, Any?>
        val lazyListScope = scope_p as LazyListScope
        val items = listContent.items() as ArrayList<*>
        val itemKeySelector = ItemKeySelector(23)
        val size = items.size
        // Rows get both a key function over the list and an ItemKeyFactory over the same list.
        // Each row is drawn by SelectionItemContent, which holds the list, both callbacks and the
        // content.
        val function2 = SwitchLambda(26, itemKeySelector, items)
        val item_key_factory = ItemKeyFactory(23, items)
        val composableLambda = ComposableLambda2(
            SelectionItemContent(
                items,
                function1,
                function12,
                listContent
            ), 802480018, true
        )
        (lazyListScope as LazyListBuilder).items(size, function2, item_key_factory, composableLambda)
        // The trailing row is added after the item block, so it always follows the last item, and
        // it is still added when the list is empty.
        LazyListScope.item(
            lazyListScope,
            ComposableLambda2(
                DispatchingLambda(
                    19,
                    function1,
                    function12
                ), -1070217938, true
            ), 2
        )
        return Unit
    }

    /**
     * Used for id 22: emits a fixed catalog header row first, then one row per product sorted with
     * SortComparator(3). The query string is passed to each row's content together with the UI
     * state and the card click callback.
     */
    private fun populateSortedLazyColumn(scope_p: Any?): Any? {
        val catalogUiState = this.first as UiStateResult
        val productCardClick = this.second as Function1<Any?, Any?>
        val query = this.third as String
        val lazyListScope = scope_p as LazyListScope
        LazyListScope.item(
            lazyListScope,
            CatalogScreens.catalogListComposable,
            3
        )
        // sortedWith returns a new list, so the products held in the UI state keep their original
        // order.
        val sortedItems = catalogUiState.content.products.sortedWith(SortComparator(3))
        val keySelector = TextKeySelector(19)
        val size = sortedItems.size
        // Both the key function and ItemKeyFactory are built over the sorted copy rather than the
        // original products, so row positions refer to the sorted order.
        val lazy_indexed_items = LazyIndexedItems(4, keySelector, sortedItems)
        val item_key_factory = ItemKeyFactory(26, sortedItems)
        val composableLambda = ComposableLambda2(
            SelectionItemContent(
                sortedItems,
                catalogUiState,
                productCardClick,
                query
            ), 802480018, true
        )
        (lazyListScope as LazyListBuilder).items(size, lazy_indexed_items, item_key_factory, composableLambda)
        return Unit
    }

    /**
     * Used for id 23 when an image URI is picked. It calls feedbackPerformer.perform(0) only while
     * the flag in first is false, flips the tapped image's selection in the view model's current
     * outcome, writes the outcome back with the same state kind, and then sets the flag to true.
     * The feedback call therefore runs at most once until something resets that flag.
     */
    private fun onUriSelected(p: Any?): Any? {
        val mutable = first as MutableValue
        val feedbackPerformer = second as FeedbackPerformer
        val renviLiaBottomSheet = third as RenviLiaBottomSheet
        val uri = p as Uri
        if (!(mutable.getValue() as Boolean)) {
            feedbackPerformer.perform(0)
        }
        val renviLiaBottomSheetViewModel = renviLiaBottomSheet.renviLiaBottomSheetViewModel
        val state_2 = renviLiaBottomSheetViewModel.mutableImages
        var outcome = renviLiaBottomSheetViewModel.images.getValue() as Outcome
        val imageList = outcome.data()
        // When the outcome carries no data, the same outcome object is written back unchanged and
        // only the flag update has an effect.
        if (imageList != null) {
            val images = imageList as List<ImageUiModel>
            val imageUiModelList = ArrayList<ImageUiModel>(images.size)
            val iterator: Iterator<ImageUiModel> = images.iterator()
            while (iterator.hasNext()) {
                val imageUiModel: ImageUiModel = iterator.next()
                val wasSelected: Boolean = imageUiModel.isSelected
                val string = imageUiModel.uri
                // Toggles the selection of the tapped image and keeps the others as they are
                val selected = (!wasSelected || uri.toString() != string) &&
                    (imageUiModel.isSelected || uri.toString() == string)
                // For the tapped URI the selection expression reduces to !wasSelected, so true
                // becomes false and false becomes true. For any other URI it reduces to
                // wasSelected. Every image is copied through ImageUiModel.copy with false and its
                // new selection.
                imageUiModelList.add(
                    ImageUiModel.copy(
                        imageUiModel,
                        false,
                        selected,
                        1791
                    )
                )
            }
            // Rebuilds the same state kind around the new list, keeping progress for ProgressState
            // and the error for FailureState. Any other Outcome subtype throws
            // NoWhenBranchMatchedException.
            outcome = when (outcome) {
                is ProgressState -> ProgressState(outcome.progress, imageUiModelList)
                is LoadingState -> LoadingState(imageUiModelList)
                is FailureState -> OutcomeFactory.failure(outcome.error, imageUiModelList, 4)
                is EmptyState -> EmptyState(imageUiModelList)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Writes the rebuilt outcome, or the untouched one when it had no data, into mutableImages
        // before marking the first pick as done.
        state_2.updateState(null, outcome)
        mutable.setValue(true)
        return Unit
    }

    /**
     * Used for id 24: appends one context menu entry per suggestion, in list order, to the builder
     * passed as the argument. ActionItem entries always appear. SmartActionItem entries appear
     * only on API 28 and above with a non-null context. SeparatorItem adds a separator, and any
     * other item type adds nothing. An icon is attached only when there is a source for one.
     */
    private fun renderTextClassificationActions(p: Any?): Any? {
        val textClassificationState = first as TextClassificationState
        val context = second as Context?
        val suggestionClickHandler = third as SuggestionClickHandler
        val actionMenuBuilder = p as ActionMenuBuilder
        val items = textClassificationState.items
        val size = (items as Collection<*>).size
        var i = 0
        // Iterates by index over a size read once. Items is indexed through a List cast, so it
        // must be a List even though only Collection is needed for the size.
        while (i < size) {
            val suggestionItem = (items as List<*>)[i] as SuggestionItem
            var composableLambda2: ComposableLambda2? = null
            if (suggestionItem is ActionItem) {
                val label = ComposableLambda2Label(suggestionItem, 14)
                // An iconRes of 0 leaves the icon lambda null, and the entry is added without an
                // icon.
                if (suggestionItem.iconRes != 0) {
                    composableLambda2 = ComposableLambda2(ComposeLambdaAdapter(suggestionItem, 2), -1930700965, true)
                }
                ActionMenuBuilder.add(
                    actionMenuBuilder,
                    label,
                    composableLambda2,
                    SuggestionClick(0, suggestionItem, suggestionClickHandler),
                    6
                )
            } else if (suggestionItem is SmartActionItem) {
                // TextClassification.getActions and RemoteAction.shouldShowIcon are API 28
                // platform calls. Below 28, or without a context, smart actions are dropped
                // without any entry.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (context != null) {
                        val actionIndex = suggestionItem.actionIndex
                        val classification: TextClassification = suggestionItem.classification
                        // A negative actionIndex means the classification as a whole: its label,
                        // its icon if present, and a click that receives the context and the
                        // classification. Otherwise the index picks one RemoteAction from
                        // classification.actions and must be below its size, or the lookup throws.
                        if (actionIndex < 0) {
                            val label = ComposableLambda2Label(classification, 15)
                            val icon: Drawable? = classification.icon
                            if (icon != null) {
                                composableLambda2 = ComposableLambda2(ComposeLambdaAdapter(icon, 3), -1123224187, true)
                            }
                            ActionMenuBuilder.add(
                                actionMenuBuilder,
                                label,
                                composableLambda2,
                                SuggestionClick(1, context, classification),
                                6
                            )
                        } else {
                            val remoteAction: RemoteAction = classification.actions[actionIndex]
                            val showIcon = actionIndex == 0
                            val label = ComposableLambda2Label(remoteAction, 16)
                            // The first action (index 0) always shows its icon, and later actions
                            // show one only when the RemoteAction asks for it. For example, index
                            // 2 with shouldShowIcon false gets no icon.
                            if (showIcon || remoteAction.shouldShowIcon()) {
                                composableLambda2 = ComposableLambda2(ComposeLambdaAdapter(remoteAction, 4), -1261173016, true)
                            }
                            ActionMenuBuilder.add(actionMenuBuilder, label, composableLambda2, DispatchingCallable(remoteAction, 12), 6)
                        }
                    }
                }
            } else if (suggestionItem is SeparatorItem) {
                // Separators bypass ActionMenuBuilder.add and go straight into the entries list.
                actionMenuBuilder.entries.add(ActionMenuSeparator.separator)
            }
            ++i
        }
        return Unit
    }

    /**
     * Dispatches on id and casts the argument per branch. Every branch returns Unit except four: 1
     * returns the loaded row or null, 3 and 4 return disposables, and 17 returns the resulting
     * text field state.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.id) {
            0 -> {
                // Resets the controller before calling the callback, so the callback sees a reset
                // controller. The item is then passed to itemSelector.select with false.
                val selectionController = this.first as SelectionController
                val function1 = this.second as Function1<Any?, Any?>
                val itemSelector = this.third as ItemSelector
                val item = p1 as SelectedItem
                SelectionController.reset(selectionController)
                function1(item)
                itemSelector.select(item, false)
                return Unit
            }
            1 -> {
                val string = this.first as String
                val string2 = this.second as String
                val string3 = this.third as String
                val connection_5 = p1 as SQLiteConnection
                // Looks up an uploadPdf row by its three key columns. The parameters bind in the
                // order pdfUri, designInfoId, layerId, and only the first matching row is read, so
                // any further matches are ignored.
                val preparedStatement_receiver_1 = connection_5.prepare("SELECT * FROM uploadPdf WHERE pdfUri = ? AND designInfoId = ? AND layerId = ?")
                var index2: UploadPdfEntity? = null
                try {
                    preparedStatement_receiver_1.bindText(1, string)
                    preparedStatement_receiver_1.bindText(2, string2)
                    preparedStatement_receiver_1.bindText(3, string3)
                    // Column indexes are resolved by name, so a missing column throws before
                    // stepping instead of reading the wrong column.
                    val index_pdf_uri = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement_receiver_1, "pdfUri")
                    val index_design_info_id = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement_receiver_1, "designInfoId")
                    val index_layer_id = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement_receiver_1, "layerId")
                    val index_storage_key = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement_receiver_1, "storageKey")
                    val index_is_uploaded = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatement_receiver_1, "isUploaded")
                    // With no matching row, step returns false and the branch returns null.
                    // isUploaded is read as an integer and any non-zero value maps to true; for
                    // example, 2 gives true.
                    if (preparedStatement_receiver_1.step()) {
                        index2 = UploadPdfEntity(
                            preparedStatement_receiver_1.getText(index_pdf_uri),
                            preparedStatement_receiver_1.getText(index_design_info_id),
                            preparedStatement_receiver_1.getText(index_layer_id),
                            preparedStatement_receiver_1.getText(index_storage_key),
                            preparedStatement_receiver_1.getLong(index_is_uploaded).toInt() != 0
                        )
                    }
                    return index2
                } finally {
                    // Closing in finally releases the statement both on the normal return and on
                    // any exception from binding or reading.
                    preparedStatement_receiver_1.close()
                }
            }
            2 -> {
                val function1 = this.second as Function1<Any?, Any?>
                val fragment = this.first as Fragment?
                val context = this.third as Context?
                val view = p1 as View
                // The view must carry a BindingHolder under R.id.binding_reference. A missing tag
                // makes the non-null cast throw before the callback runs.
                val holderTag = view.getTag(R.id.binding_reference)
                function1(holderTag as BindingHolder)
                // Only a ViewGroup has children to walk, so for a plain View the branch stops
                // after the callback.
                val viewGroup: ViewGroup? = when {
                    view is ViewGroup -> view
                    else -> null
                }
                if (viewGroup != null) {
                    // Prefers the fragment's child fragment manager. It falls back to the
                    // activity's support fragment manager when the context is a FragmentActivity,
                    // and otherwise passes null to the per-child action.
                    val fm: FragmentManager? = fragment?.childFragmentManager ?: run {
                        val activity: FragmentActivity? = when {
                            context is FragmentActivity -> context
                            else -> null
                        }
                        activity?.supportFragmentManager
                    }
                    ViewExtensions.forEachChild(viewGroup, q_2(fm, 27))
                }
                return Unit
            }
            3 -> {
                // Runs as a disposable effect body. The entry is added to the list when the effect
                // starts, and the returned EntryDisposable is built from the same store, entry and
                // list for the dispose step. The scope argument is only cast, never used.
                val entryList = this.first as EntryList
                val entry = this.second as NavEntry
                val entryStore = this.third as EntryStore
                p1 as DisposableEffectScope
                entryList.add(entry)
                return EntryDisposable(entryStore, entry, entryList, 2)
            }
            4 -> {
                val lifecycleOwner = this.first as LifecycleOwner
                val anchor = this.second as MutableValue
                val anchor2 = this.third as MutableValue
                p1 as DisposableEffectScope
                // Registers an observer built over both anchors on the owner's lifecycle. It
                // returns a DisposableAction holding the owner and that observer, so the pair is
                // available when the effect is disposed.
                val lifecycleEventObserver = v_2(4, anchor, anchor2)
                lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
                return DisposableAction(11, lifecycleOwner, lifecycleEventObserver)
            }
            5 -> {
                // Adds one lazy row per product. Unlike the other list branches it passes null for
                // the key function, so only ItemKeyFactory and ItemsContent are supplied.
                val productSuccess = this.first as ProductSuccess
                val obj = this.third as ValueState
                val function1 = this.second as Function1<Any?, Any?>
                val lazyListScope = p1 as LazyListScope
                val list = productSuccess.products
                val size = list.size
                val keyFactory7 = ItemKeyFactory(17, list)
                val lambda74 = ComposableLambda2(ItemsContent(list, obj, function1, 2), 2039820996, true)
                lazyListScope as LazyListBuilder
                lazyListScope.items(size, null, keyFactory7, lambda74)
                return Unit
            }
            6 -> {
                val actionTarget = this.first as ActionTarget
                val fragment = this.second as Fragment
                val entry = this.third as NavEntry
                val lifecycleOwner: LifecycleOwner? = p1 as LifecycleOwner?
                val key = actionTarget.pendingOperations
                // Skips fragments that still have a pending operation
                var booleanValue = false
                if (!key.isEmpty()) {
                    val iterator = key.iterator()
                    while (iterator.hasNext()) {
                        // Pending operations are pairs, matched by their first element against the
                        // fragment's tag with ==. A null tag therefore matches a pair whose first
                        // element is null.
                        if ((iterator.next() as Pair<*, *>).first == fragment.tag) {
                            booleanValue = true
                            break
                        }
                    }
                }
                // Registration needs three things: a non-null owner argument, no pending match,
                // and a view lifecycle at least CREATED. A view lifecycle in DESTROYED or
                // INITIALIZED adds nothing. Reading viewLifecycleOwner throws if the fragment has
                // no view.
                if (lifecycleOwner != null && !booleanValue) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if ((lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        // The observer comes from observerFactory applied to the nav entry, and it
                        // must be a LifecycleObserver or the cast throws.
                        lifecycle.addObserver(actionTarget.observerFactory.invoke(entry) as LifecycleObserver)
                    }
                }
                return Unit
            }
            7 -> {
                // Handles taps on the checkout links. "terms" and "privacy" each log their own
                // analytics event with no parameters and read the matching URL from the current
                // remote config. Any other string does nothing.
                val attributionEvents = this.first as AttributionEvents
                val permissionManager = this.second as PermissionManager
                val activity = this.third as Activity?
                val string4 = p1 as String
                val emptyParams = emptyMap<String, Any?>()
                var url: String? = null
                if (string4 == "terms") {
                    (attributionEvents as AnalyticsEventLogger).tracker.track("ui_checkout_termsOfUseTapped", emptyParams)
                    // If the config has no outcome yet, or the outcome carries no data, url stays
                    // null and no page opens, but the analytics event has already been logged.
                    val outcome = (permissionManager.source as ConfigSource).config.getValue() as Outcome?
                    if (outcome != null) {
                        val remoteConfig = outcome.data() as RemoteConfigDomainModel?
                        if (remoteConfig != null) {
                            url = remoteConfig.termsOfUseUrl
                        }
                    }
                } else if (string4 == "privacy") {
                    (attributionEvents as AnalyticsEventLogger).tracker.track("ui_checkout_privacyPolicyTapped", emptyParams)
                    val outcome = (permissionManager.source as ConfigSource).config.getValue() as Outcome?
                    if (outcome != null) {
                        val remoteConfig = outcome.data() as RemoteConfigDomainModel?
                        if (remoteConfig != null) {
                            url = remoteConfig.privacyPolicyUrl
                        }
                    }
                }
                // A null activity also skips opening the page, so the event can be recorded
                // without anything being shown.
                if (url != null && activity != null) {
                    AppHelpers.openUrl(activity, url)
                }
                return Unit
            }
            8 -> {
                // Launches the scroll animation to the given float in the captured scope.
                // ScrollFinish, which holds the controller and function0, is attached to the
                // completion of the returned job, so it runs once the animation coroutine ends
                // rather than right away.
                val coroutineScope_p = this.first as CoroutineScope
                val scrollController_p = this.second as ScrollController
                val function0 = this.third as Function0<*>
                val floatValue = p1 as Float
                CoroutineLauncher.launch(coroutineScope_p, null, null, ScrollAnimation(scrollController_p, floatValue, null, 1), 3)
                    .invokeOnCompletion(ScrollFinish(scrollController_p, function0, 1))
                return Unit
            }
            9 -> {
                // Draw step for a label drawn over a border. The label size arrives packed as two
                // floats: width in the high 32 bits and height in the low 32 bits. A width of 0 or
                // less draws the content without any clipping.
                val sizeProvider = this.first as SizeProvider
                val borderStroke = this.second as BorderStroke
                val alignment = this.third as Alignment
                val drawScope_p = p1 as DrawScopeSize
                val size = sizeProvider.get() as PackedSize
                val packedSize = size.packedValue
                val labelWidth = Float.fromBits((packedSize shr 32).toInt())
                // Clips out the area behind the label before drawing the content
                if (labelWidth > 0.0f) {
                    val o0 = drawScope_p.toPx(DefaultSpacing.padding)
                    val canvasScope = drawScope_p.canvasScope
                    val o02 = drawScope_p.toPx(borderStroke.startInset(drawScope_p.layoutDirection))
                    val o03 = drawScope_p.toPx(borderStroke.endInset(drawScope_p.layoutDirection))
                    // The label is aligned within the canvas width minus both border insets, then
                    // shifted right by the start inset. Example: with canvas width 300, insets 16
                    // and 16 and label width 40, a start alignment returning 0 gives a2 = 16.
                    val a2 = alignment.align(
                        labelWidth.roundToInt(),
                        ((Float.fromBits((canvasScope.size() shr 32).toInt()) - o02) - o03).roundToInt(),
                        drawScope_p.layoutDirection
                    ) + o02
                    val f = 2
                    val i2 = labelWidth / f.toFloat()
                    val floatValue2 = a2 + i2
                    // The gap covers the label plus padding on each side. Center is a2 + width/2.
                    // Left is center - width/2 - padding, clamped at 0. Right is center + width/2
                    // + padding, clamped at the canvas width. With a2 16, width 40 and padding 4,
                    // center is 36, left 12 and right 60.
                    var floatValue4 = floatValue2 - i2 - o0
                    if (floatValue4 < 0.0f) {
                        floatValue4 = 0.0f
                    }
                    var floatValue5 = floatValue2 + i2 + o0
                    val dRaw3 = Float.fromBits((canvasScope.size() shr 32).toInt())
                    if (floatValue5 > dRaw3) {
                        floatValue5 = dRaw3
                    }
                    // Vertically the clip is centered on the top edge and runs from -height/2 to
                    // height/2; a label height of 20 gives -10 to 10.
                    val fNegative6 = Float.fromBits((packedSize and 0xffffffffL).toInt()) / f.toFloat()
                    val fNegative7 = -fNegative6
                    val drawContext = canvasScope.drawContext
                    val previousSize = drawContext.size()
                    // The save is paired with DrawContexts.restore in finally, so the clip and the
                    // size never carry into later drawing, even if drawContent throws.
                    drawContext.canvas().save()
                    try {
                        val canvasHandle = drawContext.transform as CanvasHandle
                        canvasHandle.clipRect(floatValue4, fNegative7, floatValue5, fNegative6, 0)
                        drawScope_p.drawContent()
                    } finally {
                        DrawContexts.restore(drawContext, previousSize)
                    }
                } else {
                    drawScope_p.drawContent()
                }
                return Unit
            }
            10 -> {
                val iterable = this.first as List<*>
                val string5 = this.third as String
                val function1 = this.second as Function1<Any?, Any?>
                val lazyListScope = p1 as LazyListScope
                val keyFactory4 = ConfigBlock(2)
                val size = iterable.size
                val function2 = SwitchLambda(21, keyFactory4, iterable)
                val keyFactory5 = ItemKeyFactory(21, iterable)
                val lambda72 = ComposableLambda2(PluginItem(iterable, string5, function1, 5), 802480018, true)
                lazyListScope as LazyListBuilder
                lazyListScope.items(size, function2, keyFactory5, lambda72)
                return Unit
            }
            11 -> {
                val iterable = this.first as List<*>
                val productDomainModel = this.third as ProductDomainModel
                val function1 = this.second as Function1<Any?, Any?>
                val lazyListScope = p1 as LazyListScope
                val keyFactory6 = ConfigBlock(1)
                val size = iterable.size
                val function2 = SwitchLambda(22, keyFactory6, iterable)
                val keyFactory7 = ItemKeyFactory(22, iterable)
                val lambda73 = ComposableLambda2(PluginItem(iterable, productDomainModel, function1, 6), 802480018, true)
                lazyListScope as LazyListBuilder
                lazyListScope.items(size, function2, keyFactory7, lambda73)
                return Unit
            }
            12 -> {
                val label = this.first as String
                val coroutineScope2 = this.second as CoroutineScope
                val navigator = this.third as Navigator
                val receiver = p1 as ComposeScope
                val lambda47 = DeferredAction(8, coroutineScope2, navigator)
                receiver.set(SemanticsProperties.onClick, SemanticsAction(label, lambda47))
                return Unit
            }
            13 -> {
                // Places the dragged child at the state's offset along the drag axis. During
                // lookahead it uses the anchor position of the target value, so that pass sees the
                // settled position. Otherwise requireOffset supplies the current offset.
                val draggableState: LookaheadAwareScope = this.first as MeasuringScope
                val dragScope_p = this.second as DraggableNode
                val dragDelta = this.third as PlaceableItem
                val dragDelta_p = p1 as PlacingScope
                val dragDelta_p2 = if (draggableState.isLookingAhead()) {
                    val anchors = dragScope_p.state.anchors()
                    val value = dragScope_p.state.targetValue.getValue()
                    anchors.positionOf(value)
                } else {
                    dragScope_p.state.requireOffset()
                }
                val orientation = dragScope_p.orientation
                // Only the axis matching the orientation gets the offset. For example, horizontal
                // with 12.6 places the child at x 13, y 0 after rounding.
                val offsetX = if (orientation == Orientation.Horizontal) dragDelta_p2 else 0.0f
                val offsetY = if (orientation == Orientation.Vertical) dragDelta_p2 else 0.0f
                // The motion frame flag is set only around this one place call and reset right
                // after it.
                dragDelta_p.motionFrameOfReference = true
                dragDelta_p.place(dragDelta, offsetX.roundToInt(), offsetY.roundToInt(), 0.0f)
                dragDelta_p.motionFrameOfReference = false
                return Unit
            }
            14 -> {
                val permissionsState_p = this.first as PermissionsState
                val navController_p = this.second as NavController
                val function0 = this.third as Function0<*>
                val navHostRoot_p = p1 as NavHostScope
                // Registers three gallery destinations on the nav host. Only the Gallery screen
                // receives the permissions state and function0; the memory and album detail
                // screens get the nav controller alone.
                val lambda = ScreenLambda(permissionsState_p, navController_p, function0)
                AppHelpers.composable(
                    navHostRoot_p,
                    GalleryScreens.Gallery::class,
                    ComposableLambda2(lambda, 1096235206, true)
                )
                AppHelpers.composable(
                    navHostRoot_p,
                    GalleryScreens.MemoryDetails::class,
                    ComposableLambda2(GalleryScreenLambda(navController_p, 1), 1417723709, true)
                )
                AppHelpers.composable(
                    navHostRoot_p,
                    GalleryScreens.AlbumDetails::class,
                    ComposableLambda2(GalleryScreenLambda(navController_p, 2), 1475705982, true)
                )
                return Unit
            }
            15 -> {
                // Stores the holder, then compares the previous selected text with the holder's
                // text before overwriting it, so the callback fires only on a change. Example:
                // stored "abc" and new "abc" skips the callback, while new "abd" calls it with
                // "abd". A null previous value always counts as a change.
                val triggerEnabled = this.second as Function1<Any?, Any?>
                val expanded = this.first as MutableValue
                val selectedText = this.third as MutableValue
                val composableHolder = p1 as ComposableHolder
                expanded.setValue(composableHolder)
                val currentValue = selectedText.getValue()
                val isSameSelection = (currentValue as String?) == composableHolder.annotatedString.text
                val annotatedString = composableHolder.annotatedString
                selectedText.setValue(annotatedString.text)
                if (!isSameSelection) {
                    triggerEnabled(annotatedString.text)
                }
                return Unit
            }
            16 -> {
                val textEditorState = this.first as TextEditorState
                val selectionRange = (this.second as ComposableHolder).selection
                val offsetMapping = this.third as OffsetMapping
                val layoutScope = p1 as LayoutScope
                // Nothing is drawn, not even the text, until the editor state has a layout result.
                val layoutResult = textEditorState.layoutResult()
                // Draws the first non-empty highlight range, then the text itself
                if (layoutResult != null) {
                    val drawScope = layoutScope.drawContext().canvas()
                    val selectionStart = (textEditorState.primaryHighlight.getValue() as TextRange).packedValue
                    val cursor = (textEditorState.secondaryHighlight.getValue() as TextRange).packedValue
                    val layoutResult_expr = layoutResult.value
                    val selectionBackgroundPaint = textEditorState.highlightPaint
                    val selectionBackgroundFilter = textEditorState.selectionBackgroundColor
                    // Highlights are tried in order: the primary highlight in the selection color,
                    // else the secondary highlight in the text color at 20% of its alpha, else the
                    // holder's own selection in the selection color. Only one range is painted per
                    // pass.
                    if (!TextRange.collapsed(selectionStart)) {
                        selectionBackgroundPaint.t(selectionBackgroundFilter)
                        val originalStart = TextRange.min(selectionStart)
                        // Ranges are in original text offsets and are mapped through offsetMapping
                        // before the layout is asked for a path. A range that maps to zero width
                        // is skipped.
                        val transformedStart = offsetMapping.originalToTransformed(originalStart)
                        val originalEnd = TextRange.max(selectionStart)
                        val transformedEnd = offsetMapping.originalToTransformed(originalEnd)
                        if (transformedStart != transformedEnd) {
                            val selectionPath = layoutResult_expr.getPathForRange(transformedStart, transformedEnd)
                            drawScope.drawPath(selectionPath, selectionBackgroundPaint)
                        }
                    } else if (!TextRange.collapsed(cursor)) {
                        val textColor = layoutResult_expr.layoutInput.style.color()
                        val cursorColor = Color2(textColor)
                        val unset = 16L
                        // The style color is used unless it equals 16L, in which case
                        // Color2.DEFAULT is used. The chosen color's alpha is then scaled by 0.2,
                        // so alpha 1.0 becomes 0.2.
                        val obj_f: Color2? = if (textColor != unset) cursorColor else null
                        val selectedColor = if (obj_f != null) obj_f.value else Color2.DEFAULT
                        val dimmedColor = Color2.copyWithAlpha(selectedColor, Color2.alpha(selectedColor) * 0.2f)
                        selectionBackgroundPaint.t(dimmedColor)
                        val startTransformed = TextRange.min(cursor)
                        val mappedStart = offsetMapping.originalToTransformed(startTransformed)
                        val endTransformed = TextRange.max(cursor)
                        val mappedEnd = offsetMapping.originalToTransformed(endTransformed)
                        if (mappedStart != mappedEnd) {
                            val cursorPath = layoutResult_expr.getPathForRange(mappedStart, mappedEnd)
                            drawScope.drawPath(cursorPath, selectionBackgroundPaint)
                        }
                    } else if (!TextRange.collapsed(selectionRange)) {
                        selectionBackgroundPaint.t(selectionBackgroundFilter)
                        val start = TextRange.min(selectionRange)
                        val mappedBackgroundStart = offsetMapping.originalToTransformed(start)
                        val end = TextRange.max(selectionRange)
                        val mappedBackgroundEnd = offsetMapping.originalToTransformed(end)
                        if (mappedBackgroundStart != mappedBackgroundEnd) {
                            val selectionBackgroundPath = layoutResult_expr.getPathForRange(mappedBackgroundStart, mappedBackgroundEnd)
                            drawScope.drawPath(selectionBackgroundPath, selectionBackgroundPaint)
                        }
                    }
                    // Text is painted after the highlight path, so the glyphs sit on top of the
                    // highlight.
                    TextDrawer.paint(drawScope, layoutResult_expr)
                }
                return Unit
            }
            17 -> {
                // Transforms an incoming text field state. When the flag from the previous call is
                // set and the new item is a TextStyleOverride whose range equals the old state's
                // range, the item is replaced by the captured override, or by a fresh
                // TextStyleOverride if that is null. All other inputs pass through unchanged.
                val booleanRef = this.first as Ref.BooleanRef
                val oldValue = this.second as TextFieldState2
                val override = this.third as TextStyleOverride?
                val newValue = p1 as TextFieldState2
                val result = if (booleanRef.element) {
                    val currentValue = newValue.item
                    val end = newValue.end
                    val start = newValue.start
                    if (!(currentValue is TextStyleOverride)) {
                        newValue
                    } else if (start == oldValue.start && end == oldValue.end) {
                        TextFieldState2(
                            override ?: TextStyleOverride(),
                            start,
                            end
                        )
                    } else {
                        newValue
                    }
                } else {
                    newValue
                }
                // The flag for the next call records whether the incoming state equals the
                // captured old one. The comparison uses the input, not the returned value.
                booleanRef.element = oldValue == newValue
                return result
            }
            18 -> {
                // Applies unitValue to the loaded list once, then hands the same result first to
                // the holder callback, when one is set, and then to the loader callback.
                val unitValue = this.first as UnitValue
                val asyncLoader_p = this.second as Function1<Any?, Any?>
                val userState = this.third as Ref.ObjectRef<*>
                val loadedValue_p = p1 as List<*>
                val customerState = userState.element as ComposableHolderCallback?
                val loadResult = unitValue.apply(loadedValue_p)
                customerState?.updateState(null, loadResult)
                asyncLoader_p(loadResult)
                return Unit
            }
            19 -> {
                val key = this.first as EditAction
                val userKey = this.second as EditorCallbacks
                val deferredUiRef = this.third as Ref.BooleanRef
                val customerKey = p1 as TextFieldLogic
                // Applies a keyboard editing command, selected by its ordinal
                when (key.ordinal) {
                    // Ordinals 0 and 1 move one character left or right. With a selection, they
                    // instead collapse it to the edge on that visual side, choosing min or max by
                    // layout direction. Each clears cachedX first, and empty text does nothing.
                    0 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            if (TextRange.collapsed(customerKey.selection)) {
                                customerKey.moveCursorLeft()
                            } else if (customerKey.isLtr()) {
                                val start = TextRange.min(customerKey.selection)
                                customerKey.setSelection(start, start)
                            } else {
                                val end = TextRange.max(customerKey.selection)
                                customerKey.setSelection(end, end)
                            }
                        }
                    }
                    1 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            if (TextRange.collapsed(customerKey.selection)) {
                                customerKey.moveCursorRight()
                            } else if (customerKey.isLtr()) {
                                val end = TextRange.max(customerKey.selection)
                                customerKey.setSelection(end, end)
                            } else {
                                val start = TextRange.min(customerKey.selection)
                                customerKey.setSelection(start, start)
                            }
                        }
                    }
                    // Ordinals 2 and 3 jump by word in visual direction. 2 goes to the next word
                    // in left-to-right text and to the previous word in right-to-left text; 3 does
                    // the reverse. A null offset from the word lookup leaves the cursor in place.
                    2 -> {
                        val state = customerKey.selectionState
                        state.cachedX = null
                        val text = customerKey.annotatedString
                        if (text.text.length > 0) {
                            if (customerKey.isLtr()) {
                                state.cachedX = null
                                if (text.text.length > 0) {
                                    val offset = customerKey.nextWordOffset()
                                    if (offset != null) {
                                        val init = offset.toInt()
                                        customerKey.setSelection(init, init)
                                    }
                                }
                            } else {
                                state.cachedX = null
                                if (text.text.length > 0) {
                                    val offset = customerKey.previousWordOffset()
                                    if (offset != null) {
                                        val init = offset.toInt()
                                        customerKey.setSelection(init, init)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val state = customerKey.selectionState
                        state.cachedX = null
                        val text = customerKey.annotatedString
                        if (text.text.length > 0) {
                            if (customerKey.isLtr()) {
                                state.cachedX = null
                                if (text.text.length > 0) {
                                    val offset = customerKey.previousWordOffset()
                                    if (offset != null) {
                                        val init = offset.toInt()
                                        customerKey.setSelection(init, init)
                                    }
                                }
                            } else {
                                state.cachedX = null
                                if (text.text.length > 0) {
                                    val offset = customerKey.nextWordOffset()
                                    if (offset != null) {
                                        val init = offset.toInt()
                                        customerKey.setSelection(init, init)
                                    }
                                }
                            }
                        }
                    }
                    // Ordinals 4 to 7 delegate paragraph and line moves directly, without their
                    // own empty-text check or cachedX reset.
                    4 -> {
                        customerKey.moveCursorToNextParagraph()
                    }
                    5 -> {
                        customerKey.moveCursorToPreviousParagraph()
                    }
                    6 -> {
                        customerKey.moveCursorToLineStart()
                    }
                    7 -> {
                        customerKey.moveCursorToLineEnd()
                    }
                    // Ordinals 8 and 9 map visual line start and end onto logical start or end by
                    // direction; for example, 8 in right-to-left text goes to the line end.
                    8 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            if (customerKey.isLtr()) {
                                customerKey.moveCursorToLineStart()
                            } else {
                                customerKey.moveCursorToLineEnd()
                            }
                        }
                    }
                    9 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            if (customerKey.isLtr()) {
                                customerKey.moveCursorToLineEnd()
                            } else {
                                customerKey.moveCursorToLineStart()
                            }
                        }
                    }
                    // Ordinals 10 and 11 move one line up or down through layoutResult, and 13 and
                    // 14 move one page through layoutProxy. Without the matching layout they do
                    // nothing.
                    10 -> {
                        if (customerKey.annotatedString.text.length > 0) {
                            val layoutResult = customerKey.layoutResult
                            if (layoutResult != null) {
                                val lineStart = customerKey.lineOffsetBy(layoutResult, -1)
                                customerKey.setSelection(lineStart, lineStart)
                            }
                        }
                    }
                    11 -> {
                        if (customerKey.annotatedString.text.length > 0) {
                            val layoutResult = customerKey.layoutResult
                            if (layoutResult != null) {
                                val lineEnd = customerKey.lineOffsetBy(layoutResult, 1)
                                customerKey.setSelection(lineEnd, lineEnd)
                            }
                        }
                    }
                    // Ordinals 12 and 48 are accepted and do nothing. Any ordinal not listed
                    // throws NoWhenBranchMatchedException.
                    12, 48 -> {
                    }
                    13 -> {
                        if (customerKey.annotatedString.text.length > 0) {
                            val layoutResult2 = customerKey.layoutProxy
                            if (layoutResult2 != null) {
                                val lineStart2 = customerKey.pageOffsetBy(layoutResult2, -1)
                                customerKey.setSelection(lineStart2, lineStart2)
                            }
                        }
                    }
                    14 -> {
                        if (customerKey.annotatedString.text.length > 0) {
                            val layoutResult2 = customerKey.layoutProxy
                            if (layoutResult2 != null) {
                                val lineEnd2 = customerKey.pageOffsetBy(layoutResult2, 1)
                                customerKey.setSelection(lineEnd2, lineEnd2)
                            }
                        }
                    }
                    // Ordinals 15 and 16 place the cursor at offset 0 or at the text length, for
                    // example 5 for "hello".
                    15 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            customerKey.setSelection(0, 0)
                        }
                    }
                    16 -> {
                        customerKey.selectionState.cachedX = null
                        val text = customerKey.annotatedString
                        if (text.text.length > 0) {
                            val value = text.text.length
                            customerKey.setSelection(value, value)
                        }
                    }
                    // Ordinals 17 to 19 hand clipboard work to the selection manager; copy is
                    // called with false.
                    17 -> {
                        userKey.selectionManager.copy(false)
                    }
                    18 -> {
                        userKey.selectionManager.paste()
                    }
                    19 -> {
                        userKey.selectionManager.cut()
                    }
                    // Ordinals 20 to 25 differ only in the ConfigBlock passed to
                    // deleteIfSelectedOr. A null result applies no commands.
                    20 -> {
                        val commands = customerKey.deleteIfSelectedOr(ConfigBlock(20))
                        if (commands != null) {
                            userKey.applyCommands(commands)
                        }
                    }
                    21 -> {
                        val commands = customerKey.deleteIfSelectedOr(ConfigBlock(21))
                        if (commands != null) {
                            userKey.applyCommands(commands)
                        }
                    }
                    22 -> {
                        val commands = customerKey.deleteIfSelectedOr(ConfigBlock(22))
                        if (commands != null) {
                            userKey.applyCommands(commands)
                        }
                    }
                    23 -> {
                        val commands = customerKey.deleteIfSelectedOr(ConfigBlock(23))
                        if (commands != null) {
                            userKey.applyCommands(commands)
                        }
                    }
                    24 -> {
                        val commands = customerKey.deleteIfSelectedOr(ConfigBlock(24))
                        if (commands != null) {
                            userKey.applyCommands(commands)
                        }
                    }
                    25 -> {
                        val commands = customerKey.deleteIfSelectedOr(ConfigBlock(25))
                        if (commands != null) {
                            userKey.applyCommands(commands)
                        }
                    }
                    // Ordinal 26 selects the whole text, from 0 to its length.
                    26 -> {
                        customerKey.selectionState.cachedX = null
                        val text = customerKey.annotatedString
                        if (text.text.length > 0) {
                            customerKey.setSelection(0, text.text.length)
                        }
                    }
                    // Ordinals 27 to 42 repeat moves from the lower ordinals and call
                    // selectMovement after each; for example, 35 mirrors 3's word move and 41
                    // mirrors 8. Ordinals 27 and 28 call moveCursorLeft and moveCursorRight
                    // directly, without the selection collapse or empty-text check of 0 and 1.
                    27 -> {
                        customerKey.moveCursorLeft()
                        customerKey.selectMovement()
                    }
                    28 -> {
                        customerKey.moveCursorRight()
                        customerKey.selectMovement()
                    }
                    29 -> {
                        if (customerKey.annotatedString.text.length > 0) {
                            val layoutResult = customerKey.layoutResult
                            if (layoutResult != null) {
                                val lineStart = customerKey.lineOffsetBy(layoutResult, -1)
                                customerKey.setSelection(lineStart, lineStart)
                            }
                        }
                        customerKey.selectMovement()
                    }
                    30 -> {
                        if (customerKey.annotatedString.text.length > 0) {
                            val layoutResult = customerKey.layoutResult
                            if (layoutResult != null) {
                                val lineEnd = customerKey.lineOffsetBy(layoutResult, 1)
                                customerKey.setSelection(lineEnd, lineEnd)
                            }
                        }
                        customerKey.selectMovement()
                    }
                    31 -> {
                        if (customerKey.annotatedString.text.length > 0) {
                            val layoutResult2 = customerKey.layoutProxy
                            if (layoutResult2 != null) {
                                val lineStart2 = customerKey.pageOffsetBy(layoutResult2, -1)
                                customerKey.setSelection(lineStart2, lineStart2)
                            }
                        }
                        customerKey.selectMovement()
                    }
                    32 -> {
                        if (customerKey.annotatedString.text.length > 0) {
                            val layoutResult2 = customerKey.layoutProxy
                            if (layoutResult2 != null) {
                                val lineEnd2 = customerKey.pageOffsetBy(layoutResult2, 1)
                                customerKey.setSelection(lineEnd2, lineEnd2)
                            }
                        }
                        customerKey.selectMovement()
                    }
                    33 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            customerKey.setSelection(0, 0)
                        }
                        customerKey.selectMovement()
                    }
                    34 -> {
                        customerKey.selectionState.cachedX = null
                        val text = customerKey.annotatedString
                        if (text.text.length > 0) {
                            val value = text.text.length
                            customerKey.setSelection(value, value)
                        }
                        customerKey.selectMovement()
                    }
                    35 -> {
                        val state = customerKey.selectionState
                        state.cachedX = null
                        val text = customerKey.annotatedString
                        if (text.text.length > 0) {
                            if (customerKey.isLtr()) {
                                state.cachedX = null
                                if (text.text.length > 0) {
                                    val offset = customerKey.previousWordOffset()
                                    if (offset != null) {
                                        val init = offset.toInt()
                                        customerKey.setSelection(init, init)
                                    }
                                }
                            } else {
                                state.cachedX = null
                                if (text.text.length > 0) {
                                    val offset = customerKey.nextWordOffset()
                                    if (offset != null) {
                                        val init = offset.toInt()
                                        customerKey.setSelection(init, init)
                                    }
                                }
                            }
                        }
                        customerKey.selectMovement()
                    }
                    36 -> {
                        val state = customerKey.selectionState
                        state.cachedX = null
                        val text = customerKey.annotatedString
                        if (text.text.length > 0) {
                            if (customerKey.isLtr()) {
                                state.cachedX = null
                                if (text.text.length > 0) {
                                    val offset = customerKey.nextWordOffset()
                                    if (offset != null) {
                                        val init = offset.toInt()
                                        customerKey.setSelection(init, init)
                                    }
                                }
                            } else {
                                state.cachedX = null
                                if (text.text.length > 0) {
                                    val offset = customerKey.previousWordOffset()
                                    if (offset != null) {
                                        val init = offset.toInt()
                                        customerKey.setSelection(init, init)
                                    }
                                }
                            }
                        }
                        customerKey.selectMovement()
                    }
                    37 -> {
                        customerKey.moveCursorToNextParagraph()
                        customerKey.selectMovement()
                    }
                    38 -> {
                        customerKey.moveCursorToPreviousParagraph()
                        customerKey.selectMovement()
                    }
                    39 -> {
                        customerKey.moveCursorToLineStart()
                        customerKey.selectMovement()
                    }
                    40 -> {
                        customerKey.moveCursorToLineEnd()
                        customerKey.selectMovement()
                    }
                    41 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            if (customerKey.isLtr()) {
                                customerKey.moveCursorToLineStart()
                            } else {
                                customerKey.moveCursorToLineEnd()
                            }
                        }
                        customerKey.selectMovement()
                    }
                    42 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            if (customerKey.isLtr()) {
                                customerKey.moveCursorToLineEnd()
                            } else {
                                customerKey.moveCursorToLineStart()
                            }
                        }
                        customerKey.selectMovement()
                    }
                    // Collapses the selection to the offset held in the low 32 bits of the packed
                    // value; a packed value with 7 in its low half gives the range 7 to 7.
                    43 -> {
                        customerKey.selectionState.cachedX = null
                        if (customerKey.annotatedString.text.length > 0) {
                            val packedValue = customerKey.selection
                            val unpackedLong2 = (packedValue and 0xffffffffL).toInt()
                            customerKey.setSelection(unpackedLong2, unpackedLong2)
                        }
                    }
                    44 -> {
                        // In multi-line fields Enter inserts a newline. In single-line fields it
                        // runs the IME action and stores the returned boolean in the captured
                        // flag.
                        if (!userKey.singleLine) {
                            val textChangedEvent = TextInsert("\n", 1)
                            userKey.applyCommands(a_2.y(textChangedEvent))
                        } else {
                            val runner = userKey.state.keyboardActionRunner
                            val imeAction = userKey.imeAction
                            deferredUiRef.element = runner.host.actions.perform(imeAction)
                        }
                    }
                    45 -> {
                        // Tab inserts a tab character only in multi-line fields. In single-line
                        // fields the captured flag is set to false instead.
                        if (!userKey.singleLine) {
                            val textChangedEvent2 = TextInsert("\t", 1)
                            userKey.applyCommands(a_2.y(textChangedEvent2))
                        } else {
                            deferredUiRef.element = false
                        }
                    }
                    46 -> {
                        // Undo first snapshots the current value, then pops the head of
                        // undoEntries only when an older entry lies beneath it. The head moves to
                        // redoEntries, its text length is subtracted from storedCharacters, and
                        // the older entry's value is sent through onValueChange. Example: a
                        // 5-character head with storedCharacters 12 leaves 7.
                        val textChangedEvent3 = userKey.undoManager
                        if (textChangedEvent3 != null) {
                            val textChangedEvent4 = ComposableHolder.copy(customerKey.value, customerKey.annotatedString, customerKey.selection, 4)
                            textChangedEvent3.makeSnapshot(textChangedEvent4)
                        }
                        val textChangedEvent5 = userKey.undoManager
                        if (textChangedEvent5 != null) {
                            var restored: ComposableHolder? = null
                            val dispatchHolder = textChangedEvent5.undoEntries
                            if (dispatchHolder != null) {
                                val textChangedEvent6 = dispatchHolder.next as DispatchHolder?
                                if (textChangedEvent6 != null) {
                                    textChangedEvent5.undoEntries = textChangedEvent6
                                    textChangedEvent5.storedCharacters -= (dispatchHolder.value as ComposableHolder).annotatedString.text.length
                                    textChangedEvent5.redoEntries = DispatchHolder(24, textChangedEvent5.redoEntries, dispatchHolder.value as ComposableHolder)
                                    restored = textChangedEvent6.value as ComposableHolder
                                }
                            }
                            if (restored != null) {
                                userKey.onValueChange.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        // Redo pops the head of redoEntries, pushes it onto undoEntries, adds its
                        // text length to storedCharacters and sends it through onValueChange. With
                        // an empty redo list nothing changes.
                        val textChangedEvent7 = userKey.undoManager
                        if (textChangedEvent7 != null) {
                            var restored: ComposableHolder? = null
                            val textChangedEvent8 = textChangedEvent7.redoEntries
                            if (textChangedEvent8 != null) {
                                textChangedEvent7.redoEntries = textChangedEvent8.next as DispatchHolder?
                                val redone = textChangedEvent8.value as ComposableHolder
                                textChangedEvent7.undoEntries = DispatchHolder(24, textChangedEvent7.undoEntries, redone)
                                textChangedEvent7.storedCharacters = redone.annotatedString.text.length + textChangedEvent7.storedCharacters
                                restored = textChangedEvent8.value as ComposableHolder
                            }
                            if (restored != null) {
                                userKey.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            20 -> {
                // Gathers the names of every DesignErrorInfo and counts the design as having
                // errors if any name exists across them. A null list, or name lists that are all
                // empty, mean no errors. Example: names [["a"], []] flatten to one entry, so
                // hasErrors is true.
                val map = this.first as DesignErrorList?
                val booleanValue3 = this.second as Boolean?
                val complex_lambda1 = this.third as DesignerFragment
                val binding_p = p1 as DesignerBinding
                val hasErrors: Boolean
                if (map != null) {
                    val arrayList2 = map.errors
                    val arrayList3 = ArrayList<Iterable<*>>(arrayList2.size)
                    val it_iterator = arrayList2.iterator()
                    while (it_iterator.hasNext()) {
                        val next = it_iterator.next() as DesignErrorInfo
                        val complexDesignNames = next.names
                        arrayList3.add(complexDesignNames)
                    }
                    hasErrors = arrayList3.flatten().isNotEmpty()
                } else {
                    hasErrors = false
                }
                val view = binding_p.warningView
                // The warning is shown (0, View.VISIBLE) only when there are errors and second is
                // exactly false. True or null hides it (8, View.GONE) even when errors exist.
                val i = if (hasErrors) {
                    if (booleanValue3 == false) {
                        0
                    } else {
                        8
                    }
                } else {
                    8
                }
                view.setVisibility(i)
                // The next button is enabled exactly when there are no errors, whatever the second
                // flag holds, and refreshState runs on every call.
                binding_p.nextButton.isEnabled = !hasErrors
                complex_lambda1.refreshState()
                // The binding callback that carries the error list is only passed to withBinding
                // when the list is non-null.
                if (map != null) {
                    complex_lambda1.withBinding(DesignErrorLambda(9, map, complex_lambda1))
                }
                return Unit
            }
            21 -> {
                // Ids 21 to 24 run the private helpers above with the same argument and return
                // their result.
                return populateLazyColumn(p1)
            }
            22 -> {
                return populateSortedLazyColumn(p1)
            }
            23 -> {
                return onUriSelected(p1)
            }
            24 -> {
                return renderTextClassificationActions(p1)
            }
            else -> {
                // Handles help screen actions for every id not matched above. FinishAction closes
                // the activity, and OpenRefundAction clears the content and shows the refund
                // dialog. Any other action throws NoWhenBranchMatchedException. Actions are
                // compared with ==.
                val activity_p = this.first as HelpActivity
                val string2 = this.second as String?
                val string3 = this.third as String?
                val action_p = p1 as HelpAction
                if (action_p == FinishAction) {
                    activity_p.finish()
                } else {
                    if (action_p != OpenRefundAction) {
                        throw NoWhenBranchMatchedException()
                    }
                    activity_p.clearContent()
                    val fragmentManager = activity_p.supportFragmentManager
                    // The refund dialog needs both the order id and the refund URL. A null in
                    // either throws IllegalArgumentException, and clearContent has already run by
                    // that point.
                    val orderId: String = string2 ?: throw IllegalArgumentException("Required value was null.")
                    val refundUrl: String = string3 ?: throw IllegalArgumentException("Required value was null.")
                    val refundDetailsDialogFragment = RefundDetailsDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("orderId", orderId)
                    bundle.putString("refundUrl", refundUrl)
                    refundDetailsDialogFragment.arguments = bundle
                    // Arguments go into a Bundle under orderId and refundUrl, and the dialog is
                    // shown on the activity's support fragment manager with the tag Refund.
                    refundDetailsDialogFragment.show(fragmentManager, "Refund")
                }
                return Unit
            }
        }
    }
}
