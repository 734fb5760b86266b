/*
 * Parses a flat list of numbers into gradient stops with optional per-position alpha. Several
 * small interface methods are answered from the single count field. c treats the first count*4
 * numbers as (position, red, green, blue) groups, scaling each channel by 255, and builds an
 * n9.c_2 from the stops and colors. Any numbers after those groups are (position, alpha) pairs.
 * Their positions are merged with the color positions, and each merged position gets a color with
 * alpha taken from those pairs. A, e, j and getValue read count, and c may overwrite it.
 */
package gradient

import android.content.Context
import android.graphics.Color
import java.util.Arrays
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class GradientStops(private var count: Int) : dc.b_2, q9.d0_2, ReadOnlyProperty<y00.d_2, Any?>, z.x1_2 {
    constructor() : this(0)

    override fun A() = count

    override fun D(base: Long, go: z.p_2, best: z.p_2, top: z.p_2): z.p_2 = top

    override fun E(): Int = 0

    override fun b(context: Context?, s: String?, z: Boolean): Int = 0

    override fun c(reader: r9.b_2?, f: Float): Any {
        val list = ArrayList<Float>()
        // When W() returns 1, the reads are bracketed by j() before the loop and y() after it.
        // Otherwise the numbers are read directly.
        val isObject = reader!!.W() == 1
        if (isObject)
            reader.j()

        while (reader.J())
            list.add(reader.T().toFloat())

        // A single stop given as four values is widened to two equal stops at 0 and 1.
        if (list.size == 4 && list[0] == 1f) {
            // For example, [1, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6], and
            // count is set to 2 whatever it held before.
            list[0] = 0f
            list.add(1f)
            list.add(list[1])
            list.add(list[2])
            list.add(list[3])

            count = 2
        }

        if (isObject)
            reader.y()

        // With -1, count becomes list.size / 4 by integer division. For example, 14 values give 3
        // stops and leave 2 values, which form one alpha pair.
        if (count == -1)
            count = (list.size / 4)

        val stops = FloatArray(count)
        val colors = IntArray(count)

        var red: Int = 0
        var green: Int = 0

        val end = count * 4
        for (i in 0..<end) {
            val s = i / 4
            val value = list[i].toDouble()

            when (i % 4) {
                0 -> {
                    // A position not greater than the previous stop is set 0.01 past its raw
                    // value, so 0.5 after 0.5 becomes 0.51 and the two positions stay distinct.
                    if (s > 0) {
                        if (stops[s - 1] >= value.toFloat())
                            stops[s] = value.toFloat() + 0.01f
                        else
                            stops[s] = value.toFloat()
                    } else
                        stops[s] = value.toFloat()
                }
                1 -> red = (value * 255.0).toInt()
                2 -> green = (value * 255.0).toInt()
                3 -> colors[s] = Color.argb(255, red, green, (value * 255.0).toInt())
            }
        }

        val cs = n9.c_2(stops, colors)

        if (list.size <= end)
            return cs

        // The remaining values are (position, alpha) pairs.
        val alphaNum = (list.size - end) / 2
        val alphas = FloatArray(alphaNum)
        val alphaValues = FloatArray(alphaNum)

        run {
            var index = 0
            for (i in end..<list.size) {
                // Parity of the absolute index works because end is a multiple of 4, so even
                // indexes hold positions and odd ones hold alpha values. index advances only when
                // a pair is complete.
                if (i % 2 == 0)
                    alphas[index] = list[i]
                else
                    alphaValues[index++] = list[i]
            }
        }

        var positions = cs.a
        if (positions.isEmpty()) {
            positions = alphas
        } else if (alphaNum != 0) {
            // Merge both sorted position lists, keeping shared positions once.
            val output = FloatArray(positions.size + alphaNum)
            // upIndex counts positions found in both lists. Each shared position fills one slot,
            // so the output is trimmed by upIndex at the end. For example, [0, 0.5, 1] and [0.5,
            // 0.8] merge to [0, 0.5, 0.8, 1], with upIndex 1, so the 5-slot output is cut to 4.
            var upIndex = 0
            var nP = 0
            var nA = 0
            for (i in output.indices) {
                val v1 = positions.getOrElse(nP) { Float.NaN }
                val v2 = alphas.getOrElse(nA) { Float.NaN }
                if (v2.isNaN() || v1 < v2) {
                    output[i] = v1
                    nP++
                } else if (v1.isNaN() || v2 < v1) {
                    output[i] = v2
                    nA++
                } else {
                    output[i] = v1
                    nP++
                    nA++
                    upIndex++
                }
            }

            positions = if (upIndex == 0) output else output.copyOf(output.size - upIndex)
        }

        val positionsCS = positions
        val colors2 = IntArray(positionsCS.size)
        for (i in colors2.indices) {
            val position = positionsCS[i]
            // binarySearch returns the index for an exact hit and -(insertion point) - 1 for a
            // miss. The first branch therefore needs an exact color-stop hit together with
            // matchingAlpha <= 0.
            var foundIndex = Arrays.binarySearch(stops, position)
            var matchingAlpha = Arrays.binarySearch(alphas, position)
            colors2[i] = if (foundIndex >= 0 && matchingAlpha <= 0) {
                val colorPosFound = colors[foundIndex]
                if (alphaNum < 2 || position <= alphas[0]) {
                    Color.argb((alphaValues[0] * 255f).toInt(), Color.red(colorPosFound), Color.green(colorPosFound), Color.blue(colorPosFound))
                } else {
                    // alphaUp stops at the first alpha position not below this position, or at the
                    // last pair. For example, alphas [0, 1] with position 0.25 give alphaUp 1, and
                    // the fraction (0.25 - 0) / (1 - 0) = 0.25 is passed to s9.g_2.f with the two
                    // alpha values.
                    var alphaUp = 1
                    while (alphaUp < alphaNum) {
                        val alphaPos = alphas[alphaUp]
                        if (alphaPos < position && alphaUp != alphaNum - 1)
                            alphaUp++
                        else
                            break
                    }
                    if (alphaUp >= alphaNum)
                        throw IllegalArgumentException("Unreachable code.")

                    val alphaPos = alphas[alphaUp]
                    val alphaPosDown: Float
                    if (alphaPos <= position)
                        alphaPosDown = alphaValues[alphaUp]
                    else
                        alphaPosDown = s9.g_2.f(alphaValues[alphaUp - 1], alphaValues[alphaUp], (position - alphas[alphaUp - 1]) / (alphaPos - alphas[alphaUp - 1]))

                    Color.argb((alphaPosDown * 255f).toInt(), Color.red(colorPosFound), Color.green(colorPosFound), Color.blue(colorPosFound))
                }
            } else {
                if (matchingAlpha < 0)
                    // A miss is turned into its insertion point, so a binarySearch result of -3
                    // becomes 2, the index of the first alpha position above this one.
                    matchingAlpha = -(matchingAlpha.inc())

                val alpha = alphaValues[matchingAlpha]
                // Past the first stop, colorUp is found the same way as alphaUp. The color then
                // comes either from the last stop or from mf.t1_2.v given the two neighbouring
                // colors and the fraction between their stops. At the first stop, or with fewer
                // than two stops, colors[0] is returned unchanged.
                if (count >= 2 && position != stops[0]) {
                    var colorUp = 1
                    while (colorUp < count) {
                        val curr = stops[colorUp]
                        if (curr < position && colorUp != count - 1)
                            colorUp++
                        else
                            break
                    }
                    if (colorUp >= count)
                        throw IllegalArgumentException("Unreachable code.")

                    val blended: Int
                    if (colorUp == count - 1 && position >= stops[colorUp]) {
                        val posC = colorUp
                        blended = Color.argb((alpha * 255f).toInt(), Color.red(colors[posC]), Color.green(colors[posC]), Color.blue(colors[posC]))
                    } else {
                        val posC = colorUp - 1
                        val p1 = colors[posC]
                        val p2 = colors[colorUp]
                        val mixed = mf.t1_2.v(p1, (position - stops[posC]) / (stops[colorUp] - stops[posC]), p2)
                        blended = Color.argb((alpha * 255f).toInt(), Color.red(mixed), Color.green(mixed), Color.blue(mixed))
                    }
                    blended
                } else
                    colors[0]
            }
        }

        return n9.c_2(positionsCS, colors2)
    }

    override fun e(context: Context?, s: String?): Int = count

    override fun j(base: Long, go: z.p_2, best: z.p_2, top: z.p_2): z.p_2 {
        // For example, with count 3 the threshold is 3,000,000, so base 2,999,999 returns go and
        // 3,000,000 returns best.
        return if (base < count * 1000000L) go else best
    }

    override fun getValue(thisRef: y00.d_2, property: KProperty<*>): Any? {
        // count also serves as the index into thisRef.a. Because c can change count, the element
        // returned depends on whether c has run and what it set.
        return thisRef.a[this.count]
    }
}
