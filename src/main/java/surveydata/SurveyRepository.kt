package surveydata

import app.network.ApiCall

/** The name MainActivity gives the surveys API client, [ApiCall] (Koin binds [app.network.ResponseMapper]). */
typealias SurveyRepository = ApiCall
