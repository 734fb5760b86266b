// Stands in for the Renberix CRM SDK's models (com.renberix.analytics.model), which no registry
// serves: an event with its metric and properties, and a profile.
package com.renberix.analytics.model

open class Keyword(val name: String) {
    override fun equals(other: Any?) = other is Keyword && other.javaClass == javaClass && other.name == name
    override fun hashCode() = name.hashCode()
    override fun toString() = name
}

sealed class EventMetric(name: String) : Keyword(name) {
    object OPENED_APP : EventMetric("\$opened_app")
    object VIEWED_PRODUCT : EventMetric("\$viewed_product")
    object ADDED_TO_CART : EventMetric("\$added_to_cart")
    class CUSTOM(name: String) : EventMetric(name)
}

sealed class EventKey(name: String) : Keyword(name) {
    class CUSTOM(name: String) : EventKey(name)
}

sealed class ProfileKey(name: String) : Keyword(name) {
    object FIRST_NAME : ProfileKey("first_name")
    object LAST_NAME : ProfileKey("last_name")
    class CUSTOM(name: String) : ProfileKey(name)
}

class Event(val metric: EventMetric) {
    val properties: MutableMap<EventKey, Any?> = mutableMapOf()

    fun setProperty(key: EventKey, value: Any?): Event = apply { properties[key] = value }
}

class Profile(
    properties: Map<ProfileKey, Any?>? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
) {
    val properties: Map<ProfileKey, Any?> = properties.orEmpty().toMap()
}
