package app.feed2

import android.view.View
import app.firebase.ConfigSource
import app.firebase.FirebaseConfigSource
import app.flow7.EmptyState
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Job 20: the catalog tab's home feed, built from the remote config's feed sections (set here, as Remote Config
 * would deliver it), the back end's cards homepage and the priced catalog; a product opens its product page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val backend = ShopBackendRule()

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    @After
    fun tearDown() {
        try {
            controller.pause().stop().destroy()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun feedShowsTheConfiguredSectionsWithCatalogPricesAndOpensAProduct() {
        val activity = controller.get()
        val config = Moshi.Builder().build().adapter(RemoteConfigDomainModel::class.java).fromJson(CONFIG)!!
        (GlobalContext.get().get<ConfigSource>() as FirebaseConfigSource).remoteConfig.value = EmptyState(config)
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        val root = activity.window.decorView

        val feed = awaitTexts(root, "Classic prints")
        assertTrue(feed.keys.containsAll(listOf("Welcome back", "Prints in an hour", "Cards for every occasion", "Cards", "See all cards", "Best sellers", "From $0.29")))
        // An item that the catalog can't price is left out.
        assertFalse("Gift box" in feed)

        feed.tap("Classic prints")
        assertTrue("4x6" in awaitTexts(root, "Classic Prints"))
    }

    private companion object {
        const val CONFIG = """{"defaultProductId": "print_4x6", "logInterval": 60, "termsOfUseURL": "t", "privacyPolicyURL": "p",
            "postPickupSurveyURL": "s", "feedConfigurations": {"sections_with_cards": [], "sections": [
              {"id": "welcome_section", "block": {"data": {"title": "Welcome back", "subtitle": "Prints in an hour",
                "imageUrl": "media/welcome.png", "titleTextColor": "#000000", "subtitleTextColor": "#333333", "backgroundColor": "#FFFFFF"}}},
              {"id": "cards_section", "block": {"data": {"title": "Cards for every occasion", "productName": "cards", "btnLabel": "See all cards",
                "cells": [{"id": "cards", "title": "Cards", "imageURL": "media/cat-cards.png"}]}}},
              {"id": "best_sellers_section", "block": {"data": {"title": "Best sellers", "items": [
                {"id": "prints", "title": "Classic prints", "previewURL": "media/cat-prints.png"},
                {"id": "gift-box", "title": "Gift box", "previewURL": "media/gift.png"}]}}}]}}"""
    }
}
