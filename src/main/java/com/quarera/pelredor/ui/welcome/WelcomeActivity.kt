package com.quarera.pelredor.ui.welcome

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.welcome.WelcomeActivityContent
import org.koin.android.ext.android.inject
import com.quarera.pelredor.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionManager
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl

/**
 * The launcher. Once the onboarding is done (`onboarding_completed`, which the onboarding's last step stores,
 * DispatchingAction 15) it goes straight on to MainActivity; otherwise it shows the onboarding
 * (WelcomeActivityContent: the pages, then the photo and notification permissions through [permissionManager]).
 */
class WelcomeActivity : ComponentActivity() {

    val viewModel: WelcomeViewModel by viewModel()

    val permissionManager: PermissionManager by inject()

    private val storage: Lazy<KeyValueStorage> = inject()

    /** What the welcome flow reads from Koin; the onboarding's last step stores its flag through it. */
    class Dependencies(val storage: Lazy<KeyValueStorage>)

    fun dependencies() = Dependencies(storage)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager.register(this)
        val completed = (storage.value as KeyValueStorageImpl).get(ONBOARDING_COMPLETED, null, Boolean::class) as Boolean?
        if (completed == true) {
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
            return
        }
        @Suppress("UNCHECKED_CAST")
        setContent(content = composableLambdaInstance(-1454744093, true, WelcomeActivityContent(this, 0)) as @Composable () -> Unit)
    }

    companion object {
        /** The Compose stability marker the generated content reads. */
        @JvmField
        val STABILITY = 0

        const val ONBOARDING_COMPLETED = "onboarding_completed"

    }
}
