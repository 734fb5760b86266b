/*
 * One FlowCollector implementation serves many unrelated flows: `emit` branches on `kind`, and
 * each branch casts `target`, `collector` and the value to the types it expects. Some branches
 * move positions by animating or snapping an Offset. Others track interaction streams to drive
 * state-layer alpha animations, a pressed flag or a bitmask. Pass-through branches filter, run a
 * side action, record errors or re-publish feed state. The rest build album or album-list UI
 * states from combined load results and check cart items before passing them on. A collector built
 * with arguments that don't match its `kind` fails with ClassCastException on its first emission.
 */
package app.flow3

import android.net.Uri
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.analytics3.AnalyticsEventLogger
import app.cart.CartItem
import app.cart3.CartManager
import app.cart3.ItemsData
import app.data.LoadResult
import app.dispatch2.LogHelper
import app.feed2.HomeFeedViewModel
import app.flow6.Quadruple
import app.gallery.albumdetails.SearchViewModel
import app.gallery.albumdetails.StableHolderB
import app.gallery.albums.AlbumsViewModel
import app.gallery.albums.NoAlbumsState
import app.gallery2.GalleryResult
import app.gardevia.model.DesignFont
import app.designer.fonts.DesignFontController
import app.gardevia.ui.FontUpdateTask
import app.photo.PhotoDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState
import com.quarera.pelredor.features.gallery.screens.albums.AlbumsState
import app.ui2.x_2
import app.workconstraints.c_2
import app.workconstraints.g_2
import app.events.b_2
import gallery.AlbumDomainModel
import app.dispatch2.o
import app.util.l_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.coroutines3.v_2
import o1.a_2
import o1.f_2
import app.ui6.k6_2
import app.lambda.y0_2
import selection.SelectedItemDomainModel

/**
 * Collector shared by several flows; [kind] selects which collection logic runs.
 */
class StateFlowCollector(
    val kind: Int,
    val target: Any?,
    val collector: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind 6 collector: each value goes to `action` first and then to `downstream`, so
     * the side effect always finishes before the value moves on.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Unit) : this(6, downstream, action)

    /** Emits [SharingCommand.START] once, as soon as the subscription count becomes positive. */
    suspend fun emitStart(count: Int) {
        // The BooleanRef is shared across emissions and latches once START is sent, and nothing
        // here resets it. For counts 0, 1, 2, 0, 1, START is emitted only once, on the first 1.
        val started = target as Ref.BooleanRef
        if (count > 0) {
            if (!started.element) {
                started.element = true
                val flow = collector as FlowCollector<Any?>
                flow.emit(SharingCommand.START)
            }
        }
    }

    /**
     * Each branch casts to its own types, so `target` and `collector` must be built to match
     * `kind`. Any `kind` without its own branch falls to the cart-checking `else` branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val targetOffset = value as Offset
                // Kind 0 reads the current position from the node's `animatable` and drives it
                // toward the emitted offset.
                val node = target as MagnifierNode
                val animated = node.animatable
                // Animate only vertical moves between specified positions; otherwise jump directly.
                if (animated.value.isSpecified &&
                    targetOffset.isSpecified &&
                    animated.value.y != targetOffset.y
                ) {
                    (collector as CoroutineScope).launch(block = ActionHandler(node, targetOffset, null, 0))
                } else {
                    // From (10, 20) to (30, 20) the y values are equal, so this snaps. Unlike the
                    // animated path, which launches in the collector's scope and returns at once,
                    // snapTo suspends this emission until the jump is applied.
                    animated.snapTo(targetOffset)
                }
            }
            1 -> {
                val state = value as c_2
                (target as g_2).e(collector as o, state)
            }
            // Kind 2 follows the same logic as kind 0, but the Animatable is `target` itself and
            // ActionHandler receives tag 2 instead of 0.
            2 -> {
                val targetOffset = value as Offset
                val animated = target as Animatable<Offset, *>
                if (animated.value.isSpecified &&
                    targetOffset.isSpecified &&
                    animated.value.y != targetOffset.y
                ) {
                    (collector as CoroutineScope).launch(block = ActionHandler(animated, targetOffset, null, 2))
                } else {
                    animated.snapTo(targetOffset)
                }
            }
            // Kind 3 ignores the upstream value and emits the view model's current `feedState`
            // value, so every upstream emission re-publishes the latest feed state.
            3 -> {
                val flow = target as FlowCollector<Any?>
                val feed = collector as HomeFeedViewModel
                val feedValue = feed.feedState.value
                flow.emit(feedValue)
            }
            4 -> {
                val flow = target as FlowCollector<Any?>
                // Kind 4 stores any failure from the downstream emit in the shared ObjectRef,
                // where whoever holds the ref can inspect it, and then rethrows so the exception
                // still propagates.
                try {
                    flow.emit(value)
                } catch (e: Throwable) {
                    (collector as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            5 -> {
                // Kind 5 passes values while the predicate holds. On the first false it throws
                // AbortFlowException with this collector as owner, which ends collection, so
                // nothing after that value is emitted, even values that would pass.
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
            // Kind 6 runs the action before emitting. If the action throws, the value never
            // reaches `flow`.
            6 -> {
                val flow = target as FlowCollector<Any?>
                (collector as suspend (Any?) -> Unit).invoke(value)
                flow.emit(value)
            }
            // Kind 7 expects a numeric count and delegates to emitStart.
            7 -> emitStart((value as Number).toInt())
            8 -> {
                // Kind 8 routes press interactions to one of two handlers, chosen by the node's
                // `Q` flag. All other interactions feed the state layer below.
                val interaction = value as Interaction
                val node = target as a_2
                if (interaction is PressInteraction) {
                    if (node.Q) {
                        node.e1(interaction)
                    } else {
                        node.R.a(interaction)
                    }
                } else {
                    val scope = collector as CoroutineScope
                    // The state layer is created on the first non-press interaction and stored in
                    // `node.N`, so later emissions reuse the same interaction list and animatable.
                    var stateLayer = node.N
                    var targetAlpha = 0.0f
                    if (stateLayer == null) {
                        val bounded = node.J
                        val rippleAlpha = node.M
                        stateLayer = x_2()
                        stateLayer.a = bounded
                        stateLayer.b = rippleAlpha
                        stateLayer.c = Animatable(0.0f)
                        stateLayer.d = ArrayList<Any?>()
                        l_2.k(node)
                        node.N = stateLayer
                    }
                    // Each start event is pushed, and each end event removes its matching start,
                    // so the last element is the most recent interaction still active. Interaction
                    // types not listed return with no change.
                    val interactions = stateLayer.d as ArrayList<Interaction>
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    val newInteraction = interactions.lastOrNull()
                    // Work is done only when the top interaction changed. Example: hover enter and
                    // then focus gives [hover, focus], so the alpha animates to focusedAlpha over
                    // 45 ms. Losing focus leaves [hover], which animates to hoveredAlpha with
                    // `f_2.a`.
                    if ((stateLayer.e as Interaction?) != newInteraction) {
                        if (newInteraction != null) {
                            val rippleAlpha = (stateLayer.b as () -> RippleAlpha).invoke()
                            val isHover = newInteraction is HoverInteraction.Enter
                            if (isHover) {
                                targetAlpha = rippleAlpha.hoveredAlpha
                            } else if (newInteraction is FocusInteraction.Focus) {
                                targetAlpha = rippleAlpha.focusedAlpha
                            } else if (newInteraction is DragInteraction.Start) {
                                targetAlpha = rippleAlpha.draggedAlpha
                            }
                            // Hover keeps the `f_2.a` spec, while focus and drag starts use a 45
                            // ms linear tween.
                            var spec: TweenSpec<Float> = f_2.a
                            if (!isHover) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    spec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                } else if (newInteraction is DragInteraction.Start) {
                                    spec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                }
                            }
                            scope.launch(block = v_2(stateLayer, targetAlpha, spec, null))
                        } else {
                            // With no active interaction left, the layer animates out. It uses a
                            // 150 ms linear tween only when the previous top was a drag start, and
                            // `f_2.a` otherwise.
                            val previous = stateLayer.e as Interaction?
                            var spec: TweenSpec<Float> = f_2.a
                            if (previous !is HoverInteraction.Enter &&
                                previous !is FocusInteraction.Focus &&
                                previous is DragInteraction.Start
                            ) {
                                spec = TweenSpec(durationMillis = 150, easing = LinearEasing)
                            }
                            scope.launch(block = b_2(stateLayer, spec, null, 25))
                        }
                        // Remembering the applied top interaction keeps repeated emissions that
                        // leave the top unchanged from relaunching an animation.
                        stateLayer.e = newInteraction
                    }
                }
            }
            9 -> {
                // Kind 9 counts outstanding presses in the shared IntRef. Press, Press, Release
                // gives 1, so the node is still pressed, and a further Cancel gives 0, so it is
                // not. Other interactions leave the count as it is.
                val interaction = value as Interaction
                val pressCount = target as Ref.IntRef
                if (interaction is PressInteraction.Press) pressCount.element++
                else if (interaction is PressInteraction.Release) pressCount.element--
                else if (interaction is PressInteraction.Cancel) pressCount.element--
                val pressed = pressCount.element > 0
                val node = collector as k6_2
                // The node's `L` flag is written, and `l_2.l` called, only when the pressed state
                // actually flips.
                if (node.L != pressed) {
                    node.L = pressed
                    l_2.l(node)
                }
            }
            10 -> {
                // Kind 10 keeps active hover, focus and press starts in the shared list, and their
                // end events remove the matching start.
                val interaction = value as Interaction
                val holder = collector as y0_2
                val interactions = target as MutableObjectList<Interaction>
                if (interaction !is HoverInteraction.Enter &&
                    interaction !is FocusInteraction.Focus &&
                    interaction !is PressInteraction.Press
                ) {
                    if (interaction is HoverInteraction.Exit) interactions.remove(interaction.enter)
                    else if (interaction is FocusInteraction.Unfocus) interactions.remove(interaction.focus)
                    else if (interaction is PressInteraction.Release) interactions.remove(interaction.press)
                    else if (interaction is PressInteraction.Cancel) interactions.remove(interaction.press)
                } else {
                    interactions.add(interaction)
                }
                // Bit mask of active interactions: 1 focused, 2 hovered, 4 pressed.
                var mask = 0
                // The mask is rebuilt from the whole list on each emission. With a hover and a
                // press active it is 2 | 4 = 6. It is passed on even when unchanged.
                interactions.forEach { item ->
                    if (item is HoverInteraction.Enter) {
                        mask = mask or 2
                    } else if (item is FocusInteraction.Focus) {
                        mask = mask or 1
                    } else if (item is PressInteraction.Press) {
                        mask = mask or 4
                    }
                }
                holder.b.i(mask)
            }
            11 -> {
                // Kind 11 ignores a null pair and uses only the pair's second element, as the
                // enabled flag. withContext suspends until FontUpdateTask finishes on the
                // controller's dispatcher, so the next value waits for it.
                val pair = value as Pair<*, *>?
                if (pair != null) {
                    val controller = target as DesignFontController
                    val font = collector as DesignFont
                    val enabled = pair.second as Boolean
                    val dispatcher = controller.dispatcher
                    withContext(dispatcher, FontUpdateTask(controller, enabled, font, null))
                }
            }
            12 -> {
                // Kind 12 combines gallery, cart and selection results with a highlighted photo
                // into the state of the album whose id matches the view model's `albumId`.
                val albumId = (collector as SearchViewModel).albumId
                val quad = value as Quadruple<*, *, *, *>
                val galleryResult = quad.first as LoadResult
                val cartResult = quad.second as LoadResult
                val selectionResult = quad.third as LoadResult
                val highlightedPhoto = quad.fourth as PhotoDomainModel
                // When the gallery result has no data, no album is found, which yields
                // StableHolderB.
                val gallery = galleryResult.dataOrNull() as GalleryResult?
                val albums = gallery?.albums
                val source = (albums ?: emptyList<AlbumDomainModel>()) as Iterable<AlbumDomainModel>
                var found: AlbumDomainModel? = null
                // The search is linear, and the first album with a matching id wins.
                for (candidate in source) {
                    if (candidate.id == albumId) {
                        found = candidate
                        break
                    }
                }
                val album = found
                val state = if (album == null) {
                    StableHolderB
                } else {
                    // Missing cart or selection data counts as empty, so the album's photos are
                    // still produced, with nothing marked.
                    val cartItems = (cartResult.dataOrNull() as List<CartItem>?) ?: emptyList()
                    val selectedItems = (selectionResult.dataOrNull() as List<SelectedItemDomainModel>?) ?: emptyList()
                    val photos = gallery?.photos
                    val albumPhotos = ArrayList<PhotoDomainModel>()
                    for (photo in (photos ?: emptyList<PhotoDomainModel>())) {
                        if (photo.albumId == albumId) albumPhotos.add(photo)
                    }
                    // Maps keyed by URI make each photo's lookup direct. When URIs repeat, the
                    // later item overwrites the earlier, which does not change the presence checks
                    // below.
                    val selectedByUri = LinkedHashMap<String, Any>()
                    for (item in selectedItems) selectedByUri[item.uri] = item
                    val cartByUri = LinkedHashMap<String, Any>()
                    for (item in cartItems) cartByUri[item.imageUri()] = item
                    val updatedPhotos = ArrayList<PhotoDomainModel>()
                    for (photo in albumPhotos) {
                        // Each album photo is copied with two booleans, in this order: whether its
                        // URI is among the selected items, and whether it is among the cart items.
                        updatedPhotos.add(
                            PhotoDomainModel.copy(photo, selectedByUri[photo.uri] != null, cartByUri[photo.uri] != null)
                        )
                    }
                    // The count passed is the number of photos filtered from the gallery for this
                    // album, not `album.photoCount`.
                    AlbumDetailsState.Success(album, updatedPhotos, updatedPhotos.size, highlightedPhoto)
                }
                (target as FlowCollector<Any?>).emit(state)
            }
            // Kind 13 rebuilds every album with a selected count and an in-cart flag, both worked
            // out by `countInAlbum` from URI lists.
            13 -> {
                val repository = (collector as AlbumsViewModel).galleryRepository
                val triple = value as Triple<*, *, *>
                val galleryResult = triple.first as LoadResult
                val cartResult = triple.second as LoadResult
                val selectionResult = triple.third as LoadResult
                val cartItems = (cartResult.dataOrNull() as List<CartItem>?) ?: emptyList()
                val selectedItems = (selectionResult.dataOrNull() as List<SelectedItemDomainModel>?) ?: emptyList()
                val gallery = galleryResult.dataOrNull() as GalleryResult?
                val albums = (gallery?.albums ?: emptyList<AlbumDomainModel>()) as Iterable<AlbumDomainModel>
                val updatedAlbums = ArrayList<AlbumDomainModel>()
                for (album in albums) {
                    val albumId = album.id
                    val selectedUris = ArrayList<String>()
                    for (item in selectedItems) selectedUris.add(item.uri)
                    // The selected count is whatever `countInAlbum` returns for all selected URIs
                    // in this album. Below, any nonzero count of cart URIs marks the album as in
                    // the cart.
                    val selectedCount = repository.countInAlbum(selectedUris, albumId)
                    val cartUris = ArrayList<String>()
                    for (item in cartItems) cartUris.add(item.imageUri())
                    val inCart = repository.countInAlbum(cartUris, albumId) != 0
                    updatedAlbums.add(
                        AlbumDomainModel(
                            album.photoCount,
                            selectedCount,
                            albumId,
                            album.name,
                            album.firstImageUriString,
                            inCart
                        )
                    )
                }
                // No gallery data, or a gallery with no albums, emits NoAlbumsState instead of an
                // empty Success.
                val state = if (updatedAlbums.isEmpty()) NoAlbumsState else AlbumsState.Success(updatedAlbums)
                (target as FlowCollector<Any?>).emit(state)
            }
            else -> {
                // This branch checks cart items against the gallery, the file system and the
                // product catalog before letting the data through.
                val downstream = target as FlowCollector<Any?>
                val cart = collector as CartManager
                val source = value as ItemsData
                val items = source.items
                val products = source.catalog.products as Iterable<ProductDomainModel>
                val keptItems = ArrayList<CartItem>()
                val itemsToRemove = ArrayList<CartItem>()
                for (element in items) {
                    val item = element as CartItem
                    // Items from the "reorder" source and remote items skip every check and are
                    // always kept.
                    if (item.source != "reorder" && !item.isRemote()) {
                        val repository = cart.galleryRepository
                        val uri = item.imageUri()
                        // The gallery is checked first. Only a photo it cannot find is opened
                        // read-only through the content resolver to see whether the file still
                        // exists.
                        if (repository.findPhoto(uri) == null) {
                            // Not in the gallery: check that the file can still be opened.
                            val context = repository.context
                            try {
                                context.contentResolver.openFileDescriptor(Uri.parse(uri), "r").use { descriptor ->
                                    descriptor?.close()
                                }
                            } catch (e: Throwable) {
                                // Any failure to open the file marks the item for removal and
                                // skips the product check.
                                LogHelper.log("fileExists: ", e.message, true)
                                itemsToRemove.add(item)
                                continue
                            }
                        }
                        // A local item whose productId is not in the catalog is also dropped.
                        val product = products.firstOrNull { it.id == item.productId }
                        if (product == null) {
                            itemsToRemove.add(item)
                            continue
                        }
                    }
                    keptItems.add(item)
                }
                // The lists differ only when something was dropped. With 5 items and 2 dropped,
                // the event logs initialItemsSize 5 and itemsToRemoveSize 2.
                if (items != keptItems) {
                    val analytics = cart.analytics
                    val params = arrayOf(
                        Pair("initialItemsSize", items.size),
                        Pair("itemsToRemoveSize", itemsToRemove.size)
                    )
                    val map = mapOf(*params)
                    (analytics as AnalyticsEventLogger).tracker.logEvent("ui_cart_itemsWithNoImagesRemoved", map)
                }
                val photos = source.photos as Iterable<PhotoDomainModel>
                val localItems = ArrayList<CartItem>()
                // This pass goes over every non-remote item again, including ones just marked for
                // removal.
                for (element in source.items) {
                    val item = element as CartItem
                    if (!item.isRemote()) localItems.add(item)
                }
                val outdatedItems = ArrayList<CartItem>()
                for (item in localItems) {
                    val photo = photos.firstOrNull { it.uri == item.imageUri() }
                    // An item is outdated when its gallery photo changed after the item's recorded
                    // time and the item is not edited. For example, modifiedAt 200 against
                    // photoModifiedAt 150 with no edit makes it outdated.
                    val keep = if (photo == null || photo.modifiedAt <= item.photoModifiedAt() || item.isEdited()) null else item
                    if (keep != null) outdatedItems.add(keep)
                }
                // Data is emitted downstream only when nothing needs changing. Otherwise this
                // emission sends nothing and hands the changes to the cart instead.
                if (itemsToRemove.isEmpty() && outdatedItems.isEmpty()) {
                    downstream.emit(source)
                    return
                }
                val changedItems = outdatedItems + itemsToRemove
                // replaceAll receives the outdated items first, followed by the items to remove.
                cart.replaceAll(changedItems)
            }
        }
    }
}
