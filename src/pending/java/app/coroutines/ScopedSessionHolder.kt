/*
 * Gives each withSession block a ScopedSession. A call already running inside a
 * ScopedSessionElement reuses that parent session. Otherwise the lazily created shared session is
 * wrapped with the request builder, and the block goes to i10.e0_2.K under a new element. close
 * closes the session only once it has been created.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ScopedSessionHolder(
    val sessionFactory: h7.b_2,
    val baseUrl: String,
    val requestBuilder: Function2<Any?, Any?, Any?>,
) : CartCallback {

    val lazySession: Lazy<h7.a_2> = lazy { sessionFactory.invoke(baseUrl) }

    public override fun withSession(
        actAsParentJob: Boolean,
        block: Function2<Any?, Any?, Any?>,
        continuation: ContinuationImpl,
    ): Any? {
        val parentSession = continuation.context[ScopedSessionElement.Key]?.session
        if (parentSession != null) {
            // Reuse existing session.
            return block.invoke(parentSession, continuation)
        }

        val session = lazySession.value
        val scopedSession = ScopedSession(requestBuilder, session)
        val element = ScopedSessionElement(scopedSession)
        return i10.e0_2.K(ScopedSessionBlock(block, scopedSession, null), element, continuation)
    }

    public override fun close() {
        if (lazySession.isInitialized()) {
            lazySession.value.close()
        }
    }
}
