package com.quarera.core.model.analytics

/**
 * Marks a class as a trackable navigation screen.
 *
 * @property screenName The tracked screen name.
 */
@Target(AnnotationTarget.CLASS)
annotation class TrackScreen(val screenName: String)
