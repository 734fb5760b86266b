/*
 * Helpers for timed UI work. animateValue drives a Compose progress state once per frame for about
 * one second and then calls a callback. collectTimed collects a photo flow through a
 * TimedEmitCollector that receives the downstream collector and timing arguments.
 */
package app.image

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.cropper.LongRefGetter
import app.photo.PhotoDomainModel
import app.timing.TimedEmitCollector
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class TimedFlowLambda {

    suspend fun animateValue(
        value:Boolean,
        update: ()->Unit,
        progress: MutableFloatState,
        isActive: MutableState<Boolean>
    ){
        // A false value resets both states and returns at once, without calling update.
        if (!value){
            isActive.value =false
            progress.floatValue = 0f
            return
        }
        progress.floatValue = 0f
        isActive.value =true

        val startTime = System.nanoTime()

        // Advances the progress once per frame until one second has passed
        while (isActive.value) {
            awaitFrame()

            // Nanoseconds are converted to seconds, so 500_000_000 ns gives 0.5f. Progress is not
            // clamped and can go slightly above 1 on the last frame.
            val elapsed = (System.nanoTime() - startTime) / 1_000_000_000f
            val newProgress = elapsed
            progress.floatValue = newProgress

            // update runs once, on the first frame past one second. Setting isActive false from
            // outside ends the loop early without calling update.
            if (elapsed > 1f) {
                isActive.value = false
                update()
            }
        }

    }

     suspend fun Flow<PhotoDomainModel>.collectTimed(
        value: Boolean,
        nextValue: LongRefGetter, time: Long,
         collector: FlowCollector<PhotoDomainModel?>,
    ) {
        // The cast widens the collector's element type so that it can be passed to
        // TimedEmitCollector.
        this.collect(
            TimedEmitCollector(
                @Suppress("UNCHECKED_CAST") (collector as FlowCollector<Any?>),
                value,
                nextValue,
                time
            )
        )

    }


}
