package com.quarera.pelredor.ui.catalog

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Windows recompose on the main dispatcher with frames from the Choreographer of the running test: Compose's own
 * main dispatcher keeps the first test's Choreographer for the whole JVM, whose frames Robolectric no longer runs
 * after that test, so a later test's screens would never recompose. Call before the activity starts; it answers the
 * step that puts the replaced factory back, which the test runs when it ends.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
fun recomposeOnTheTestsChoreographer(): () -> Unit {
    val clock = object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
            suspendCancellableCoroutine { continuation ->
                Choreographer.getInstance().postFrameCallback { continuation.resume(onFrame(it)) }
            }
    }
    val replaced = WindowRecomposerPolicy.getAndSetFactory(WindowRecomposerFactory { it.createLifecycleAwareWindowRecomposer(Dispatchers.Main + clock) })
    return { WindowRecomposerPolicy.setFactory(replaced) }
}

/**
 * The Compose texts under [root] (each with its node) once [text] shows, the main looper run meanwhile (screens
 * load over HTTP); after 10 s, whatever shows. Lazy lists compose their items when laid out, so each look lays out.
 */
fun awaitTexts(root: View, text: String): Map<String, SemanticsNode> {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val texts = mutableMapOf<String, SemanticsNode>().also { collect(root, it) }
        if (text in texts || System.currentTimeMillis() > deadline) return texts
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
    node.children.forEach { collect(it, into) }
}
