/*
 * Holds thirteen f_2 values under size and side names plus roundedFull, the only field typed r0_2,
 * in one immutable data class.
 */
package app.ui3

import p2.r0_2
import r0.f_2

data class Shapes(
    val roundedNone: f_2,
    val roundedSm: f_2,
    val rounded: f_2,
    val roundedStart: f_2,
    val roundedTop: f_2,
    val roundedMd: f_2,
    val roundedLg: f_2,
    val roundedLgStart: f_2,
    val roundedXl: f_2,
    val roundedXlTop: f_2,
    val rounded2Xl: f_2,
    val rounded3Xl: f_2,
    val rounded4Xl: f_2,
    val roundedFull: r0_2
)
