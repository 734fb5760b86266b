/*
 * Editor command carrying a survey reason and accompanying free text.
 */
package app.cropper

data class BoostSurveySubmit(
    val reason: String,
    val freeText: String,
) : EditorCommandBase(), BoostActionMarker
