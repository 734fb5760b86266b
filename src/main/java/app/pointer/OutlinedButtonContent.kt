/*
 * Row content that shows the string for labelResId through h6_2.b. It uses p2.t_2.f, y3.r_2.A and
 * the label style read from LocalAppTypography; the other arguments are left at zero, null or
 * false.
 */
package app.pointer

import common.AppTypography
import common.LocalAppTypography
import j0.w1_2
import app.ui6.h6_2
import u1.*
import p2.*
import y3.*

class OutlinedButtonContent(
    val labelResId: Int,
) : (w1_2, u1.l_2, Int) -> Unit {
    override fun invoke(rowScope: w1_2, composer: u1.l_2, changed: Int) {
        val composerImpl = composer as u1.p_2
        // T is given bit 0 of changed and whether bits 0x11 differ from 16; when it returns false
        // the body is skipped and W is called instead.
        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            val label = com.bumptech.glide.e_2.P(composerImpl, labelResId)
            // The typography is read from the composition on each run, so a different
            // LocalAppTypography provider changes the label style.
            val style = (composerImpl.k(LocalAppTypography) as AppTypography).label
            h6_2.b(
                label,
                null,
                p2.t_2.f,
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
                composerImpl,
                1573248,
                0,
                131002
            )
        } else {
            // Only reached when T rejected the run, so nothing is emitted for the label this time.
            composerImpl.W()
        }
    }
}
