package com.quarera.pelredor.ui.checkout.survey

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.analytics3.AttributionEvents
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import survey.SurveyCallback
import survey.SurveyJsBridge
import survey.SurveyViewModel
import survey.SurveyViewModelFactory
import surveydata.SurveyRepository

/**
 * The survey dialog that MainActivity opens (its nav host's surveyFragment) while a survey is pending: the first survey's HTML of the
 * activity's [SurveyViewModel] in a web view, whose page calls `Survey.pictaLog(json)` and `Survey.pictaClose(value)`
 * ([SurveyJsBridge]); the close logs ui_survey_closeTapped and dismisses the dialog.
 */
class SurveyDialogFragment : DialogFragment() {

    val tracker: AttributionEvents by inject()

    private val surveyViewModel: SurveyViewModel by activityViewModels { SurveyViewModelFactory(get<SurveyRepository>()) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val html = surveyViewModel.getSurveyUrl()
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            addJavascriptInterface(SurveyJsBridge(SurveyCallback(this@SurveyDialogFragment, 0), SurveyCallback(this@SurveyDialogFragment, 1)), "Survey")
            if (html != null) loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }

    /**
     * DialogFragment.dismissInternal(allowStateLoss, fromOnDismiss) as SurveyCallback calls it; the page's bridge calls
     * come on the web view's thread, so the dialog is dismissed on the main thread.
     */
    fun n(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        activity?.runOnUiThread { if (allowStateLoss) dismissAllowingStateLoss() else dismiss() }
    }
}
