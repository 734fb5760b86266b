package surveydata

import app.network.ApiCall

/** The surveys source that MainActivity gives SurveyViewModelFactory (the surveys API client, [ApiCall]). */
class SurveyRepository : ApiCall
