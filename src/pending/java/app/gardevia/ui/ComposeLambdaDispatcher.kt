/*
 * Acts as the body of many small lambdas, picked by the kind passed at construction. Kinds 0 and 1
 * emit an icon through the composer given as receiver, kind 2 sets a flag on the receiver, and the
 * other kinds turn the value into a saveable form or unwrap one of its fields. Many saving kinds
 * pack fields with a_2.e and pass nested values through n0_2.a, with a specific saver and the
 * receiver as scope. Kind 0 stores its built vector in the static qc.c_2.e, so later calls reuse
 * it instead of rebuilding the path.
 */
package app.gardevia.ui

import android.support.v4.media.session.a_2
import com.quarera.pelredor.cvs.R
import app.ui6.r1_2
import app.ui3.ColorScheme
import app.ui3.DefaultColors
import u3.n0_2
import u3.y0_2
import u3.z0_2

/**
 * Shared body of several composable and saver lambdas, chosen by [kind].
 */
class ComposeLambdaDispatcher(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, value: Any?): Any? {
        // Every branch casts receiver and value to the types it expects, so a kind paired with the
        // wrong arguments fails with ClassCastException.
        return when (kind) {
            0 -> {
                val composer = receiver as u1.p_2
                val changed = value as Int
                // When T returns false, no icon is emitted and W is called instead.
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // The icon is built once and cached for later calls
                    var icon = qc.c_2.e
                    // The vector is built only when the shared field is still null; once stored at
                    // the end of the branch, every instance reuses it.
                    if (icon == null) {
                        val builder = w2.e_2(
                            "AutoMirrored.Outlined.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                            0, true, 96
                        )
                        val fill = p2.t0_2(p2.t_2.b)
                        val path = h9.c_2(4, false)
                        path.l(11.0f, 18.0f)
                        path.i(2.0f)
                        path.p(-2.0f)
                        path.i(-2.0f)
                        path.p(2.0f)
                        path.d()
                        path.l(12.0f, 2.0f)
                        path.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.n(4.48f, 10.0f, 10.0f, 10.0f)
                        path.n(10.0f, -4.48f, 10.0f, -10.0f)
                        path.m(17.52f, 2.0f, 12.0f, 2.0f)
                        path.d()
                        path.l(12.0f, 20.0f)
                        path.f(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.n(3.59f, -8.0f, 8.0f, -8.0f)
                        path.n(8.0f, 3.59f, 8.0f, 8.0f)
                        path.n(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.d()
                        path.l(12.0f, 6.0f)
                        path.f(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                        path.i(2.0f)
                        path.f(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.n(2.0f, 0.9f, 2.0f, 2.0f)
                        path.f(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
                        path.i(2.0f)
                        path.f(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
                        path.f(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                        path.d()
                        // The path's commands are added to the builder together with the fill
                        // built above, and only then is the vector taken from the builder.
                        w2.e_2.a(builder, path.a, fill)
                        icon = builder.b()
                        qc.c_2.e = icon
                    }

                    // The icon is passed with an empty string and the secondary color from
                    // DefaultColors.colorStyle.
                    r1_2.b(
                        icon,
                        "",
                        null,
                        (composer.k(DefaultColors.colorStyle) as ColorScheme).secondary,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.W()
                }
                Unit
            }

            1 -> {
                val composer = receiver as u1.p_2
                val changed = value as Int
                if (composer.T(changed and 1, changed and 3 != 2)) {
                    // The back arrow is placed with the same alignment modifier form used for the
                    // centered element in the row content.
                    val modifier = j0.r_2.a.a(i2.p_2.a, i2.d_2.y)
                    r1_2.a(
                        com.bumptech.glide.c_2.D(R.drawable.ic_arrow_back_24dp, composer, 6),
                        "Back",
                        modifier,
                        p2.t_2.b,
                        composer,
                        u2.c_2.`$stable` or 0xc30,
                        0,
                    )
                } else {
                    composer.W()
                }
                Unit
            }

            2 -> {
                (receiver as j3.h0_2).C = true
                Unit
            }

            3 -> {
                val scope = receiver as f2.b_2
                val text = value as u3.g_2
                a_2.e(
                    text.b,
                    n0_2.a(text.a, n0_2.a, scope),
                )
            }

            // Kinds such as this one unwrap a single field, which is the inverse direction of the
            // saving kinds.
            4 -> (value as f4.l_2).a

            5 -> {
                val transform = value as f4.p_2
                a_2.e(
                    transform.a,
                    transform.b,
                )
            }

            6 -> {
                val scope = receiver as f2.b_2
                val indent = value as f4.q_2
                // Both indents are wrapped in i4.o and saved with this same saver, so their order
                // in the pair follows field a, then field b.
                val saver = n0_2.v
                a_2.e(
                    n0_2.a(i4.o(indent.a), saver, scope),
                    n0_2.a(i4.o(indent.b), saver, scope),
                )
            }

            7 -> (value as y3.r_2).a

            8 -> {
                val scope = receiver as f2.b_2
                val link = value as u3.u_2
                a_2.e(
                    link.a,
                    n0_2.a(link.b, n0_2.i, scope),
                )
            }

            9 -> (value as f4.a_2).a

            10 -> {
                val scope = receiver as f2.b_2
                val annotations = value as List<*>
                val result = ArrayList<Any?>(annotations.size)
                // Order is preserved by index; an empty list yields an empty result.
                for (index in 0 until annotations.size) {
                    result.add(n0_2.a(annotations[index] as u3.e_2, n0_2.b, scope))
                }
                result
            }

            11 -> {
                // For example, a value of 0x0000000500000009 gives the pair (5, 9).
                val range = value as u3.w0_2
                // Start and end are packed into the high and low 32 bits
                a_2.e(
                    (range.a shr 32).toInt(),
                    (range.a and 0xffffffffL).toInt(),
                )
            }

            12 -> {
                val scope = receiver as f2.b_2
                val shadow = value as p2.q0_2
                // The color and the offset are each wrapped and then saved with their own savers,
                // while field c is stored as it is.
                a_2.e(
                    n0_2.a(p2.t_2(shadow.a), n0_2.p, scope),
                    n0_2.a(o2.b_2(shadow.b), n0_2.x, scope),
                    shadow.c,
                )
            }

            13 -> (value as f4.k_2).a

            14 -> (value as f4.m_2).a

            15 -> (value as f4.d_2).a

            16 -> (value as y3.n).a

            17 -> (value as y3.o).a

            18 -> {
                val scope = receiver as f2.b_2
                val unit = value as i4.o?
                if (unit != null && i4.o.a(unit.a, i4.o.c)) {
                    false
                } else {
                    a_2.e(
                        i4.o.c(unit!!.a),
                        n0_2.a(i4.p_2(i4.o.b(unit.a)), n0_2.w, scope),
                    )
                }
            }

            19 -> {
                val scope = receiver as f2.b_2
                val clickable = value as u3.t_2
                a_2.e(
                    clickable.a,
                    n0_2.a(clickable.b, n0_2.i, scope),
                )
            }

            20 -> {
                val type = (value as i4.p_2).a
                // Returns 0 or 1 for the two listed type values, and false for any other value.
                if (i4.p_2.a(type, 8589934592L)) {
                    0
                } else if (i4.p_2.a(type, 4294967296L)) {
                    1
                } else {
                    false
                }
            }

            21 -> {
                val offset = value as o2.b_2?
                if (offset != null && o2.b_2.c(offset.a, 9205357640488583168L)) {
                    false
                } else {
                    a_2.e(
                        Float.fromBits((offset!!.a shr 32).toInt()),
                        Float.fromBits((offset.a and 0xffffffffL).toInt()),
                    )
                }
            }

            22 -> {
                val scope = receiver as f2.b_2
                val range = value as u3.e_2
                val annotation = range.a
                // Only these seven annotation classes are accepted; any other class throws
                // UnsupportedOperationException before anything is saved.
                val annotationType = when (annotation) {
                    is u3.c0_2 -> u3.k_2.Paragraph
                    is u3.o0_2 -> u3.k_2.Span
                    is z0_2 -> u3.k_2.VerbatimTts
                    is y0_2 -> u3.k_2.Url
                    is u3.u_2 -> u3.k_2.Link
                    is u3.t_2 -> u3.k_2.Clickable
                    is u3.q0_2 -> u3.k_2.String
                    else -> throw UnsupportedOperationException()
                }
                // Each type uses its own saver, except String, which stores the raw field a.
                val saved = when (annotationType) {
                    u3.k_2.Paragraph -> n0_2.a(annotation as u3.c0_2, n0_2.g, scope)
                    u3.k_2.Span -> n0_2.a(annotation as u3.o0_2, n0_2.h, scope)
                    u3.k_2.VerbatimTts -> n0_2.a(annotation as z0_2, n0_2.c, scope)
                    u3.k_2.Url -> n0_2.a(annotation as y0_2, n0_2.d, scope)
                    u3.k_2.Link -> n0_2.a(annotation as u3.u_2, n0_2.e, scope)
                    u3.k_2.Clickable -> n0_2.a(annotation as u3.t_2, n0_2.f, scope)
                    u3.k_2.String -> (annotation as u3.q0_2).a
                }
                // The five entries are the type tag, the saved annotation, and fields b, c and d
                // of the range, in that order.
                a_2.e(
                    annotationType,
                    saved,
                    range.b,
                    range.c,
                    range.d,
                )
            }

            23 -> {
                val scope = receiver as f2.b_2
                val locales = (value as b4.b_2).a
                val result = ArrayList<Any?>(locales.size)
                for (index in 0 until locales.size) {
                    // Each locale is saved on its own, so the result keeps the list's order and
                    // length.
                    result.add(n0_2.a(locales[index] as b4.a_2, n0_2.z, scope))
                }
                result
            }

            24 -> (value as b4.a_2).a.toLanguageTag()

            25 -> {
                val scope = receiver as f2.b_2
                val style = value as f4.i_2
                // The three style fields are each wrapped and then saved with their own savers,
                // keeping the order a, b, c.
                a_2.e(
                    n0_2.a(f4.f_2(style.a), n0_2.B, scope),
                    n0_2.a(f4.h_2(style.b), n0_2.C, scope),
                    n0_2.a(f4.g_2(style.c), n0_2.D, scope),
                )
            }

            26 -> (value as f4.f_2).a

            27 -> (value as f4.h_2).a

            28 -> (value as f4.g_2).a

            else -> (value as z0_2).a
        }
    }
}
