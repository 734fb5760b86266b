package surveyhost

/** A host that shares one survey view model with its screens (MainActivity's survey check). */
interface SharedSurveyManager
