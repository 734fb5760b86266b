/*
 * Runs one of thirty behaviours on a single input, picked by the caseId given at construction,
 * with first and second holding the values captured for that case. Cases 0–28 each cast first,
 * second and the invoke argument to fixed types and then act on them; every other id, including
 * negative ones, falls through to the task-runner branch. Several cases pass an h7.a_2 and a
 * captured entity to an adapter member, and cases 3, 4 and 16 run prepared SQL and close the
 * statement in a finally block. The rest handle gallery UI events, survey outcomes, layout
 * placement, navigation options, packed offsets and delayed tasks. DispatchLambda keeps no mutable
 * state of its own, so calls share only what the captured objects hold.
 */
package app.dispatch2

import app.analytics.AnalyticsTracker
import app.analytics.EventListener
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.config4.ConfigBlock
import cache.EntryData
import cache.MyCache
import com.quarera.pelredor.features.gallery.screens.GalleryEvent
import com.quarera.pelredor.features.gallery.screens.GalleryState
import com.quarera.pelredor.ui.checkout.survey.SurveyDialogFragment
import com.quarera.pelredor.ui.main.MainActivity
import app.cart.db.CartDesignDao
import dao.CartItemListDao
import app.cart.db.LogDeleter
import dao.UploadImageDao
import dao.UploadPdfDao
import effects.DisposableResult
import cart.CartItemDesignInfoEntity
import cart.CartItemDesignPageLayerPositionEntity
import cart.CartItemEntity
import cart.CartItemWithDesignAndCropAndLayersEntity
import cart.LogEntity
import cart.UploadImageEntity
import cart.UploadPdfEntity
import errors.ErrorLog
import app.analytics3.AnalyticsEventLogger
import executor.ExecutorConfig
import app.feature.CartFeatures
import gallery.GalleryReducer
import gallery.GalleryUiEvent
import app.gallery3.GalleryViewModel
import app.ui.compose2.ListItemContent
import listeners.ChildListener
import app.order.ListItemGetter
import app.flow7.EmptyState
import app.flow7.FailureState
import app.flow7.Outcome
import app.flow7.ProgressState
import outcome.SuccessState
import permission.PermissionType
import gallery.PermissionStatus
import permissionstate.ViewModelState
import app.assetview.TaskRunner
import runner.TaskRunnerToken
import app.pointer.ClipOutlineProvider
import app.ui6.CoroutineStep
import storage.keyvalue.KeyValueStorageImpl
import survey.SurveyViewModel
import app.survey.SurveysDomainModel
import sync.PhotoSyncTask
import tasks.DelayedTask
import tracking.EventListenerState
import app.cache.RouteCache
import app.log.UiHelpers
import kotlin.NoWhenBranchMatchedException

/**
 * Single-argument function whose behaviour is selected by [caseId];
 * [first] and [second] hold the values captured for that case.
 */
class DispatchLambda(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts its values at call time, so a capture or input of the wrong type throws
     * ClassCastException here. Every branch returns Unit except 3 (an Int), 9 and 23 (a
     * DisposableResult), 16 (an entity or null) and 26 (an entry or null).
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // Cases 0, 1, 2, 5 and 6 share one shape and differ only in the cast types: call y
                // on the first value's b with the input and the second value.
                val dao = first as h8.h_2
                val entity = second as h8.f_2
                val connection = input as h7.a_2
                dao.b.y(connection, entity)
                return Unit
            }
            1 -> {
                val dao = first as h8.k_2
                val entity = second as h8.j_2
                val connection = input as h7.a_2
                dao.b.y(connection, entity)
                return Unit
            }
            2 -> {
                val dao = first as h8.m_2
                val entity = second as h8.l_2
                val connection = input as h7.a_2
                dao.b.y(connection, entity)
                return Unit
            }
            3 -> {
                val state = first as z7.f0_2
                val id = second as String
                val connection = input as h7.a_2
                // The state is bound at index 1 after conversion through f30.c_2.n0 and widening
                // to Long, and the id at index 2, matching the order of the two placeholders.
                val statement = connection.i0("UPDATE workspec SET state=? WHERE id=?")
                val changedRows: Int
                try {
                    // Each call sits inside try, so the finally block closes the statement even if
                    // binding or executing throws.
                    statement.d(1, f30.c_2.n0(state).toLong())
                    statement.D(2, id)
                    statement.f0()
                    // The count is read through a.a_2.r on the same connection after the statement
                    // has run, and this value becomes the Int result of the branch.
                    changedRows = a.a_2.r(connection)
                } finally {
                    statement.close()
                }
                return changedRows
            }
            4 -> {
                val output = first as z7.i_2
                val id = second as String
                val connection = input as h7.a_2
                // Unlike case 3, this update returns Unit and never reads a changed-row count.
                val statement = connection.i0("UPDATE workspec SET output=? WHERE id=?")
                try {
                    val dataCompanion = z7.i_2.b
                    // The output value is converted through le.b_2.K before it is bound at index 1
                    // with e, while the id goes to index 2.
                    statement.e(1, le.b_2.K(output))
                    statement.D(2, id)
                    statement.f0()
                } finally {
                    statement.close()
                }
                return Unit
            }
            5 -> {
                val dao = first as h8.q_2
                val entity = second as h8.o
                val connection = input as h7.a_2
                dao.b.y(connection, entity)
                return Unit
            }
            6 -> {
                val dao = first as h8.s
                val entity = second as h8.r_2
                val connection = input as h7.a_2
                dao.b.y(connection, entity)
                return Unit
            }
            7 -> {
                // The captured two-argument block receives the input first and second after it,
                // and its own return value is dropped.
                val block = first as Function2<Any?, Any?, Any?>
                val trackScope = input as RouteCache
                block.invoke(trackScope, second)
                return Unit
            }
            8 -> {
                val viewModel = first as GalleryViewModel
                val event = second as GalleryUiEvent
                val trackScope = input as RouteCache
                // The store, logger and permission helper are read once here and shared by all the
                // event branches below.
                val stateStore = viewModel.stateStore
                val eventLogger = viewModel.analytics
                val mediaPermissions = viewModel.mediaPermissions
                // Events are matched by equality for the singleton events and by type only for
                // SelectTab; any event that matches none of them reaches the final throw.
                if (event == GalleryEvent.RequestMediaPermission) {
                    val preferences = viewModel.permissionPreferences
                    // The answered flag is stored only on the first request; the system request is
                    // made and logged on every call.
                    if (preferences.isFirstRequest()) {
                        val keyValueStorage = preferences.storage
                        val answered = true
                        val valueType = Boolean::class
                        (keyValueStorage as KeyValueStorageImpl).put("has_answered_media_permission", answered, valueType)
                    }
                    // The permission request and its analytics call come after the optional
                    // storage write, so the flag is already stored when the request starts.
                    mediaPermissions.request()
                    val permissionType = PermissionType.PHOTOS
                    (eventLogger as AnalyticsEventLogger).logPermissionRequest("photos", "PhotoGallery")
                } else if (event == GalleryEvent.CheckMediaPermissionState) {
                    val repository = viewModel.mediaRepository
                    // check(false) yields a status whose ordinal picks the branch, and the same
                    // status is logged after the when, whichever branch ran.
                    val status = mediaPermissions.check(false).status
                    when (status.ordinal) {
                        0 -> {
                            // Ordinal 0 is the only branch that marks the repository state as
                            // GRANTED, and it is the only one that can start syncing.
                            stateStore.update(arrayOf<Pair<Any?, Any?>>(), ConfigBlock(10))
                            val permissionState = ViewModelState(true, PermissionStatus.GRANTED)
                            repository.permissionState.value = permissionState
                            // The comparison is against false, so a null or true syncEnabled value
                            // both let the sync and reload start.
                            if ((viewModel.features as CartFeatures).syncEnabled.value != false) {
                                val photoSync = viewModel.photoSync
                                val syncScope = photoSync.scope
                                val defaultDispatcher = i10.o0_2.a
                                val ioDispatcher = p10.d_2.c
                                // The PhotoSyncTask is launched on the sync helper's own scope,
                                // while the reload below runs in the view model's scope, both on
                                // the p10.d_2.c dispatcher.
                                i10.e0_2.z(syncScope, ioDispatcher, null, PhotoSyncTask(photoSync, null), 2)
                                val job = viewModel.loadJob
                                // The previous loadJob, if any, is passed to j(null) before a new
                                // job replaces it, so only the latest launch stays referenced in
                                // loadJob.
                                job?.j(null)
                                viewModel.loadJob = i10.e0_2.z(viewModel.viewModelScope, ioDispatcher, null, CoroutineStep(viewModel, null, 6), 2)
                            }
                        }
                        // With a non-empty selection the state becomes PARTIAL after
                        // ConfigBlock(11); with an empty one only ConfigBlock(12) is applied and
                        // permissionState stays as it was.
                        1 -> if (!repository.selection().items.isEmpty()) {
                            stateStore.update(arrayOf<Pair<Any?, Any?>>(), ConfigBlock(11))
                            val permissionState = ViewModelState(true, PermissionStatus.PARTIAL)
                            repository.permissionState.value = permissionState
                        } else {
                            stateStore.update(arrayOf<Pair<Any?, Any?>>(), ConfigBlock(12))
                        }
                        // Ordinal 2 hands the update to a GalleryReducer built on this view model
                        // instead of a fixed ConfigBlock.
                        2 -> stateStore.update(arrayOf<Pair<Any?, Any?>>(), GalleryReducer(viewModel, 0))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val permissionType = PermissionType.PHOTOS
                    val statusName = status.name
                    (eventLogger as AnalyticsEventLogger).logPermissionResult("photos", "PhotoGallery", statusName)
                } else if (event is GalleryEvent.SelectTab) {
                    val params = arrayOf<Pair<Any?, Any?>>()
                    // Standard compare-and-set loop: read the current state, compute the
                    // replacement, and retry until no other writer has changed the state in
                    // between.
                    var newState: Any? = null
                    var changed = false
                    var value: Any?
                    var updated: Any?
                    do {
                        value = stateStore.state.value
                        // Only a GalleryTabSelector state takes the new tab; any other state is
                        // written back unchanged, so the CAS succeeds without an effective change.
                        if (value is GalleryState.GalleryTabSelector) {
                            updated = value.copy(event.tab)
                            // For example, with tab A selected, a SelectTab for B yields a copy
                            // that differs, so changed is true and an event follows; a SelectTab
                            // for A yields an equal copy and nothing is reported.
                            changed = updated != value
                            newState = updated
                        } else {
                            updated = value
                        }
                    } while (!stateStore.compareAndSet(value, updated))
                    // Tracking runs only after the CAS has succeeded, so a reported state is one
                    // that was actually stored.
                    if (changed && newState != null) {
                        val tracker = stateStore.tracker as AnalyticsTracker
                        val map = mapOf(*params)
                        // params is empty, so allParams is always an empty map here.
                        val allParams = emptyMap<Any?, Any?>() + map
                        // A duplicate is reported through UiHelpers but does not stop the event
                        // from being emitted on the next line.
                        if (tracker.isDuplicate(newState)) {
                            UiHelpers.report("Duplicate state: $newState", true)
                        }
                        tracker.events.i(EventListenerState(newState, allParams))
                    }
                } else if (event == GalleryEvent.AddPhotosTapped) {
                    // Both tap events are tracked with the input scope; only AddPhotosTapped goes
                    // on to request permission.
                    viewModel.trackTap(trackScope)
                    mediaPermissions.request()
                } else {
                    // ChangePermissionsTapped is the last accepted event; anything else throws
                    // NoWhenBranchMatchedException.
                    if (event != GalleryEvent.ChangePermissionsTapped) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.trackTap(trackScope)
                }
                return Unit
            }
            9 -> {
                val navController = first as j6.c0_2
                val listener = second as EventListener
                // The listener is wrapped once, and the same ChildListener instance is registered
                // and kept in the result.
                val childListener = ChildListener(listener, 0)
                navController.a(childListener)
                // The DisposableResult tagged 4 holds the controller and that exact wrapper, so
                // later handling through the result refers to the registered object.
                return DisposableResult(4, navController, childListener)
            }
            10 -> {
                val surveyViewModel = first as SurveyViewModel
                val activity = second as MainActivity
                val result = input as Outcome
                val defaultValue = MainActivity.DEFAULT_VALUE
                // SuccessState shows the dialog only when pendingSurvey is non-null; ProgressState
                // and EmptyState do nothing, and any other Outcome throws.
                if (result is SuccessState) {
                    val surveys = result.data as SurveysDomainModel
                    if (surveyViewModel.pendingSurvey() != null) {
                        activity.getSurveyUrl()
                        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                        // getSurveyUrl is called before the SurveyDialogFragment is shown with the
                        // tag "Survey" on the activity's support fragment manager.
                        SurveyDialogFragment().show(supportFragmentManager, "Survey")
                    }
                } else if (result !is ProgressState) {
                    if (result is FailureState) {
                        val throwable = result.throwable
                        val surveys = result.data as SurveysDomainModel
                        val fallbackValue = MainActivity.DEFAULT_VALUE
                        // Failures are only logged with the throwable's message and the flag true;
                        // no dialog is shown and nothing is rethrown.
                        ErrorLog.log("getSurveysData: onFailure:", throwable.message, true)
                    } else if (result !is EmptyState) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            11 -> {
                val cache = first as MyCache
                val entry = second as EntryData
                val connection = input as h7.a_2
                // Same shape as cases 0–6, but the adapter is read from the cache's adapter field.
                cache.adapter.y(connection, entry)
                return Unit
            }
            12 -> {
                val list = first as ArrayList<Any?>
                val function = second as Function1<Any?, Any?>
                val scope = input as l0.v_2
                // The size is read once here and passed to t as the first argument, with a null
                // second argument.
                val size = list.size
                // The content type getter and the item content both wrap the same list, and the
                // item content also wraps the captured function.
                val contentType = ListItemGetter(1, list)
                val itemContent = ListItemContent(list, function, 2)
                // The item content is wrapped by c2.h_2 with the fixed key and true before it is
                // handed to the scope.
                val composable = c2.h_2(itemContent, 802480018, true)
                (scope as l0.l_2).t(size, null, contentType, composable)
                return Unit
            }
            13 -> {
                val function = first as Function1<Any?, Any?>
                val pair = second as Pair<*, *>
                val cause = input as Throwable?
                function.invoke(pair)
                return Unit
            }
            14 -> {
                val shape = first as ClipOutlineProvider
                val alphaState = second as u1.r2_2<*>
                val layerScope = input as p2.b0_2
                // The state value must be a Number; it is narrowed to Float before it reaches b on
                // the layer.
                val floatValue = (alphaState.value as Number).toFloat()
                // The layer scope is cast down to p2.o0_2 and receives the float, then true, then
                // the captured shape, in that order.
                val layer = layerScope as p2.o0_2
                layer.b(floatValue)
                layer.e(true)
                layer.r(shape)
                return Unit
            }
            15 -> {
                val dao = first as CartDesignDao
                val position = second as CartItemDesignPageLayerPositionEntity
                val connection = input as h7.a_2
                // Unlike the y calls of the nearby cases, this one passes a single position entity
                // to x on layerPositionAdapter.
                dao.layerPositionAdapter.x(connection, position)
                return Unit
            }
            16 -> {
                val itemId = first as String
                val dao = second as CartDesignDao
                val connection = input as h7.a_2
                // Only the first matching row is turned into a result; the statement is closed in
                // finally whether the read succeeds or throws.
                val statement = connection.i0("SELECT * FROM cartItem WHERE itemId =?")
                val result: CartItemWithDesignAndCropAndLayersEntity?
                try {
                    statement.D(1, itemId)
                    // Column positions are looked up by name once, before any row is read, and
                    // reused for every access below.
                    val itemIdIndex = a8.b0_2.u(statement, "itemId")
                    val designInfoIdIndex = a8.b0_2.u(statement, "cartCustomDesignInfoId")
                    val productNameIndex = a8.b0_2.u(statement, "productName")
                    val productIdIndex = a8.b0_2.u(statement, "productId")
                    val sizeMinIndex = a8.b0_2.u(statement, "product_size_min")
                    val sizeMaxIndex = a8.b0_2.u(statement, "product_size_max")
                    val outerMinStartIndex = a8.b0_2.u(statement, "product_size_outer_border_min_start")
                    val outerMinEndIndex = a8.b0_2.u(statement, "product_size_outer_border_min_end")
                    val outerMaxStartIndex = a8.b0_2.u(statement, "product_size_outer_border_max_start")
                    val outerMaxEndIndex = a8.b0_2.u(statement, "product_size_outer_border_max_end")
                    val innerMinStartIndex = a8.b0_2.u(statement, "product_size_inner_border_min_start")
                    val innerMinEndIndex = a8.b0_2.u(statement, "product_size_inner_border_min_end")
                    val innerMaxStartIndex = a8.b0_2.u(statement, "product_size_inner_border_max_start")
                    val innerMaxEndIndex = a8.b0_2.u(statement, "product_size_inner_border_max_end")
                    val priceIndex = a8.b0_2.u(statement, "price")
                    val currencyIndex = a8.b0_2.u(statement, "currency")
                    val quantityIndex = a8.b0_2.u(statement, "quantity")
                    val timestampIndex = a8.b0_2.u(statement, "addition_to_cart_timestamp")
                    val bleedSizeIndex = a8.b0_2.u(statement, "productBleedSize")
                    val minDpiIndex = a8.b0_2.u(statement, "productMinDpi")
                    val originIndex = a8.b0_2.u(statement, "origin")
                    val isRemovingIndex = a8.b0_2.u(statement, "isRemoving")
                    val isCustomCropIndex = a8.b0_2.u(statement, "isCustomCrop")
                    val isViewedIndex = a8.b0_2.u(statement, "isViewed")
                    val fitDoneIndex = a8.b0_2.u(statement, "fitDone")
                    val outOfCropIndex = a8.b0_2.u(statement, "outOfCropDetectedByPelteRex")
                    // designInfoMap is keyed by itemId, and the four list maps are keyed by
                    // cartCustomDesignInfoId.
                    val designInfoMap = w.e_2<String, CartItemDesignInfoEntity?>(0)
                    val cropsMap = w.e_2<String, ArrayList<Any?>>(0)
                    val layersMap = w.e_2<String, ArrayList<Any?>>(0)
                    val pagesMap = w.e_2<String, ArrayList<Any?>>(0)
                    val layerPositionsMap = w.e_2<String, ArrayList<Any?>>(0)
                    // First pass collects the relation keys so the related rows can be loaded in bulk.
                    while (statement.f0()) {
                        // designInfoMap gets a null placeholder per itemId, while the list maps
                        // get an empty list only the first time a key appears, so rows with the
                        // same design id share one list.
                        designInfoMap[statement.S(itemIdIndex)] = null
                        val cropsKey = statement.S(designInfoIdIndex)
                        if (!cropsMap.containsKey(cropsKey)) {
                            cropsMap[cropsKey] = ArrayList()
                        }
                        val layersKey = statement.S(designInfoIdIndex)
                        if (!layersMap.containsKey(layersKey)) {
                            layersMap[layersKey] = ArrayList()
                        }
                        val pagesKey = statement.S(designInfoIdIndex)
                        if (!pagesMap.containsKey(pagesKey)) {
                            pagesMap[pagesKey] = ArrayList()
                        }
                        val positionsKey = statement.S(designInfoIdIndex)
                        if (!layerPositionsMap.containsKey(positionsKey)) {
                            layerPositionsMap[positionsKey] = ArrayList()
                        }
                    }
                    // reset rewinds the statement so the same rows can be read again after the
                    // related data is fetched.
                    statement.reset()
                    // Each fetch call receives the connection and one map filled in the first
                    // pass; the designInfo check below needs designInfoMap to hold a non-null
                    // value for the row's itemId after these calls.
                    dao.fetchDesignInfo(connection, designInfoMap)
                    dao.fetchCrops(connection, cropsMap)
                    dao.fetchLayers(connection, layersMap)
                    dao.fetchPages(connection, pagesMap)
                    dao.fetchLayerPositions(connection, layerPositionsMap)
                    // If the query returned no row, the second pass reads nothing and the branch
                    // returns null.
                    if (statement.f0()) {
                        val rowItemId = statement.S(itemIdIndex)
                        val designInfoId = statement.S(designInfoIdIndex)
                        val productName = statement.S(productNameIndex)
                        val productId = statement.S(productIdIndex)
                        // The two size bounds are narrowed from Double to Float, while the border,
                        // price and bleed values stay Double.
                        val sizeMin = statement.getDouble(sizeMinIndex).toFloat()
                        val sizeMax = statement.getDouble(sizeMaxIndex).toFloat()
                        val outerMinStart = statement.getDouble(outerMinStartIndex)
                        val outerMinEnd = statement.getDouble(outerMinEndIndex)
                        val outerMaxStart = statement.getDouble(outerMaxStartIndex)
                        val outerMaxEnd = statement.getDouble(outerMaxEndIndex)
                        val innerMinStart = statement.getDouble(innerMinStartIndex)
                        val innerMinEnd = statement.getDouble(innerMinEndIndex)
                        val innerMaxStart = statement.getDouble(innerMaxStartIndex)
                        val innerMaxEnd = statement.getDouble(innerMaxEndIndex)
                        val price = statement.getDouble(priceIndex)
                        val currency = statement.S(currencyIndex)
                        // quantity and minDpi are read as Long and narrowed to Int.
                        val quantity = statement.getLong(quantityIndex).toInt()
                        val timestamp = statement.getLong(timestampIndex)
                        val bleedSize = statement.getDouble(bleedSizeIndex)
                        val minDpi = statement.getLong(minDpiIndex).toInt()
                        val origin = statement.S(originIndex)
                        // Flag columns are stored as integers; any non-zero value becomes true, so
                        // 0 gives false and 1 or 2 give true.
                        val isRemoving = statement.getLong(isRemovingIndex).toInt() != 0
                        val isCustomCrop = statement.getLong(isCustomCropIndex).toInt() != 0
                        val isViewed = statement.getLong(isViewedIndex).toInt() != 0
                        val fitDone = statement.getLong(fitDoneIndex).toInt() != 0
                        val outOfCrop = statement.getLong(outOfCropIndex).toInt() != 0
                        val cartItem = CartItemEntity(rowItemId, designInfoId, productName, productId, sizeMin, sizeMax,
                            outerMinStart, outerMinEnd, outerMaxStart, outerMaxEnd, innerMinStart, innerMinEnd,
                            innerMaxStart, innerMaxEnd, price, currency,
                            quantity, timestamp, bleedSize, minDpi, origin, isRemoving, isCustomCrop, isViewed, fitDone, outOfCrop)
                        // For example, a row with itemId A and design id D reads designInfoMap[A]
                        // and the lists under D; a null designInfo throws IllegalStateException,
                        // while getValue cannot miss because the first pass created every D key.
                        val designInfo = designInfoMap[statement.S(itemIdIndex)]
                            ?: throw IllegalStateException("Relationship item 'designInfo' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'itemId' and entityColumn named 'itemId'.")
                        val crops = cropsMap.getValue(statement.S(designInfoIdIndex))
                        val layers = layersMap.getValue(statement.S(designInfoIdIndex))
                        val pages = pagesMap.getValue(statement.S(designInfoIdIndex))
                        val layerPositions = layerPositionsMap.getValue(statement.S(designInfoIdIndex))
                        result = CartItemWithDesignAndCropAndLayersEntity(cartItem, designInfo, crops, layers, pages, layerPositions)
                    } else {
                        result = null
                    }
                } finally {
                    statement.close()
                }
                return result
            }
            17 -> {
                val dao = first as CartItemListDao
                val items = second as ArrayList<Any?>
                val connection = input as h7.a_2
                // The whole list is passed to adapter.x in one call rather than item by item.
                dao.adapter.x(connection, items)
                return Unit
            }
            18 -> {
                val dao = first as LogDeleter
                val entity = second as LogEntity
                val connection = input as h7.a_2
                // Cases 18, 19 and 20 follow the shape of case 0, each calling y on its DAO's
                // adapter field.
                dao.adapter.y(connection, entity)
                return Unit
            }
            19 -> {
                val dao = first as UploadImageDao
                val entity = second as UploadImageEntity
                val connection = input as h7.a_2
                dao.adapter.y(connection, entity)
                return Unit
            }
            20 -> {
                val dao = first as UploadPdfDao
                val entity = second as UploadPdfEntity
                val connection = input as h7.a_2
                dao.adapter.y(connection, entity)
                return Unit
            }
            21 -> {
                val node = first as j0.l1
                val placeable = second as h3.s1_2
                val scope = input as h3.r1_2
                // node.K chooses between the static h3.r1_2.p call and g with a trailing 0.0f;
                // both convert node.I and node.J through B0 first.
                if (node.K) {
                    h3.r1_2.p(scope, placeable, scope.B0(node.I), scope.B0(node.J))
                } else {
                    scope.g(placeable, scope.B0(node.I), scope.B0(node.J), 0.0f)
                }
                return Unit
            }
            22 -> {
                val node = first as j0.n1_2
                val placeable = second as h3.s1_2
                val scope = input as h3.r1_2
                // Same placement as case 21, with node.M choosing the call.
                if (node.M) {
                    h3.r1_2.p(scope, placeable, scope.B0(node.I), scope.B0(node.J))
                } else {
                    scope.g(placeable, scope.B0(node.I), scope.B0(node.J), 0.0f)
                }
                return Unit
            }
            23 -> {
                val observer = first as j0.m2_2
                val view = second as View
                val effectScope = input as u1.h0_2
                // The effect scope is not used; the view is passed to the observer's a and kept in
                // the DisposableResult tagged 5 with the observer.
                observer.a(view)
                return DisposableResult(5, observer, view)
            }
            24 -> {
                val handlerContext = first as j10.d_2
                val block = second as Runnable
                val cause = input as Throwable?
                handlerContext.c.removeCallbacks(block)
                return Unit
            }
            25 -> {
                val destination = first as j6.x_2
                val navState = (second as j6.c0_2).b
                val builder = input as j6.g0_2
                val options = builder.a
                // Both option fields are zeroed before anything else, so they are set even when
                // destination is not a j6.z_2.
                options.e = 0
                options.f = 0
                if (destination is j6.z_2) {
                    val destinationValue = j6.x_2.z
                    // The loop walks the entries from a8.b0_2.w and compares each with the c of
                    // the entry returned by navState.h(), which is read again on each step.
                    val iterator = a8.b0_2.w(destination).iterator()
                    do {
                        // The builder settings below are applied only when the iterator runs out
                        // without a match; finding a match ends the loop and returns Unit without
                        // them.
                        if (!iterator.hasNext()) {
                            val graphValue = j6.z_2.B
                            // builder.d is taken from the result of e10.k_2.a0 over e10.k_2.Y
                            // applied to navState.i() and a j6.v_2(1), read through its b.c.
                            builder.d = (e10.k_2.a0(e10.k_2.Y(navState.i(), j6.v_2(1))) as j6.x_2).b.c
                            builder.f = false
                            val popUpTo = j6.r0_2()
                            // popUpTo.b is set to true before its a and b are copied into
                            // builder.f and builder.g.
                            popUpTo.b = true
                            builder.f = popUpTo.a
                            builder.g = popUpTo.b
                            return Unit
                        }
                        val hierarchyEntry = iterator.next() as j6.x_2
                        val current = navState.h()
                    } while (hierarchyEntry != current?.c)
                }
                return Unit
            }
            26 -> {
                val navigator = first as j6.p0_2<j6.x_2>
                val navOptions = second as j6.f0_2
                val entry = input as j6.l_2
                val entryImpl = entry.B
                var destination = entry.b
                if (destination == null) {
                    destination = null
                }
                // A null destination returns null, and so does a null target from navigator.c.
                if (destination != null) {
                    val target = navigator.c(destination, entryImpl.a(), navOptions)
                    if (target != null) {
                        // If navigator.c returns the same destination, the original entry is
                        // returned unchanged; otherwise a new entry is made for the target with
                        // the same argument value from entryImpl.a().
                        return if (target == destination) entry else navigator.b().b(target, target.b(entryImpl.a()))
                    }
                }
                return null
            }
            27 -> {
                val onTrue = first as c2.b_2
                val onFalse = second as com.stripe.android.link.account.a_2
                // The input must be a Boolean; true calls onTrue and false calls onFalse, and a
                // null or non-Boolean input makes the cast throw.
                if (input as Boolean) {
                    onTrue.invoke()
                } else {
                    onFalse.invoke()
                }
                return Unit
            }
            28 -> {
                val xState = first as u1.v0_2
                val yState = second as u1.v0_2
                val offset = input as i4.l_2
                // offset.a packs two 32-bit ints in one Long: the high half is x and the low half
                // is y, each converted to Int and then Float by value. For example
                // 0x0000000A_00000014 gives x 10.0 and y 20.0, and a low half of 0xFFFFFFFF gives
                // y -1.0.
                val x = (offset.a shr 32).toInt().toFloat()
                (xState as u1.d1_2).i(x)
                val y = (offset.a and 0xffffffffL).toInt().toFloat()
                (yState as u1.d1_2).i(y)
                return Unit
            }
            else -> {
                // Every caseId outside 0–28 lands here, including negative ones.
                val taskRunner = first as TaskRunner
                val config = second as ExecutorConfig
                val token = input as String
                val timeout = config.timeout
                val handler = taskRunner.handler
                // The DelayedTask is posted with a delay derived from config.timeout through
                // g10.a_2.e before the token is stored and proceed runs.
                handler.postDelayed(DelayedTask(taskRunner, 20), g10.a_2.e(timeout))
                // The token pairs the input string with the same handler that holds the delayed
                // task, and it is set before proceed is called.
                taskRunner.token = TaskRunnerToken(token, handler)
                taskRunner.proceed()
                return Unit
            }
        }
    }
}
