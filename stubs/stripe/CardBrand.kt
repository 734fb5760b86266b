// Stands in for the Stripe Android SDK's card brand (com.stripe.android.model.CardBrand), which no
// registry serves in a version that has what the app calls: only the order the brands render in.
package com.stripe.android.model

class CardBrand(val renderingOrder: Int)
