/*
 * Checks ErrorKind.toResult and the outcome's map. A success becomes a LoadingState whose value
 * map transforms. An unexpected error becomes a FailureState that keeps the same Throwable
 * instance.
 */
package app.response

import app.flow7.FailureState
import app.flow7.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorKindTest {

    @Test
    fun successBecomesLoadedOutcomeAndMapKeepsTheKind() {
        val outcome = ErrorKind.toResult(SuccessResult(2))
        // The value 2 maps to 20, which unwrap reads back.
        val mapped = outcome.map { (it as Int) * 10 }
        assertTrue(mapped is LoadingState)
        assertEquals(20, mapped.unwrap())
    }

    @Test
    fun unexpectedErrorKeepsItsThrowableThroughMap() {
        val error = IllegalStateException("boom")
        val outcome = ErrorKind.toResult(ApiError(UnexpectedError(error)))
        // Map still runs on a failure, so data becomes "data" while the throwable stays the
        // original.
        val mapped = outcome.map { "data" } as FailureState
        assertSame(error, mapped.throwable)
        assertEquals("data", mapped.data)
    }
}
