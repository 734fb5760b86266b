package http

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom as ktorTakeFrom

/** Ktor's io.ktor.http.takeFrom(String): sets this builder's parts from [urlString] (ApiClientConfigurator's base address). */
fun URLBuilder.takeFrom(urlString: String): URLBuilder = ktorTakeFrom(urlString)
