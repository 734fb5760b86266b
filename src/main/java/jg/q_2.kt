package jg

/**
 * A merged holder class of the decompiled code, told apart by its [a] kind; kind 25 is a window's listener lists
 * (`pv.e_2.b`, what `AppHelpers.WindowCallbackHolder` answers). Its other kinds' members have no caller in the build.
 */
class q_2(@JvmField val a: Int)
