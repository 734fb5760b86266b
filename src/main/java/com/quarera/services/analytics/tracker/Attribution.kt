package com.quarera.services.analytics.tracker

/**
 * The install's attribution as the attribution events send it: its source, medium, campaign, content, term and
 * click id (the install-referrer worker passes the market, network, campaign, tracker, tracker name and referrer).
 */
data class Attribution(
    val source: String?,
    val medium: String?,
    val campaign: String?,
    val content: String?,
    val term: String?,
    val clickId: String?,
)
