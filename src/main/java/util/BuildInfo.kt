package util

/**
 * The host app's build type, read from its generated BuildConfig class; throws when the app has
 * none (this Maven build generates no BuildConfig).
 */
object BuildInfo {
    fun buildType(): String? = Class.forName("com.quarera.pelredor.BuildConfig").getField("BUILD_TYPE").get(null) as String?
}
