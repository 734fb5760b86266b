/*
 * Returns true for a destination only when its route is not already a key in the owner's routes,
 * whatever the mode.
 */
package app.di2

import app.core2.NavigationDestination

class DestinationFilter(
	private val owner: NavigationHost,
	private val mode: Int,
) : (NavigationDestination) -> Boolean {
	override fun invoke(destination: NavigationDestination): Boolean = when (mode) {
		0 -> !owner.routes.containsKey(destination.info.route)
		else -> !owner.routes.containsKey(destination.info.route)
	}
}
