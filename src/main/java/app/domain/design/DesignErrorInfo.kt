/*
 * Holds a position together with the list of design errors found there.
 */
package app.domain.design

data class DesignErrorInfo(
    val position: Int,
    val designErrors: List<*>
)
