package lc

import android.os.Parcel

/** A parcel helper as common.AppUtils.initialize calls it: d(parcel, wrapper) writes the wrapped value into the request. */
object f_2 {
    @JvmStatic
    fun d(parcel: Parcel, wrapper: cc.b_2?) {
        parcel.writeValue(wrapper?.a)
    }
}
