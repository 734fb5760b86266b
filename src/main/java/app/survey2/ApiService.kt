package app.survey2

/** The surveys endpoint: the surveys of a type, as the API's result ([Results]). */
interface ApiService {
    suspend fun fetchSurveys(type: String): Results
}

/** A surveys call's outcome: SuccessResult with [SurveysDto], NoContentResponse or ErrorResult. */
typealias Results = api.client.HttpResponse
