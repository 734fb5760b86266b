/*
 * Pairs a survey id with its HTML content.
 */
package app.survey

data class SurveyDomainModel(val id: String, val html: String)
