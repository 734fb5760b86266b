package l0

/**
 * A merged holder class of the decompiled code: a value [a] with its kind [b] (`l0.z_2(strategy, 8)`,
 * `l0.z_2(kotlinClass, 16)`); `AppHelpers.sharedState` holds one. No caller in the build reads its members.
 */
class z_2(@JvmField val a: Any?, @JvmField val b: Int)
