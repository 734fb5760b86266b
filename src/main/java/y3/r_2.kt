package y3

import androidx.compose.ui.text.font.FontWeight

/**
 * ui-text's FontWeight under the decompiled callers' names (Kotlin callers add `import y3.*` for the Companion extensions).
 * - r_2 = FontWeight: `var below: y3.r_2?`, `(value as y3.r_2).a`; r_2(weight) = FontWeight(Int) (`y3.r_2(500)`).
 * - a = FontWeight.weight: the Int a saver writes; a(other) = compareTo(other) (`weight.a(y3.r_2.b)`).
 * - b = FontWeight.W400, c = FontWeight.W500: the two thresholds of the font matcher (below b the nearest lighter
 *   weight is preferred, above c the nearest heavier one, and between them c is tried first).
 * - A = FontWeight.Bold: `val bold = y3.r_2.A`, the weight of the current order status against z for the others.
 * - z = FontWeight.Normal: the weight a span without one falls back to, and of the statuses not current.
 * - B = FontWeight.Bold: the terms link style of CheckoutComposables, which actions2/CheckoutCustomerInfo writes
 *   out with FontWeight.Bold (the same colour, 12 sp and font).
 * - C = FontWeight.Bold: the highlighted words of the gallery's limited-access banner (a span with this weight alone).
 */
typealias r_2 = FontWeight

val FontWeight.a: Int get() = weight
fun FontWeight.a(other: FontWeight): Int = compareTo(other)

val FontWeight.Companion.b: FontWeight get() = FontWeight.W400
val FontWeight.Companion.c: FontWeight get() = FontWeight.W500
val FontWeight.Companion.A: FontWeight get() = FontWeight.Bold
@get:JvmName("getBoldB")
val FontWeight.Companion.B: FontWeight get() = FontWeight.Bold
val FontWeight.Companion.z: FontWeight get() = FontWeight.Normal
@get:JvmName("getBoldC")
val FontWeight.Companion.C: FontWeight get() = FontWeight.Bold
