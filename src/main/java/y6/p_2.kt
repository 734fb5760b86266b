package y6

/**
 * A string sink under the name common.AppUtils.sendSuspending gives it, written from that one caller (declared nowhere
 * else): d(data, options) hands the data on with the options the caller builds (`w10.i_2(10)`).
 */
interface p_2 {
    suspend fun d(data: String, options: w10.i_2)
}
