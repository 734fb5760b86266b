/*
 * Holds eleven x0_2 values from textTiny to text6Xl, and ContentLambda kind 0 reads textBase from
 * it.
 */
package app.ui3

import u3.x0_2

data class Typography(
    val textTiny: x0_2,
    val textXs: x0_2,
    val textSm: x0_2,
    val textBase: x0_2,
    val textLg: x0_2,
    val textXl: x0_2,
    val text2Xl: x0_2,
    val text3Xl: x0_2,
    val text4Xl: x0_2,
    val text5Xl: x0_2,
    val text6Xl: x0_2
)
