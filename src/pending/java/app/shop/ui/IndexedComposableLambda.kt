/*
 * Packs twenty-nine separate three-argument behaviours into one Function3 type, chosen by the
 * integer index given at construction. Most branches emit drawing content. They cast their
 * arguments to a scope, a composer and an Int of change bits, and test those bits through
 * composer.T. Depending on that test they either call composer.W() or emit placeholder blocks,
 * rows, text or icons built from spacing, shape, colour and typography values read through
 * composer.k. Branches 11 and 12 return Boolean retry decisions for Ktor failures and responses,
 * 13 and 14 measure one child inside an inset, 15 returns a modified receiver, and 18 and 19
 * delegate to computeCrop. Every input is typed Any and cast with as, so a caller must pass
 * exactly the types its index expects or a ClassCastException is thrown.
 */
package app.shop.ui

import android.graphics.RectF
import app.catalog.ui2.catalogListScreen
import app.crop2.CropImageViewInfo
import app.sidesheet.SideSheetEdgeHelper
import app.ui.compose2.ComposeComponents
import app.ui.compose2.PelreDorToastVisuals
import app.ui.compose2.SnackbarHelper
import common.AppUtils
import com.quarera.pelredor.cvs.R
import crop.ItemInfo
import cropping.computeCrop
import drawlambdas.ColorDrawLambda
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import lambdas.ListContentLambda
import placeholder.PlaceholderModifiers
import app.ui3.ColorScheme
import theme.ColorSchemeLocal
import app.ui3.DefaultPadding
import app.ui3.Shapes
import app.ui3.Spacing
import app.ui3.SpacingValues
import app.ui3.Typography
import app.ui3.Typography2

class IndexedComposableLambda(@JvmField val index: Int) : Function3<Any, Any, Any, Any> {
    /**
     * Dispatches on index and returns whatever that branch yields: Unit for the drawing branches,
     * a Boolean for 11 and 12, the value of measureScope.y for 13 and 14, the value of receiver.A
     * for 15 and the computeCrop result for 18 and 19. The parameters have no fixed meaning; each
     * branch names and casts them itself.
     */
    override fun invoke(first: Any, second: Any, third: Any): Any {
        // Read once per call and used as the starting value of every modifier chain below, so
        // chains in different branches and different children never build on one another.
        val modifier = i2.p_2.a
        return when (index) {
            // composer.T gets changed and 1 as its first argument. Its second argument is false
            // only when bit 4 of changed is set and bit 0 is clear. For example, changed = 16
            // gives 16 and 0x11 = 16, so false, while changed = 17 or 0 gives true. Most drawing
            // branches below open with this same test.
            0 -> {
                // itemScope is cast but never read; the cast still throws if the caller passes a
                // value of another type, and the same holds for the unused scope casts in later
                // branches.
                val itemScope = first as m0.k_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    // A single placeholder built from 1.0f and 112f and wrapped by
                    // PlaceholderModifiers.placeholder rather than placeholderShaped, so no shape
                    // is passed.
                    j0.n.a(PlaceholderModifiers.placeholder(j0.z1_2.g(j0.z1_2.f(modifier, 1.0f), 112f)), composer, 0)
                }
                Unit
            }
            // Differs from branch 0 only in the number handed to j0.z1_2.g, 32f instead of 112f.
            1 -> {
                val itemScope = first as m0.k_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    j0.n.a(PlaceholderModifiers.placeholder(j0.z1_2.g(j0.z1_2.f(modifier, 1.0f), 32f)), composer, 0)
                }
                Unit
            }
            // Builds an outer node holding a full-width placeholder, then a nested row node with
            // three small placeholders made in a loop. Every node start in this class follows one
            // sequence. First it gathers a measure policy, a hash of composer.T, composer.m() and
            // the modifier from i2.a_2.c. It then calls g0, branches on composer.S, and finally
            // makes the five u1.q_2 calls with keys from j3.g_2.
            2 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    // The outer node takes its measure policy from j0.u_2.a with i2.d_2.G, while
                    // the nested row below uses j0.u1_2.a with i2.d_2.D.
                    val measurePolicy = j0.u_2.a(j0.h_2.c, i2.d_2.G, composer, 0)
                    // Taken before g0 is called, as in each later node start, where a fresh hash
                    // is taken again rather than reusing this one.
                    val stateId = composer.T.hashCode()
                    val composedKey = composer.m()
                    val composedModifier = i2.a_2.c(modifier, composer)
                    val nodeFactory = j3.g_2.b
                    // Each g0 call in this class is later balanced by a composer.q(true), and each
                    // c0 call by a composer.q(false), closed innermost first. Adding or removing
                    // one of these calls without its partner leaves the closing calls at the end
                    // of the branch out of step.
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    // These five calls use the key order f, e, g, h, d at every node start in the
                    // class. They consume the values gathered just above, after g0 and the
                    // composer.S branch.
                    u1.q_2.J(j3.g_2.f, measurePolicy, composer)
                    u1.q_2.J(j3.g_2.e, composedKey, composer)
                    u1.q_2.z(composer, stateId, j3.g_2.g)
                    u1.q_2.F(composer, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, composedModifier, composer)
                    // First child of the outer node: a full-width placeholder with the card shape
                    // from DefaultPadding.local and 0.85f passed to j0.c_2.k.
                    j0.n.a(
                        PlaceholderModifiers.placeholderShaped(
                            j0.c_2.k(j0.z1_2.f(modifier, 1.0f), 0.85f),
                            (composer.k(DefaultPadding.local) as Shapes).card
                        ),
                        composer,
                        0
                    )
                    // The row modifier passes the medium spacing as its second numeric argument
                    // and 13 as its last; the other two numeric arguments are 0.0f.
                    val rowModifier = j0.c_2.F(
                        j0.z1_2.f(modifier, 1.0f),
                        0.0f,
                        (composer.k(SpacingValues.local) as Spacing).medium,
                        0.0f,
                        0.0f,
                        13
                    )
                    // The row's arrangement is built by j0.h_2.h from the xSmall spacing, so
                    // changing that spacing value changes the row that holds the three
                    // placeholders.
                    val measurePolicy2 = j0.u1_2.a(
                        j0.h_2.h((composer.k(SpacingValues.local) as Spacing).xSmall),
                        i2.d_2.D,
                        composer,
                        0
                    )
                    val stateId2 = composer.T.hashCode()
                    val composedKey2 = composer.m()
                    val composedModifier2 = i2.a_2.c(rowModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy2, composer)
                    u1.q_2.J(j3.g_2.e, composedKey2, composer)
                    u1.q_2.z(composer, stateId2, j3.g_2.g)
                    u1.q_2.F(composer, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, composedModifier2, composer)
                    // The loop sits between this c0 and the q(false) after it. Its count is the
                    // constant 3, so each time this part runs it emits three placeholders, each
                    // built from 8f with the shape r0.g_2.a.
                    composer.c0(-720111751)
                    for (i in 0 until 3) {
                        j0.n.a(PlaceholderModifiers.placeholderShaped(j0.z1_2.p(modifier, 8f), r0.g_2.a), composer, 0)
                    }
                    // q(false) balances the c0 above, then the two q(true) calls balance the row's
                    // g0 and the outer node's g0, innermost first.
                    composer.q(false)
                    composer.q(true)
                    composer.q(true)
                }
                Unit
            }
            // Emits one textLine-shaped placeholder padded by xxLarge with 24f and 0.7f; branch 7
            // is the same chain with 0.5f.
            3 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    j0.n.a(
                        PlaceholderModifiers.placeholderShaped(
                            j0.z1_2.f(
                                j0.z1_2.g(
                                    j0.c_2.D(modifier, (composer.k(SpacingValues.local) as Spacing).xxLarge, 0.0f, 2),
                                    24f
                                ),
                                0.7f
                            ),
                            (composer.k(DefaultPadding.local) as Shapes).textLine
                        ),
                        composer,
                        0
                    )
                }
                Unit
            }
            // Lays out a row padded by xxLarge that holds two identical cards built in a loop.
            // Each card is a row with a 36f placeholder next to a column of two smaller
            // placeholders. Inside the loop, spacing and the card shape come from
            // SideSheetEdgeHelper.getLocalAppSpacing and getLocalAppTheme rather than from
            // composer.k as elsewhere.
            4 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val paddedModifier = j0.c_2.D(
                        j0.z1_2.f(modifier, 1.0f),
                        (composer.k(SpacingValues.local) as Spacing).xxLarge,
                        0.0f,
                        2
                    )
                    val measurePolicy = j0.u1_2.a(
                        j0.h_2.g((composer.k(SpacingValues.local) as Spacing).xxLarge),
                        i2.d_2.D,
                        composer,
                        0
                    )
                    val stateId = composer.T.hashCode()
                    val composedKey = composer.m()
                    val composedModifier = i2.a_2.c(paddedModifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composer)
                    u1.q_2.J(j3.g_2.e, composedKey, composer)
                    u1.q_2.z(composer, stateId, j3.g_2.g)
                    u1.q_2.F(composer, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, composedModifier, composer)
                    // Same c0 pairing as in branch 2, here around the loop of two cards; the
                    // matching q(false) follows the loop.
                    composer.c0(1333014131)
                    for (i in 0 until 2) {
                        // A layout weight must be positive.
                        if (!(1.0f > 0.0)) {
                            k0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Each card starts from j0.h1_2(1.0f, true), then gets the card shape,
                        // then j0.c_2.C with the large spacing and the small spacing.
                        val cardModifier = PlaceholderModifiers.placeholderShaped(
                            j0.h1_2(1.0f, true),
                            SideSheetEdgeHelper.getLocalAppTheme(composer).card
                        )
                        val verticalPadding = SideSheetEdgeHelper.getLocalAppSpacing(composer).small
                        val paddedCard = j0.c_2.C(
                            cardModifier,
                            SideSheetEdgeHelper.getLocalAppSpacing(composer).large,
                            verticalPadding
                        )
                        // The card's inner row is built from the medium spacing with i2.d_2.E and
                        // passes 48 as its last argument, where the outer row of this branch
                        // passes 0.
                        val measurePolicy2 = j0.u1_2.a(
                            j0.h_2.g(SideSheetEdgeHelper.getLocalAppSpacing(composer).medium),
                            i2.d_2.E,
                            composer,
                            48
                        )
                        val stateId2 = composer.T.hashCode()
                        val composedKey2 = composer.m()
                        val composedModifier2 = i2.a_2.c(paddedCard, composer)
                        // The same factory j3.g_2.b serves both nested nodes of a card, as it does
                        // at every node start in the class.
                        val rowFactory = j3.g_2.b
                        composer.g0()
                        if (composer.S) {
                            composer.l(rowFactory)
                        } else {
                            composer.q0()
                        }
                        u1.q_2.J(j3.g_2.f, measurePolicy2, composer)
                        u1.q_2.J(j3.g_2.e, composedKey2, composer)
                        u1.q_2.z(composer, stateId2, j3.g_2.g)
                        u1.q_2.F(composer, j3.g_2.h)
                        u1.q_2.J(j3.g_2.d, composedModifier2, composer)
                        j0.n.a(
                            PlaceholderModifiers.placeholderShaped(
                                j0.z1_2.p(modifier, 36f),
                                SideSheetEdgeHelper.getLocalAppTheme(composer).card
                            ),
                            composer,
                            0
                        )
                        // The column beside the 36f placeholder uses the xxSmall spacing with
                        // j0.u_2.a and i2.d_2.G, the same pairing the outer node of branch 2 uses.
                        val measurePolicy3 = j0.u_2.a(
                            j0.h_2.g(SideSheetEdgeHelper.getLocalAppSpacing(composer).xxSmall),
                            i2.d_2.G,
                            composer,
                            0
                        )
                        val stateId3 = composer.T.hashCode()
                        val composedKey3 = composer.m()
                        val composedModifier3 = i2.a_2.c(modifier, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.l(rowFactory)
                        } else {
                            composer.q0()
                        }
                        u1.q_2.J(j3.g_2.f, measurePolicy3, composer)
                        u1.q_2.J(j3.g_2.e, composedKey3, composer)
                        u1.q_2.z(composer, stateId3, j3.g_2.g)
                        u1.q_2.F(composer, j3.g_2.h)
                        u1.q_2.J(j3.g_2.d, composedModifier3, composer)
                        // Two placeholders stacked in the column: the first built from 16f and
                        // 0.8f, the second from 12f and 0.6f.
                        j0.n.a(
                            PlaceholderModifiers.placeholderShaped(
                                j0.z1_2.f(j0.z1_2.g(modifier, 16f), 0.8f),
                                SideSheetEdgeHelper.getLocalAppTheme(composer).card
                            ),
                            composer,
                            0
                        )
                        j0.n.a(
                            PlaceholderModifiers.placeholderShaped(
                                j0.z1_2.f(j0.z1_2.g(modifier, 12f), 0.6f),
                                SideSheetEdgeHelper.getLocalAppTheme(composer).card
                            ),
                            composer,
                            0
                        )
                        // These two q(true) calls balance the column's g0 and then the card row's
                        // g0, so each loop pass ends with the nesting as it began. The two calls
                        // after the loop balance the c0 and the outer row.
                        composer.q(true)
                        composer.q(true)
                    }
                    composer.q(false)
                    composer.q(true)
                }
                Unit
            }
            // Shows content through AppUtils.ContentSlot at full width, with xxLarge content
            // padding and medium spacing; the content itself is a ListContentLambda built with
            // argument 6.
            5 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val fillWidth = j0.z1_2.f(modifier, 1.0f)
                    val arrangement = j0.h_2.g((composer.k(SpacingValues.local) as Spacing).medium)
                    val contentPadding = j0.c_2.d((composer.k(SpacingValues.local) as Spacing).xxLarge, 0.0f, 2)
                    // composer.Q() is read first. The lambda is built and stored with composer.n0
                    // only when the read value is u1.k_2.a, so later passes reuse the stored
                    // lambda instead of allocating a new one each time.
                    var content = composer.Q()
                    if (content === u1.k_2.a) {
                        content = ListContentLambda(6)
                        composer.n0(content)
                    }
                    // The value read from composer.Q() is typed Any, so it is cast to Function1
                    // before being passed on; the warning is suppressed because the type argument
                    // cannot be checked at run time.
                    @Suppress("UNCHECKED_CAST")
                    AppUtils.ContentSlot(
                        fillWidth,
                        null,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        false,
                        null,
                        content as Function1<Any?, Unit>,
                        composer,
                        805306374,
                        490
                    )
                }
                Unit
            }
            // One full-width placeholder padded by xxLarge with 52f, given the button shape from
            // DefaultPadding.local.
            6 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    j0.n.a(
                        PlaceholderModifiers.placeholderShaped(
                            j0.z1_2.g(
                                j0.c_2.D(
                                    j0.z1_2.f(modifier, 1.0f),
                                    (composer.k(SpacingValues.local) as Spacing).xxLarge,
                                    0.0f,
                                    2
                                ),
                                52f
                            ),
                            (composer.k(DefaultPadding.local) as Shapes).button
                        ),
                        composer,
                        0
                    )
                }
                Unit
            }
            // Same chain as branch 3 except that 0.5f is passed to j0.z1_2.f instead of 0.7f.
            7 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    j0.n.a(
                        PlaceholderModifiers.placeholderShaped(
                            j0.z1_2.f(
                                j0.z1_2.g(
                                    j0.c_2.D(modifier, (composer.k(SpacingValues.local) as Spacing).xxLarge, 0.0f, 2),
                                    24f
                                ),
                                0.5f
                            ),
                            (composer.k(DefaultPadding.local) as Shapes).textLine
                        ),
                        composer,
                        0
                    )
                }
                Unit
            }
            // Draws the product details title with the title style and textPrimary colour, padded
            // by xxLarge. y3.r_2.A is passed in the fifth position of p1.h6_2.b.
            8 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val paddedModifier = j0.c_2.D(
                        j0.z1_2.f(modifier, 1.0f),
                        (composer.k(SpacingValues.local) as Spacing).xxLarge,
                        0.0f,
                        2
                    )
                    // The string is looked up by resource id through com.bumptech.glide.e_2.P with
                    // the composer, as in every text branch of this class.
                    val title = com.bumptech.glide.e_2.P(composer, R.string.catalog_product_details_product_details)
                    val style = (composer.k(Typography2.local) as Typography).title
                    p1.h6_2.b(
                        title,
                        paddedModifier,
                        (composer.k(ColorSchemeLocal.local) as ColorScheme).textPrimary,
                        0L,
                        y3.r_2.A,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        1572864,
                        0,
                        131000
                    )
                }
                Unit
            }
            // Emits only a j0.c_2.g call whose modifier is built from the xxLarge spacing; nothing
            // else is drawn.
            9 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    j0.c_2.g(j0.z1_2.g(modifier, (composer.k(SpacingValues.local) as Spacing).xxLarge), composer)
                }
                Unit
            }
            // Here the first argument is snackbar data rather than a scope, and it feeds the
            // change bits, so composer.T sees different bits depending on what composer.g reports
            // for snackbarData.
            10 -> {
                val snackbarData = first as p1.i5_2
                val composer = second as u1.p_2
                var changed = third as Int
                // Record whether the snackbar data changed since the last composition.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(snackbarData)) 4 else 2)
                }
                // The second test argument is false only when changed and 0x13 equals 18. Example:
                // with changed = 16 on entry and composer.g returning false, changed becomes 18
                // and the test gives false. If composer.g returns true, changed becomes 20, 20 and
                // 0x13 is 16, and the test gives true. If bit 1 or bit 2 was already set on entry,
                // composer.g is never called.
                if (!composer.T(changed and 1, (changed and 0x13) != 18)) {
                    composer.W()
                } else {
                    // Any visuals on snackbarData that are not PelreDorToastVisuals throw
                    // ClassCastException here.
                    val toastVisuals: PelreDorToastVisuals = snackbarData.a as PelreDorToastVisuals
                    // The cast visuals, not snackbarData itself, are what
                    // SnackbarHelper.snackbarContent receives.
                    SnackbarHelper.snackbarContent(toastVisuals, composer, 0)
                }
                Unit
            }
            // Returns whether a failed request may be retried: false for the three timeout kinds
            // and for cancellation, true for any other failure. retryContext and request are cast
            // but not read, so the decision rests on the throwable alone.
            11 -> {
                val retryContext = first as qw.s0_2
                val request = second as vw.c_2
                val throwable = third as Throwable
                qw.p0_2.a
                // The three timeout checks look at cause, which xw.a_2.a derives from throwable,
                // whereas the cancellation check looks at throwable directly. On the JVM, Kotlin
                // coroutine cancellation uses this same java.util.concurrent class.
                val cause = xw.a_2.a(throwable)
                // Timeouts and cancellations are not retried.
                val isRetryable = !(
                    cause is HttpRequestTimeoutException ||
                        cause is ConnectTimeoutException ||
                        cause is SocketTimeoutException ||
                        throwable is CancellationException
                    )
                isRetryable
            }
            // Decides from the response status alone; retryContext and request are cast but
            // unused. Example: 503 gives true, while 404 or 200 gives false. The range is
            // inclusive, so 500 and 599 both count.
            12 -> {
                val retryContext = first as qw.s0_2
                val request = second as vw.b_2
                val apiResponse = third as mw.f_2
                // Retry on server errors only.
                val status = apiResponse.b().a
                status in 500..599
            }
            // Measures one child with an inset on both sides of one axis. totalInset, twice inset,
            // is passed as the second argument to i4.b_2.i, then subtracted from the placeable's
            // a_3 before the size is reported, while placeable.b passes through unchanged.
            // Example: inset 8 gives totalInset 16, so an a_3 of 200 is reported as 184.
            13 -> {
                val measureScope = first as h3.d1_2
                val measurable = second as h3.a1_2
                val constraints = third as i4.a_2
                // inset comes from measureScope.B0 applied to r1.b_2.a; branch 14 applies it to
                // r1.b_2.b instead.
                val inset = measureScope.B0(r1.b_2.a)
                val totalInset = inset * 2
                val placeable = measurable.I(i4.b_2.i(constraints.a, totalInset, 0))
                val height = placeable.b
                val width = placeable.a_3 - totalInset
                val placement = r1.a_2(placeable, inset, 1)
                // The value of measureScope.y is this branch's result, since a when branch yields
                // its last expression.
                measureScope.y(width, height, sx.t_2.a, placement)
            }
            // Mirror of branch 13 on the other value: totalInset goes in the third argument to
            // i4.b_2.i and is subtracted from placeable.b, a_3 passes through, and r1.a_2 receives
            // 0 instead of 1. With inset 4, a placeable.b of 60 is reported as 52.
            14 -> {
                val measureScope = first as h3.d1_2
                val measurable = second as h3.a1_2
                val constraints = third as i4.a_2
                val inset = measureScope.B0(r1.b_2.b)
                val totalInset = inset * 2
                val placeable = measurable.I(i4.b_2.i(constraints.a, 0, totalInset))
                val height = placeable.b - totalInset
                val width = placeable.a_3
                val placement = r1.a_2(placeable, inset, 0)
                measureScope.y(width, height, sx.t_2.a, placement)
            }
            // Returns the receiver combined through receiver.A with a modifier from m2.g_2.e
            // around a ColorDrawLambda. Its colour is read from g1.y0_2.a through composer.k. The
            // Int argument is cast and discarded, so this branch has no change-bit test.
            15 -> {
                val receiver = first as i2.s
                val composer = second as u1.p_2
                third as Int
                composer.c0(-2126899193)
                val color = (composer.k(g1.y0_2.a) as g1.x0_2).a
                val colorChanged = composer.f(color)
                var drawBlock = composer.Q()
                // The block is rebuilt and stored with composer.n0 only when composer.f(color)
                // returns true or the stored value is u1.k_2.a; otherwise the block stored by an
                // earlier pass is reused with its older colour capture.
                if (colorChanged || drawBlock === u1.k_2.a) {
                    drawBlock = ColorDrawLambda(color, 3)
                    composer.n0(drawBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val result = receiver.A(m2.g_2.e(modifier, drawBlock as Function1<Any?, Unit>))
                // Balances the c0 at the top of this branch; it runs after receiver.A, so the
                // whole computation sits between the pair, and result is returned afterwards.
                composer.q(false)
                result
            }
            // Shows the faq label with the label style and textPrimary colour. It differs from
            // branch 22 and the else branch in passing y3.r_2.B and the values 1572864 and 131002
            // instead of 0 and 131066.
            16 -> {
                val rowScope = first as j0.w1_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val label = com.bumptech.glide.e_2.P(composer, R.string.faq)
                    val style = (composer.k(Typography2.local) as Typography).label
                    p1.h6_2.b(
                        label,
                        null,
                        (composer.k(ColorSchemeLocal.local) as ColorScheme).textPrimary,
                        0L,
                        y3.r_2.B,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                }
                Unit
            }
            // Takes a composer of type u1.l_2 rather than u1.p_2 and has no change-bit test, so
            // AutoSaveHint is called on every invocation; the scope and Int arguments are cast and
            // dropped.
            17 -> {
                val scope = first as y.j0_2
                val composer = second as u1.l_2
                third as Int
                ComposeComponents.AutoSaveHint(null, composer, 6)
                Unit
            }
            // Branches 18 and 19 are identical. Both cast the three arguments and return
            // computeCrop's result directly, so either index gives the same crop computation.
            18 -> {
                val item = first as ItemInfo
                val cropImageViewInfo = second as CropImageViewInfo
                val realCropRect = third as RectF
                computeCrop(item, cropImageViewInfo, realCropRect)
            }
            // Same as branch 18 in every step.
            19 -> {
                val item = first as ItemInfo
                val cropImageViewInfo = second as CropImageViewInfo
                val realCropRect = third as RectF
                computeCrop(item, cropImageViewInfo, realCropRect)
            }
            // A row padded through j0.c_2.B by xxLarge that holds two textLine-shaped
            // placeholders, one built from 40f and one from 48f and 20f. The single q(true) at the
            // end balances its one g0.
            20 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val paddedModifier = j0.c_2.B(
                        j0.z1_2.f(modifier, 1.0f),
                        (composer.k(SpacingValues.local) as Spacing).xxLarge
                    )
                    val measurePolicy = j0.u1_2.a(j0.h_2.f, i2.d_2.E, composer, 54)
                    val stateId = composer.T.hashCode()
                    val composedKey = composer.m()
                    val composedModifier = i2.a_2.c(paddedModifier, composer)
                    val nodeFactory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composer)
                    u1.q_2.J(j3.g_2.e, composedKey, composer)
                    u1.q_2.z(composer, stateId, j3.g_2.g)
                    u1.q_2.F(composer, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, composedModifier, composer)
                    val avatarModifier = j0.z1_2.p(modifier, 40f)
                    j0.n.a(
                        PlaceholderModifiers.placeholderShaped(
                            avatarModifier,
                            (composer.k(DefaultPadding.local) as Shapes).textLine
                        ),
                        composer,
                        0
                    )
                    j0.n.a(
                        PlaceholderModifiers.placeholderShaped(
                            j0.z1_2.g(j0.z1_2.t(modifier, 48f), 20f),
                            (composer.k(DefaultPadding.local) as Shapes).textLine
                        ),
                        composer,
                        0
                    )
                    composer.q(true)
                }
                Unit
            }
            // A full-width column spaced by medium that holds two textLine-shaped placeholders.
            // Each is padded by xxLarge first, the first built from 0.8f and 25f and the second
            // from 0.7f and 20f.
            21 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val fillWidth = j0.z1_2.f(modifier, 1.0f)
                    val measurePolicy = j0.u_2.a(
                        j0.h_2.g((composer.k(SpacingValues.local) as Spacing).medium),
                        i2.d_2.G,
                        composer,
                        0
                    )
                    val stateId = composer.T.hashCode()
                    val composedKey = composer.m()
                    val composedModifier = i2.a_2.c(fillWidth, composer)
                    val nodeFactory = j3.g_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    u1.q_2.J(j3.g_2.f, measurePolicy, composer)
                    u1.q_2.J(j3.g_2.e, composedKey, composer)
                    u1.q_2.z(composer, stateId, j3.g_2.g)
                    u1.q_2.F(composer, j3.g_2.h)
                    u1.q_2.J(j3.g_2.d, composedModifier, composer)
                    val firstLine = j0.z1_2.g(
                        j0.z1_2.f(
                            j0.c_2.D(modifier, (composer.k(SpacingValues.local) as Spacing).xxLarge, 0.0f, 2),
                            0.8f
                        ),
                        25f
                    )
                    j0.n.a(
                        PlaceholderModifiers.placeholderShaped(
                            firstLine,
                            (composer.k(DefaultPadding.local) as Shapes).textLine
                        ),
                        composer,
                        0
                    )
                    j0.n.a(
                        PlaceholderModifiers.placeholderShaped(
                            j0.z1_2.g(
                                j0.z1_2.f(
                                    j0.c_2.D(modifier, (composer.k(SpacingValues.local) as Spacing).xxLarge, 0.0f, 2),
                                    0.7f
                                ),
                                20f
                            ),
                            (composer.k(DefaultPadding.local) as Shapes).textLine
                        ),
                        composer,
                        0
                    )
                    composer.q(true)
                }
                Unit
            }
            // Identical to the else branch: both show the faq label with the values 0, 0 and
            // 131066 and no y3.r_2 argument, unlike branch 16.
            22 -> {
                val rowScope = first as j0.w1_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val label = com.bumptech.glide.e_2.P(composer, R.string.faq)
                    val style = (composer.k(Typography2.local) as Typography).label
                    p1.h6_2.b(
                        label,
                        null,
                        (composer.k(ColorSchemeLocal.local) as ColorScheme).textPrimary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        131066
                    )
                }
                Unit
            }
            // When the change-bit test passes, hands the whole item to catalogListScreen with
            // flags 0; itemScope is cast but unused.
            23 -> {
                val itemScope = first as l0.d_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    catalogListScreen(composer, 0)
                }
                Unit
            }
            // After the usual change-bit test, calls p1.r3_2.f with padding 8f and 4f from
            // j0.c_2.C, the value 1f and the primary_variant colour read through bc.a_2.h.
            24 -> {
                val itemScope = first as m0.k_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val color = bc.a_2.h(composer, R.color.primary_variant)
                    p1.r3_2.f(
                        j0.c_2.C(modifier, 8f, 4f),
                        1f,
                        color,
                        composer,
                        54,
                        0
                    )
                }
                Unit
            }
            // Builds a fixed-size chip row with no change-bit test, so it emits on every call.
            // Inside the chip come an icon, a spacer and the edit text, in that order. The icon
            // tint and the text colour share the value 4281287766L, which branch 27 also uses for
            // its text.
            25 -> {
                val scope = first as y.j0_2
                val composer = second as u1.p_2
                third as Int
                val verticalAlignment = i2.d_2.E
                val arrangement = j0.h_2.e
                val sizedModifier = j0.z1_2.g(j0.z1_2.t(modifier, 120f), 30f)
                // The background colour and the border colour below are fixed long values passed
                // to p2.a0_2.d, not read from ColorSchemeLocal, so they do not follow the theme.
                val backgroundColor = p2.a0_2.d(4294506744L)
                val cornerRadius = 32f
                // cornerRadius feeds three separate r0.g_2.a calls, for b0.q_2.g, b0.q_2.h and
                // m2.g_2.b, so all three shapes change together when this one value changes.
                val chipModifier = j0.c_2.D(
                    m2.g_2.b(
                        b0.q_2.h(
                            b0.q_2.g(sizedModifier, backgroundColor, r0.g_2.a(cornerRadius)),
                            1f,
                            p2.a0_2.d(4293521138L),
                            r0.g_2.a(cornerRadius)
                        ),
                        r0.g_2.a(cornerRadius)
                    ),
                    0f,
                    0.0f,
                    2
                )
                val measurePolicy = j0.u1_2.a(arrangement, verticalAlignment, composer, 54)
                val stateId = composer.T.hashCode()
                val composedKey = composer.m()
                val composedModifier = i2.a_2.c(chipModifier, composer)
                val nodeFactory = j3.g_2.b
                composer.g0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.q0()
                }
                u1.q_2.J(j3.g_2.f, measurePolicy, composer)
                u1.q_2.J(j3.g_2.e, composedKey, composer)
                u1.q_2.z(composer, stateId, j3.g_2.g)
                u1.q_2.F(composer, j3.g_2.h)
                u1.q_2.J(j3.g_2.d, composedModifier, composer)
                // iconSpacing is used twice, as the value j0.c_2.B applies to the icon and as the
                // value j0.z1_2.t gives the spacer after it, so changing it moves both.
                val iconSpacing = 2f
                val iconModifier = j0.c_2.B(j0.z1_2.p(modifier, 14f), iconSpacing)
                p1.r1_2.a(
                    com.bumptech.glide.c_2.D(R.drawable.ic_edit_photo_24dp, composer, 0),
                    null,
                    iconModifier,
                    p2.a0_2.d(4281287766L),
                    composer,
                    u2.c_2.`$stable` or 0xdb0,
                    0
                )
                j0.c_2.g(j0.z1_2.t(modifier, iconSpacing), composer)
                val text = com.bumptech.glide.e_2.P(composer, R.string.asset_image_edit)
                // The text style is built inline by u3.x0_2 from the colour, the size from
                // bc.a_2.A(14), y3.r_2.A and the inter font, instead of coming from the theme
                // typography used by other branches.
                val fontSize = bc.a_2.A(14)
                val fontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
                val textColor = p2.a0_2.d(4281287766L)
                p1.h6_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    u3.x0_2(textColor, fontSize, y3.r_2.A, fontFamily, 0L, 3, 0, 0L, 16744408),
                    composer,
                    0,
                    0,
                    131070
                )
                // Balances the single g0 of the chip row; it runs unconditionally because this
                // branch has no skip path.
                composer.q(true)
                Unit
            }
            // Shows the select-photos text with the inline inter style at size 16 and colour
            // p2.t_2.f. Branch 27 matches it apart from its string and a fixed colour value.
            26 -> {
                val rowScope = first as j0.w1_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val text = com.bumptech.glide.e_2.P(composer, R.string.mini_gallery_empty_state_content_select_photos)
                    val fontSize = bc.a_2.A(16)
                    val fontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
                    val textColor = p2.t_2.f
                    p1.h6_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        u3.x0_2(textColor, fontSize, y3.r_2.A, fontFamily, 0L, 3, 0, 0L, 16744408),
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                Unit
            }
            // Shows the cancel text with the same inline style as branch 26 but with the colour
            // value 4281287766L, which the edit chip of branch 25 also uses.
            27 -> {
                val rowScope = first as j0.w1_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val text = com.bumptech.glide.e_2.P(composer, R.string.mini_gallery_remove_photos_cancel)
                    val fontSize = bc.a_2.A(16)
                    val fontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))
                    val textColor = p2.a0_2.d(4281287766L)
                    p1.h6_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        u3.x0_2(textColor, fontSize, y3.r_2.A, fontFamily, 0L, 3, 0, 0L, 16744408),
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                Unit
            }
            else -> {
                // Reached by index 28 and by any index outside 0 to 27, including negative ones;
                // it behaves exactly like branch 22.
                val rowScope = first as j0.w1_2
                val composer = second as u1.p_2
                val changed = third as Int
                if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
                    composer.W()
                } else {
                    val label = com.bumptech.glide.e_2.P(composer, R.string.faq)
                    val style = (composer.k(Typography2.local) as Typography).label
                    p1.h6_2.b(
                        label,
                        null,
                        (composer.k(ColorSchemeLocal.local) as ColorScheme).textPrimary,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        131066
                    )
                }
                Unit
            }
        }
    }
}
