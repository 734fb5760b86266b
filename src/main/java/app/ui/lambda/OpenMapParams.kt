/*
 * Holds a place's name, postal address parts and coordinates.
 */
package app.ui.lambda

data class OpenMapParams(
    val name: String,
    val street: String,
    val city: String,
    val stateCode: String,
    val zipCode: String,
    val latitude: Double,
    val longitude: Double
)
