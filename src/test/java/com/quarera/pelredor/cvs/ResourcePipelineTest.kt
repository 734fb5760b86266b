/*
 * Checks that Robolectric sees the resources from the build's aapt step. It uses a plain
 * Application, so the app's own start-up and Koin graph do not run here.
 */
package com.quarera.pelredor.cvs

import android.app.Application
import android.util.TypedValue
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The aapt step (build/resources.groovy) reaches Robolectric: the app's R, the manifest, and a library's R and theme.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {
    @Test
    fun appAndLibraryResourcesResolveThroughTheGeneratedR() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("PelreDor", app.getString(R.string.app_name))
        // The manifest's application theme must equal the app's generated style id, which shows
        // the merged manifest reached the runner.
        assertEquals(R.style.Theme_PelreDor, app.applicationInfo.theme)
        val primary = TypedValue()
        // The true argument resolves references, so primary.data ends up as the final colour the
        // theme inherits from the library attribute.
        assertTrue(ContextThemeWrapper(app, R.style.Theme_PelreDor).theme
            .resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true))
        assertEquals(0xFF6750A4.toInt(), primary.data)
    }
}
