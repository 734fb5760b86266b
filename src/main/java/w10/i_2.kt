package w10

/** The options common.AppUtils.sendSuspending passes to y6.p_2.d, written from that caller: built from one Int (10). */
class i_2(@JvmField val a: Int)
