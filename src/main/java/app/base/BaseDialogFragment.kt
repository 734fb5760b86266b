package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.analytics3.AnalyticsEventLogger
import org.koin.android.ext.android.get

/**
 * The app's full-screen dialogs: [setupView] once the view exists, [setupWindow] once the dialog's window is shown;
 * [analyticsEvents] is the app's event logger (Koin's [AnalyticsEventLogger]).
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun setupView()

    open fun setupWindow() {}

    fun analyticsEvents(): Any = get<AnalyticsEventLogger>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }
}
