/*
 * Derives one observable value from its sources, with the behaviour picked by mode. In modes other
 * than 2, sources is a list. updateAllValid reads that list as sources and sets true when any of
 * them holds true. updateErrorInfo reads it as position and source pairs and publishes their error
 * lists as a DesignErrorList. In mode 2 nothing is computed here: onActive and onInactive only
 * start and stop the runner's work, so they must alternate, because onInactive throws when a
 * cancellation is still pending.
 */
package app.domain.design

import app.coroutines.g_2
import app.coroutines.i0_2
import androidx.appcompat.widget.w_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.q0_2
import i10.e0_2
import i10.j
import i10.u1_2
import app.design2.LayerStateErrors

class DesignErrorsLiveData(val mode: Int) : q0_2<Any?>(0) {

    // Mode 2 holds a block runner, every other mode a list of sources.
    var sources: Any? = if (mode == 2) null else ArrayList<Any?>()

    suspend fun awaitIdle() {
    }

    fun updateAllValid() {
        // An empty list gives false, and a source whose value is null or anything other than true
        // counts as not set.
        value = (sources as ArrayList<m0_2<*>>).any { it.value == true }
    }

    fun updateErrorInfo() {
        value = DesignErrorList(
            (sources as ArrayList<Pair<Int, m0_2<*>>>).map {
                DesignErrorInfo(
                    it.first,
                    (it.second.value as LayerStateErrors?)?.layerErrors ?: emptyList<Any?>()
                )
            }.toCollection(ArrayList())
        )
    }

    override fun onActive() {
        when (mode) {
            2 -> {
                super.onActive()
                val runner = sources as w_2?
                if (runner != null) {
                    // Drop a pending cancellation and start the block if it is not running.
                    (runner.z as u1_2?)?.j(null)
                    runner.z = null
                    if (runner.y == null) {
                        runner.y = e0_2.z(runner.c as ax.a_2, null, null, g_2(runner, null, 3), 3)
                    }
                }
            }
            else -> super.onActive()
        }
    }

    override fun onInactive() {
        when (mode) {
            2 -> {
                super.onInactive()
                val runner = sources as w_2?
                if (runner != null) {
                    // onActive always clears z, so this only fires when onInactive runs twice
                    // without an onActive in between.
                    if (runner.z != null) {
                        throw IllegalStateException("Cancel call cannot happen without a maybeRun")
                    }
                    // Schedule the cancellation of the running block.
                    runner.z = e0_2.z(runner.c as ax.a_2, n10.l_2.a.z, null, i0_2(runner, null, 1), 2)
                }
            }
            else -> super.onInactive()
        }
    }
}
