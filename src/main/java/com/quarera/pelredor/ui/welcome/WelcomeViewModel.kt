package com.quarera.pelredor.ui.welcome

import androidx.lifecycle.ViewModel
import app.analytics3.AttributionEvents

/** The welcome screen's state holder: the onboarding's pages track their taps through [attributionEvents]. */
class WelcomeViewModel(val attributionEvents: AttributionEvents) : ViewModel()
