package units

/**
 * ui-unit's `Int.sp` under the readable holder name app.ui3.Typography2 gives it, for Java: sp(value) = value.sp as
 * TextUnit's packed Long (`long size = KClassReflect.sp(14)`), which style.TextStyles.create takes back.
 */
object KClassReflect {
    private const val SP_TYPE = 0x1L shl 32

    @JvmStatic
    fun sp(value: Int): Long = SP_TYPE or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
