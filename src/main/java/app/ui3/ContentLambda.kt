/*
 * Runs one content lambda through one of nine numbered wrappers or a fallback, chosen by the kind
 * fixed at construction, behind a plain two-argument function signature. invoke casts its first
 * argument to u1.l_2 and its second to Int, runs exactly one branch and returns Unit. Kinds 0, 2,
 * 3, 4, 5 and 6 also cast the composer to u1.p_2 and run their body only when impl.T accepts the
 * changed bits, otherwise calling impl.W. Kind 2 wraps the same content in a new ContentLambda of
 * kind 3, so those two branches run nested.
 */
package app.ui3

import h1.d2_2
import h1.i5_2
import h1.k5_2
import h1.k
import j0.q0_2
import j0.u_2
import j0.x_2
import j0.z1_2
import app.ui6.h6_2
import app.ui6.j4_2
import u1.*

/**
 * Several composable callbacks around one content lambda, sharing a single class;
 * [kind] selects which body runs.
 */
internal class ContentLambda(private val content: c2.h_2, private val kind: Int) : Function2<Any?, Any?, Any?> {

    // Accepts and discards the middle Int, so ContentLambda(c, 5, 2) behaves exactly like
    // ContentLambda(c, 2).
    constructor(content: c2.h_2, ignored: Int, kind: Int) : this(content, kind)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as u1.l_2
        // A null or non-Int second argument makes this cast throw before any branch runs.
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                val impl = composer as u1.p_2
                // T receives bit 0 of changed and whether the low two bits differ from 2; for
                // changed = 2 that is 0 and false, and for changed = 3 it is 1 and true.
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    h6_2.a(impl.k(LocalTypography).textBase, content, impl, 0)
                } else {
                    impl.W()
                }
            }
            // Ignores changedArg and passes the fixed value from u1.q_2.N(7) instead; kinds 7 and
            // 8 do the same, and the fallback uses 55.
            1 -> w20.b_2.a(content, composer, u1.q_2.N(7))
            2 -> {
                val impl = composer as u1.p_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    // The inner lambda is a new ContentLambda of kind 3 over the same content,
                    // handed to c2.m_2.c with the fixed number -1686273317, and 48 is a fixed flag
                    // value.
                    i5_2.a(
                        impl.k(k5_2.b).k,
                        c2.m_2.c(-1686273317, ContentLambda(content, 3), impl),
                        impl,
                        48
                    )
                } else {
                    impl.W()
                }
            }
            3 -> {
                val impl = composer as u1.p_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    // Box with centered content and a minimum size
                    val minSize = d2_2.a
                    // The same d2_2.a value goes in as both size arguments.
                    val modifier = z1_2.a(i2.p_2.a, minSize, minSize)
                    val measurePolicy = j0.n.d(i2.d_2.y, false)
                    // Compared below with impl.Q(), and fg.d_2.t runs only when impl.S is true or
                    // the two values differ.
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = i2.a_2.c(modifier, impl)
                    val constructor = j3.g_2.b
                    impl.g0()
                    // Exactly one of l(constructor) or q0 runs, and the same impl.S flag also
                    // forces the hash call further down.
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, impl)
                    u1.q_2.J(j3.g_2.e, localMap, impl)
                    val setCompositeKeyHash = j3.g_2.g
                    if (impl.S || impl.Q() != compositeKeyHash) {
                        fg.d_2.t(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    u1.q_2.J(j3.g_2.d, materialized, impl)
                    // Unlike kind 4, content is not invoked here but handed to fg.d_2.q with 0 and
                    // true.
                    fg.d_2.q(0, content, impl, true)
                } else {
                    impl.W()
                }
            }
            4 -> {
                val impl = composer as u1.p_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    // Column holding the content
                    val measurePolicy = u_2.a(j0.h_2.c, i2.d_2.G, impl, 0)
                    // Repeats kind 3's steps in the same order, differing only in the measure
                    // policy from u_2.a, the unsized i2.p_2.a modifier and the way content is
                    // called.
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.m()
                    val materialized = i2.a_2.c(i2.p_2.a, impl)
                    val constructor = j3.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, impl)
                    u1.q_2.J(j3.g_2.e, localMap, impl)
                    val setCompositeKeyHash = j3.g_2.g
                    if (impl.S || impl.Q() != compositeKeyHash) {
                        fg.d_2.t(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    u1.q_2.J(j3.g_2.d, materialized, impl)
                    // Content is invoked directly with x_2.a and a fixed 6, and impl.q(true)
                    // follows it.
                    content.invoke(x_2.a, impl, 6)
                    impl.q(true)
                } else {
                    impl.W()
                }
            }
            5 -> {
                val impl = composer as u1.p_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    // Same fixed 6 as kind 4, but with q0_2.a as the leading argument.
                    content.invoke(q0_2.a, impl, 6)
                } else {
                    impl.W()
                }
            }
            6 -> {
                val impl = composer as u1.p_2
                if (impl.T(changed and 1, (changed and 3) != 2)) {
                    // Uses the two-argument form of content with impl and 0, unlike kinds 4 and 5.
                    content.invoke(impl, 0)
                } else {
                    impl.W()
                }
            }
            7 -> rc.c_2.c(content, composer, u1.q_2.N(7))
            8 -> n0.n.f(content, composer, u1.q_2.N(7))
            else -> j4_2.a(content, composer, u1.q_2.N(55))
        }
        // Every branch falls through to here, so the result is Unit whatever the kind.
        return Unit
    }
}
