/*
 * Builds an androidx.navigation NavOptions by running the caller's block on a fresh options
 * builder.
 */
package builder

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import options.NavOptionsBlock

/** create(block) = androidx.navigation's `navOptions(block)`. */
object NavOptionsFactory {
    fun create(block: NavOptionsBlock): NavOptions = navOptions(block)
}
