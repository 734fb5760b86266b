/*
 * Accepts a key only when the registry's keys() do not contain it, in every mode.
 */
package app.di2

import app.core2.RouteRegistry

class KeyFilter(
	private val source: RouteRegistry,
	private val mode: Int,
) : (String) -> Boolean {
	override fun invoke(key: String): Boolean = when (mode) {
		0 -> !source.keys().contains(key)
		else -> !source.keys().contains(key)
	}
}
