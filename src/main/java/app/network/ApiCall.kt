package app.network

/**
 * The surveys API client that SurveyViewModel and its factory are given; they call no member of it.
 */
interface ApiCall
