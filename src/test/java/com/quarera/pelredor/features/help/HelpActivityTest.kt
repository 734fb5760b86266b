package com.quarera.pelredor.features.help

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.response.BuildType
import app.startup.StartupConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun helpMenuOffersTheRefundOfTheOrderAndTheDebugMenuOnlyInDebugBuilds() {
        val intent = Intent().putExtra("withRefund", true).putExtra("orderId", "A12")
            .putExtra("refundUrl", "https://example.com/refund/A12")
        val activity = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val items = mutableMapOf<String, SemanticsNode>()
        collect(activity.window.decorView, items)

        val debug = GlobalContext.get().get<StartupConfig>().buildType() == BuildType.DEBUG
        val expected = listOf("FAQ", "Send feedback", "Request a refund") + if (debug) listOf("Debug menu") else emptyList()
        assertEquals(expected, items.keys.toList())

        items.getValue("Request a refund").config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/refund/A12", opened.dataString)
    }

    private fun collect(view: View, into: MutableMap<String, SemanticsNode>) {
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, into)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun collect(node: SemanticsNode, into: MutableMap<String, SemanticsNode>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into[it.text] = node }
        node.children.forEach { collect(it, into) }
    }
}
