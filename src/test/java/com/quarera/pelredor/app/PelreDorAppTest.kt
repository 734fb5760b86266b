package com.quarera.pelredor.app

import android.content.Context
import logging.KoinLogger
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.InstanceCreationException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PelreDorAppTest {

    @After
    fun tearDown() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun startsKoinAndResolvesEveryDefinition() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PelreDorApp)
        val koin = GlobalContext.get()
        assertSame(app, koin.get<Context>())
        // Ellarix's monitoring() hook put its logger in front of Koin's.
        assertTrue(koin.logger is KoinLogger)
        // Every definition of the started graph resolves (one that takes its caller's parameters, such as a screen's
        // view model with its extras, is built by that caller).
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .forEach {
                try {
                    koin.get<Any>(it.primaryType, it.qualifier)
                } catch (e: InstanceCreationException) {
                    if (e.cause !is NoParameterFoundException) throw e
                }
            }
    }
}
