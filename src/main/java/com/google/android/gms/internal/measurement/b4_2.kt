package com.google.android.gms.internal.measurement

import app.survey.SurveyDomainModel
import app.survey.SurveysDomainModel
import app.survey2.SurveysDto

/**
 * A merged holder of functions under an obfuscated name (not Play services code), written from its callers; its members:
 * - r0(dto): the surveys answer as the domain model (app.network.ResponseMapper); a survey without html has no page
 *   to show and is left out.
 */
object b4_2 {
    @JvmStatic
    fun r0(dto: SurveysDto): SurveysDomainModel =
        SurveysDomainModel(dto.surveys.mapNotNullTo(ArrayList()) { s -> s.html?.let { SurveyDomainModel(s.id, it) } })
}
