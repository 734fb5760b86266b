package com.quarera.core.model.analytics

/**
 * Marks a class as a trackable analytics event.
 *
 * @property eventName The raw event name.
 * @property deduplicateWindowMs Minimum interval between two identical emissions (ms). Default: 500.
 */
@Target(AnnotationTarget.CLASS)
annotation class Track(
    val eventName: String,
    val deduplicateWindowMs: Long = 500L
)
