package com.google.android.gms.internal.measurement

/**
 * Stands in for the Play services measurement flag holders that MediaSupport reads (the SDK's obfuscated
 * classes are not served on Maven Central). Every flag answers its default: false, 0L for a number flag, "" for a text flag
 * (NavigationHelper's flag readers read some more of them).
 * `a7_2.b.get()` and `k8_2.b.get()` touch a flag group; `c7_2.k0.b()` and the like read one flag;
 * `g7_2.b.a.a` and the like reach a group's flag holder (h7_2, k7_2, p9_2).
 */
class MeasurementFlag(private val value: Any) {
    fun b(): Any = value
}

class FlagGroup {
    fun get(): Any = this
}

class FlagHolderRef<T>(@JvmField val a: T)

class h7_2
class k7_2
class p9_2

class a7_2 { companion object { @JvmField val b = FlagGroup() } }
class k8_2 { companion object { @JvmField val b = FlagGroup() } }
class n8_2 { companion object { @JvmField val b = FlagGroup() } }
class p8_2 { companion object { @JvmField val c = MeasurementFlag(false) } }
class g9_2
class f9_2 { companion object { @JvmField val b = FlagHolderRef(FlagHolderRef(g9_2())) } }
class h9_2 { companion object { @JvmField val a = MeasurementFlag(false) } }

class c7_2 {
    companion object {
        @JvmField val k0 = MeasurementFlag(0L)
        @JvmField val P = MeasurementFlag(0L)
        @JvmField val y = MeasurementFlag(0L)
        @JvmField val j0 = MeasurementFlag(0L)
        @JvmField val W = MeasurementFlag(0L)
        @JvmField val I = MeasurementFlag(0L)
        @JvmField val t0 = MeasurementFlag(0L)
        @JvmField val n0 = MeasurementFlag(0L)
        @JvmField val C = MeasurementFlag(false)
        @JvmField val M = MeasurementFlag("")
        @JvmField val a0 = MeasurementFlag("")
    }
}

class g7_2 { companion object { @JvmField val b = FlagHolderRef(FlagHolderRef(h7_2())) } }
class j7_2 { companion object { @JvmField val b = FlagHolderRef(FlagHolderRef(k7_2())) } }
class o9_2 { companion object { @JvmField val b = FlagHolderRef(FlagHolderRef(p9_2())) } }

class i7_2 { companion object { @JvmField val b = MeasurementFlag(false) } }
class l7_2 { companion object { @JvmField val b = MeasurementFlag(false) } }
class m8_2 { companion object { @JvmField val a = MeasurementFlag(false); @JvmField val d = MeasurementFlag(0L) } }
class q9_2 { companion object { @JvmField val a = MeasurementFlag(false) } }
