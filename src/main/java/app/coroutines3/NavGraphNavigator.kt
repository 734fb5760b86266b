/*
 * Registers a navigator under the "navigation" name, built on the given q0_2 provider, whose
 * destinations are NavGraph instances.
 */
package app.coroutines3

import app.core2.b0_2
import app.core2.o0_2
import app.core2.q0_2
import app.core2.x_2
import app.core2.z_2

@o0_2("navigation")
public class NavGraphNavigator(
    navigatorProvider: q0_2
) : b0_2(navigatorProvider) {
    override fun createDestination(): z_2 = NavGraph(this)
}
