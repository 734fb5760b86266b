package com.quarera.core.model.analytics

/**
 * Custom analytics parameter name.
 *
 * @property name The analytics parameter key.
 */
@Target
annotation class AnalyticParam(val name: String)
