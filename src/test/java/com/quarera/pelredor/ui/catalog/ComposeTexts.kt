package com.quarera.pelredor.ui.catalog

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The Compose texts and content descriptions under [root] (each with its node) once [text] shows, the main looper run meanwhile (screens
 * load over HTTP); after 30 s, whatever shows. Lazy lists compose their items when laid out, so each look lays out.
 */
fun awaitTexts(root: View, text: String): Map<String, SemanticsNode> = awaitTexts(root) { text in it }

/** As above, once [shown] holds for the texts. */
fun awaitTexts(root: View, shown: (Set<String>) -> Boolean): Map<String, SemanticsNode> {
    val deadline = System.currentTimeMillis() + 30_000
    while (true) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val texts = mutableMapOf<String, SemanticsNode>().also { collect(root, it) }
        if (shown(texts.keys) || System.currentTimeMillis() > deadline) return texts
        Thread.sleep(20)
    }
}

/** Taps the node showing [text] (or the clickable one it sits in). */
fun Map<String, SemanticsNode>.tap(text: String) {
    var node: SemanticsNode? = getValue(text)
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun collect(view: View, into: MutableMap<String, SemanticsNode>) {
    if (view is ViewRootForTest) {
        view.measureAndLayoutForTest()
        collect(view.semanticsOwner.unmergedRootSemanticsNode, into)
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
}

private fun collect(node: SemanticsNode, into: MutableMap<String, SemanticsNode>) {
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { into.putIfAbsent(it.text, node) }
    node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { into.putIfAbsent(it, node) }
    node.children.forEach { collect(it, into) }
}
