package com.quarera.pelredor.ui.cart

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Every Compose root made while [start]ed: menus and sheets are windows of their own. Their popups wait for frames
 * without end (they follow their anchors), so frames come only as the clock is moved, 20 ms a step ([idle]).
 */
class ComposeWindows {
    private val roots = mutableListOf<ViewRootForTest>()

    fun start() {
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        ShadowChoreographer.setPaused(true)
    }

    fun stop() {
        ViewRootForTest.onViewCreatedCallback = null
        ShadowChoreographer.setPaused(false)
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }

    fun await(text: String): SemanticsNode {
        repeat(1500) {
            idle()
            nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }?.let { return it }
        }
        throw AssertionError("no \"$text\" in ${nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }}")
    }

    private fun nodes(): List<SemanticsNode> = roots.filter { it.view.isAttachedToWindow }.flatMap { root ->
        root.measureAndLayoutForTest()
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    }
}

/** Clicks the node, or the clickable one it sits in. */
fun SemanticsNode.click() {
    var node: SemanticsNode? = this
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}
