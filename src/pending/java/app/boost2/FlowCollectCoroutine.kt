/*
 * Passes source to s.b, casting the result of v_2.a on the owner's context.
 */
package app.boost2

import l8.s
import l8.v_2
import z8.g_2

suspend fun flowCollectCoroutine(owner: ItemBoostController, source: g_2) {
    (v_2.a(owner.context) as s).b(source)
}
