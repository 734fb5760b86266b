/*
 * Editor command carrying a numeric rating and free text from a survey.
 */
package app.cropper

data class BoostSatisfactionSurveySubmit(
    val rating: Int,
    val freeText: String,
) : EditorCommandBase(), BoostActionMarker
