package callback

import android.content.Context
import processing.Processor

/**
 * Chooses between the two counts of a [CartCallback]; the choice comes back as a [Processor].
 */
interface MetricsPolicy {
    fun computeFontMetrics(context: Context, familyName: String?, resolver: CartCallback): Processor
}
