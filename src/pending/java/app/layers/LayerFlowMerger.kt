package app.layers

import android.content.Context
import android.graphics.Bitmap
import app.designer.fonts.DesignFontController
import app.enums.FilterLayer
import app.enums.ImageLayer
import app.enums.LayoutItem
import app.enums.TextLayer
import app.support.toColorMatrix
import com.bumptech.glide.Glide
import com.quarera.crop_imageview.model.FilterModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Merges multiple flows into a single collector.
 *
 * Each upstream flow is collected concurrently and its values are forwarded
 * into a channel.
 *
 * Once every upstream flow has produced a value, the latest values are passed
 * to [transform] after each batch of received updates.
 *
 * The merging continues until all flows have completed.
 */
suspend fun <T> mergeFlows(
    scope: CoroutineScope,
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T>?,
    transform: suspend FlowCollector<T>.(Array<T>) -> Unit,
    collector: FlowCollector<T>) {
    val size = flows.size
    // With no flows nothing is launched and nothing is emitted.
    if (size == 0) return
    @Suppress("UNCHECKED_CAST")
    val latestValues = arrayOfNulls<Any>(size) as Array<T>
    val hasReceivedForIndex = BooleanArray(size)
    var remainingToStart = size
    // The capacity lets every flow buffer one value before send suspends.
    val channel = Channel<IndexedValue<T>>(size)
    val remaining = AtomicInteger(size)
    for (i in 0 until size) {
        // The collectors run in the caller's scope, so cancelling that scope stops them and their
        // finally blocks still count down and close the channel.
        scope.launch { collectIndexed(flows, i, remaining, channel) }
    }
    val lastReceivedEpoch = ByteArray(size)
    // Only equality is compared, so the Byte may wrap after 256 epochs.
    var currentEpoch: Byte = 0
    while (true) {
        ++currentEpoch
        // Wait for one value, then take what is already buffered into the same epoch
        var indexedValue = channel.receiveCatching().getOrNull() ?: break
        while (true) {
            // Update the specific slot in our local state
            latestValues[indexedValue.index] = indexedValue.value

            // The "combine" logic: only emit once all flows have emitted at least one value
            if (!hasReceivedForIndex[indexedValue.index]) {
                hasReceivedForIndex[indexedValue.index] = true
                remainingToStart--
            }

            // Stop draining once a flow delivers a second value in this epoch
            if (lastReceivedEpoch[indexedValue.index] == currentEpoch) break
            lastReceivedEpoch[indexedValue.index] = currentEpoch
            indexedValue = channel.tryReceive().getOrNull() ?: break
        }

        // If we have a value from EVERY flow, we emit the combined result
        if (remainingToStart == 0) {
            // Copy into the factory's array when it provides one, else pass our own state
            val emission = arrayFactory()?.apply { latestValues.copyInto(this) }
                ?: latestValues
            collector.transform(emission)
        }
    }
}

/**
 * Resolves each [LayoutItem] for rendering: filter layers get their missing parameters
 * filled in and the current product size, image layers get their bitmap loaded, and
 * text layers are built by the layer view creator. The resulting list is emitted to [collector].
 */
suspend fun DesignFontController.mapLayers(layers: List<LayoutItem>,
                                           collector: FlowCollector<List<LayoutItem>>) {

    // Items are resolved one after another, so each blocking image load delays the rest.
    val updatedList = layers.map { item ->
        // All of these must be initialized, whatever the kind of item
        val creator = layerViewCreator
        val context: Context = designView.context
        val targetSize = productSize
        val layerFrame = frame
        when (item) {
            is FilterLayer -> {
                // Ensure ColorMatrix is present for direct rendering
                val model = creator.c as FilterModel
                // An empty filterName is treated like a missing one.
                val fl = item.copy(params = item.params.copy(
                    brightness = item.params.brightness ?: 0f,
                    contrast = item.params.contrast ?: 1f,
                    saturation = item.params.saturation ?: 1f,
                    colorMatrix = item.params.colorMatrix ?:
                            model.toColorMatrix(),
                    filterName = item.params.filterName?.takeIf { it.isNotEmpty() } ?:
                            model.name),
                    productSize = targetSize
                )
                fl
            }
            is ImageLayer -> {
                // Use Glide to load the bitmap synchronously
                val bitmap: Bitmap = Glide.with(context)
                    .asBitmap()
                    .d(aa.o.b)
                    .n(true)
                    .load(item.url)
                    .submit()
                    .get()    // Blocks the calling thread until the bitmap is ready

                ImageLayer(
                    name = item.name,
                    bitmap = bitmap,
                    url = item.url,
                    zIndex = item.zIndex,
                    scaleFactor = item.scaleFactor,
                    position = item.position
                )
            }
            is TextLayer -> {
             creator.u(item, layerFrame)
            }
        }
    }
    // A single list is emitted only after every item has been resolved. An empty input emits an
    // empty list.
    collector.emit(updatedList)
}
