package cc

/** Play services' ObjectWrapper (a value wrapped to cross a binder) as common.AppUtils.initialize builds it for a Context. */
class b_2(@JvmField val a: Any?)
