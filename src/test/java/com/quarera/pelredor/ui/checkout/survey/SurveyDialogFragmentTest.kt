package com.quarera.pelredor.ui.checkout.survey

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.flow7.LoadingState
import app.response.SuccessResult
import app.survey.SurveyDomainModel
import app.survey.SurveysDomainModel
import com.quarera.pelredor.ShopBackendRule
import app.analytics3.AnalyticsEventLogger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import survey.SurveyJsBridge
import survey.SurveyViewModel
import survey.SurveyViewModelFactory
import surveydata.SurveyRepository

/** Job 66's survey dialog on a bare host: nothing at the start loads a survey yet (see the README). */
@RunWith(RobolectricTestRunner::class)
class SurveyDialogFragmentTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(200)
        }
    }

    @Test
    fun theSurveyPageIsShownAndItsAnswerAndCloseAreTracked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The survey comes from the backend replacement through the app's surveys client (ResponseMapper).
        val surveys = runBlocking { GlobalContext.get().get<SurveyRepository>().fetch("post_pick_up_survey") } as SuccessResult<*>
        ViewModelProvider(activity, SurveyViewModelFactory(GlobalContext.get().get()))[SurveyViewModel::class.java]
            .surveyState.value = LoadingState(surveys.data)

        val dialog = SurveyDialogFragment()
        dialog.show(activity.supportFragmentManager, "Survey")
        ShadowLooper.idleMainLooper()
        val webView = dialog.requireView() as WebView
        assertEquals((surveys.data as SurveysDomainModel).surveys.map { (it as SurveyDomainModel).id }, listOf("pickup-2026"))
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<h1>How was your pickup?</h1>"))

        val bridge = shadowOf(webView).getJavascriptInterface("Survey") as SurveyJsBridge
        bridge.pictaLog("{\"event\":\"answer\",\"identifier\":\"pickup-2026\",\"action\":\"good\"}")
        bridge.pictaLog("not a survey answer")
        bridge.pictaClose("good")
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("Survey"))

        // The survey's events reach the backend replacement with the app's other logs.
        fun logs() = backend.shop.logs.map { it.jsonObject }
            .associate { it.getValue("event").jsonPrimitive.content to it.getValue("value").jsonObject }
        waitUntil {
            GlobalContext.get().get<AnalyticsEventLogger>().flush()
            logs().keys.containsAll(listOf("ui_survey_contentDataDisplayed", "ui_survey_closeTapped"))
        }
        val logs = logs()
        // The payload that is no survey answer is not tracked.
        assertEquals(2, backend.shop.logs.count { it.jsonObject.getValue("event").jsonPrimitive.content.startsWith("ui_survey_") })
        assertEquals("pickup-2026", logs.getValue("ui_survey_contentDataDisplayed").getValue("surveyId").jsonPrimitive.content)
        assertEquals("webView", logs.getValue("ui_survey_closeTapped").getValue("origin").jsonPrimitive.content)
    }
}
