/*
 * Holds the captured values of two lambda bodies as untyped fields and, on invoke, casts them back
 * to the types the chosen body needs. Index 0 wraps the scope and painter values in a
 * RealSubcomposeAsyncImageScope and passes it to the stored content. Any other index drives an
 * AnimatedPermissionContent from a Boolean state. Both bodies adjust the changed flags the same
 * way, then either run or call only c.W.
 */
package ui.subcompose

import app.analytics3.AttributionEvents
import app.checkout.ui.AnimatedPermissionContent
import permission.PermissionManager
import j0.b
import m8.d
import u1.*

// Each index selects one of the merged composable lambda bodies.
@Suppress("UNCHECKED_CAST")
internal class ScopedContentLambda(
    private val state: Any?,
    private val content: Any?,
    private val source: Any?,
    private val description: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val index: Int
) : Function3<Any?, u1.l_2, Int, Unit> {

    override fun invoke(
        scope: Any?,
        composer: u1.l_2,
        changed: Int
    ) {

        // Any index other than 0, not only 1, takes the second body.
        when (index) {

            0 -> {

                val painterState = state as a9.i_2
                val localState = content as c2.h_2
                val baseContent = source as m8.i_2
                val label = description as String
                val filter = primary as i2.f_2
                val alpha = secondary as h3.q_2

                val s = scope as j0.s
                val c = composer as u1.p_2

                var flags = changed

                // When both bits under 0x6 are clear, they are filled from c.g on the scope: 0x4
                // if it returns true, otherwise 0x2. For example, changed 0 becomes 0x4 or 0x2.
                if (flags and 0x6 == 0) {
                    flags = flags or if (c.g(s)) 0x4 else 0x2
                }

                // The second argument is false only when the bits under 0x13 are exactly 0x12. For
                // example, flags 0x12 give false, while 0x2 or 0x4 give true. If c.T returns
                // false, only c.W runs.
                if (c.T(flags and 0x1, flags and 0x13 != 0x12)) {

                    (painterState as m8.o).d((s as j0.t_2).b)

                    // filter fills the alignment slot and alpha fills the contentScale slot, and 0
                    // is passed as the changed flags.
                    localState.invoke(
                        RealSubcomposeAsyncImageScope(
                            s,
                            baseContent,
                            label,
                            filter,
                            alpha
                        ),
                        c,
                        0
                    )

                } else {

                    c.W()
                }
            }

            else -> {

                val visibleState = state as u1.x0_2
                val baseContent = content as j6.c0_2
                val callbacks = source as PermissionManager
                val flavor = description as AttributionEvents
                val type = primary as () -> Unit
                val config = secondary as () -> Unit

                val padding = scope as j0.o1_2
                val c = composer as u1.p_2

                var flags = changed

                if (flags and 0x6 == 0) {
                    flags = flags or if (c.g(padding)) 0x4 else 0x2
                }

                if (c.T(flags and 0x1, flags and 0x13 != 0x12)) {

                    // The Boolean is read here and passed as the first argument, while the same
                    // state object also goes to AnimatedPermissionContent as
                    // MutableState<Boolean>.
                    val visible = visibleState.value as Boolean

                    y.n.a(
                        visible,
                        null,
                        null,
                        null,
                        null,
                        null,
                        c2.m_2.c(
                            -152407567,
                            AnimatedPermissionContent(
                                baseContent,
                                padding,
                                callbacks,
                                flavor,
                                type,
                                config,
                                visibleState as androidx.compose.runtime.MutableState<Boolean>
                            ),
                            c
                        ),
                        c,
                        1572864,
                        62
                    )

                } else {

                    c.W()
                }
            }
        }
    }
}
