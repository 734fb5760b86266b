package com.quarera.pelredor.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import survey.SurveyViewModel

/*
 * The survey check MainActivity runs, until SurveyViewModel has its own members of these names (the help part's; a
 * member of the same name takes over from these).
 */

/** True while a loaded survey has a page to show. */
val SurveyViewModel.surveyFlowState: LiveData<Boolean>
    get() = surveyState.map { getSurveyUrl() != null }

/** No survey rule is known to the main host yet, so no survey is loaded from it. */
@Suppress("UNUSED_PARAMETER")
suspend fun SurveyViewModel.checkSurveyConditions(
    productIsMoreThanFiveDaysOld: Boolean,
    isInCheckoutScreen: Boolean,
    isInCheckoutReviewOrPaymentSelectionScreen: Boolean,
    isInOrderSuccessfulScreen: Boolean,
) = Unit
