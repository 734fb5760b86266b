// Stands in for FirebaseApp's component lookup as the Remote Config code reaches it
// (FirebaseApp.getInstance().get(RemoteConfigComponent.class)): the real FirebaseApp needs the
// app's Firebase project settings, which this build does not have, and holds no Remote Config
// component without the Remote Config SDK.
package app.platform

import app.config.ConfigComponent

object AppInstance {
    private val configComponent = ConfigComponent()

    @JvmStatic
    fun getInstance(): AppInstance = this

    /** The component of [type]; only the Remote Config component is here. */
    fun get(type: Class<*>): Any =
        if (type == ConfigComponent::class.java) configComponent else throw IllegalArgumentException("No component $type")
}
