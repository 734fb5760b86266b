package com.quarera.pelredor.ui.catalog

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 21: the catalog tab lists the back end's catalog; a category opens its product page. */
@RunWith(RobolectricTestRunner::class)
class CatalogFragmentTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun catalogTabListsTheCategoriesAndOpensTheProductPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.catalogLayout)!!.performClick()
        val root = activity.window.decorView
        val catalog = awaitText(root, "Cards")
        assertTrue(activity.getNavHostFragment().childFragmentManager.fragments.last() is CatalogFragment)
        assertTrue(catalog.keys.containsAll(listOf("Photo prints", "Prints", "Posters", "Cards & gifts", "Cards")))

        catalog.getValue("Prints").config[SemanticsActions.OnClick].action!!.invoke()
        val page = awaitText(root, "Classic Prints")
        assertTrue(page.keys.containsAll(listOf("4x6", "5x7", "8x10", "1-74: $0.39", "150+: $0.29", "Select")))
    }

    /** The Compose texts under [root] once [text] shows, the main looper run meanwhile (the catalog loads over HTTP). */
    private fun awaitText(root: View, text: String): Map<String, SemanticsNode> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            val texts = mutableMapOf<String, SemanticsNode>().also { collect(root, it) }
            if (text in texts || System.currentTimeMillis() > deadline) return texts
            Thread.sleep(20)
        }
    }

    private fun collect(view: View, into: MutableMap<String, SemanticsNode>) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, into)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun collect(node: SemanticsNode, into: MutableMap<String, SemanticsNode>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.putIfAbsent(it.text, node) }
        node.children.forEach { collect(it, into) }
    }
}
