package rc

import android.os.Parcel

/**
 * The maps renderer's creator (a binder proxy) as common.AppUtils.initialize calls it, written from that caller:
 * T() = the camera update factory delegate, V() = the bitmap descriptor factory delegate, Q() = a new request parcel,
 * b(code, request) = a call that answers a reply parcel (code 9: the renderer type), R(code, request) = a call without
 * reply (code 10: log the initialisation). mf.t1_2.J gives it; on this host there is none (no Play services).
 */
interface d_2 {
    fun T(): p9.d_2

    fun V(): p9.c_2

    fun Q(): Parcel

    fun b(code: Int, request: Parcel): Parcel

    fun R(code: Int, request: Parcel)
}
