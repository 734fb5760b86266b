package hz

import wz.d_2

/**
 * The `when` table over wz.d_2 (the annotation argument value's type) that common.AppUtils.toAnnotationValue reads:
 * each type's ordinal gives its case, 1 byte, 2 short, 3 int, 4 long, 5 char, 6 float, 7 double, 8 boolean,
 * 9 string, 10 class, 11 enum, 12 annotation, 13 array (the case bodies tell which is which).
 */
object i_2 {
    @JvmField
    val `$SwitchMap$wz$d_2`: IntArray = IntArray(d_2.values().size).also { cases ->
        listOf(
            d_2.BYTE, d_2.SHORT, d_2.INT, d_2.LONG, d_2.CHAR, d_2.FLOAT, d_2.DOUBLE, d_2.BOOLEAN, d_2.STRING,
            d_2.CLASS, d_2.ENUM, d_2.ANNOTATION, d_2.ARRAY,
        ).forEachIndexed { index, type -> cases[type.ordinal] = index + 1 }
    }
}
