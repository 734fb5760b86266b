package negotiation

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

/** Ktor's client ContentNegotiation plugin (io.ktor.client.plugins.contentnegotiation.ContentNegotiation). */
val ContentPlugin: ClientPlugin<ContentNegotiationConfig> = ContentNegotiation
