/*
 * Builds DesignErrorsLiveData directly, adds MutableLiveData sources through its sources list and
 * recomputes with updateAllValid. With no sources the value is false. With one false and one true
 * source it turns true, so a single true is enough.
 */
package app.domain.design

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The designer's validity flag: true as soon as one of its sources holds true, false with none. */
@RunWith(RobolectricTestRunner::class)
class DesignErrorsLiveDataTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anySourceHoldingTrueMakesItTrue() {
        val errors = DesignErrorsLiveData(1)
        errors.updateAllValid()
        assertEquals(false, errors.value)

        @Suppress("UNCHECKED_CAST")
        val sources = errors.sources as ArrayList<LiveData<*>>
        sources += MutableLiveData(false)
        sources += MutableLiveData(true)
        errors.updateAllValid()
        assertEquals(true, errors.value)
    }
}
