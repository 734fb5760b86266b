package n10

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * kotlinx.coroutines' main dispatcher loader: [a] = its dispatcher (Dispatchers.Main), whose `z` is
 * Dispatchers.Main.immediate (`n10.l_2.a.z` in DesignErrorsLiveData).
 */
object l_2 {
    @JvmField
    val a = Main(Dispatchers.Main)

    class Main(val dispatcher: MainCoroutineDispatcher) {
        val z: MainCoroutineDispatcher get() = dispatcher.immediate
    }
}
