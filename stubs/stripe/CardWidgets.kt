// Stand-in for the Stripe Android SDK's card widgets (not served), as app.assetview.ActionDispatcher kinds 7-10 call
// them: each widget, once attached, observes its CardWidgetViewModel with the view tree's LifecycleOwner (d0_2).
// The app's own card form is Compose (app/checkout); these widgets are never shown.
package com.stripe.android.view

import androidx.lifecycle.LifecycleOwner

class CardWidgetViewModel

class CardFormView {
    companion object {
        fun g(view: CardFormView, owner: LifecycleOwner, viewModel: CardWidgetViewModel) = Unit
    }
}

class CardInputWidget {
    companion object {
        fun m(view: CardInputWidget, owner: LifecycleOwner, viewModel: CardWidgetViewModel) = Unit
    }
}

class CardMultilineWidget {
    companion object {
        fun f(view: CardMultilineWidget, owner: LifecycleOwner, viewModel: CardWidgetViewModel) = Unit
    }
}

class CardNumberEditText {
    companion object {
        fun d(view: CardNumberEditText, owner: LifecycleOwner, viewModel: CardWidgetViewModel) = Unit
    }
}
