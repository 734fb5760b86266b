package com.quarera.pelredor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.ShopBackend
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command: runs the app under Robolectric, its Android host, and prints what the screen
 * shows. Robolectric creates the Application from the manifest; this launches the activity named by
 * -Dactivity=CLASS, or else the manifest's MAIN/LAUNCHER activity, and prints the visible texts of
 * its view tree and of the Compose trees in it; -Ddata=URI gives the intent a VIEW action and that data (a deep
 * link), -Dextra.NAME=VALUE a string extra. An activity of the app that it starts is launched and printed in turn. The shop backend's replacement (stubs/backend) serves
 * the app's API calls on a free local port while it runs. Not part of the normal test run (surefire excludes it):
 *   mvn -B -q test -Dtest=RunApp -Dactivity=com.quarera.pelredor.ui.main.MainActivity
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        val backend = ShopBackend.startForApp()
        say("shop backend at ${backend.baseUrl}")
        try {
            launch()
        } finally {
            backend.stop()
        }
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        say("application ${app.javaClass.name} created")
        val name = System.getProperty("activity")?.takeIf { it.isNotBlank() } ?: launcherActivity()
        if (name == null) {
            say("no activity given (-Dactivity=CLASS) and the manifest names no MAIN/LAUNCHER activity")
            return
        }
        val intent = Intent(Intent.ACTION_MAIN).setClassName(app, name)
        System.getProperty("data")?.takeIf { it.isNotBlank() }?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        System.getProperties().stringPropertyNames().filter { it.startsWith("extra.") }
            .forEach { intent.putExtra(it.removePrefix("extra."), System.getProperty(it)) }
        var next: Intent? = intent
        // An activity that starts another one in this app (the launcher once onboarding is done) is followed.
        while (next != null) {
            next = launch(next)
        }
    }

    /** Launches [intent]'s activity, prints its screen and answers the next activity of this app it started. */
    private fun launch(intent: Intent): Intent? {
        val name = intent.component!!.className
        val activityClass = try {
            Class.forName(name, false, RuntimeEnvironment.getApplication().classLoader)
        } catch (e: ClassNotFoundException) {
            say("activity $name is not in the build yet; nothing to launch")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(activityClass as Class<Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        say("activity $name launched; the screen shows:")
        settledTexts(activity.window.decorView).forEach { println("  $it") }
        val next = shadowOf(activity).nextStartedActivity ?: return null
        if (next.component?.packageName != activity.packageName) return null
        say("$name started ${next.component?.className}")
        return next
    }

    private fun launcherActivity(): String? {
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo?.name
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)?.component?.className
    }

    /**
     * The screen's texts once they have held still for 2 s (at most 30 s): screens load over HTTP while the main looper
     * runs, and lazy lists compose their items only when laid out, so each look lays the Compose trees out.
     */
    private fun settledTexts(root: View): List<String> {
        val deadline = System.currentTimeMillis() + 30_000
        var texts = emptyList<String>()
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - since < 2_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val now = mutableListOf<String>().also { collectTexts(root, it) }
            if (now != texts) {
                texts = now
                since = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
        return texts
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewRootForTest) {
            view.measureAndLayoutForTest()
            collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, into)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
        val config = node.config
        if (config.getOrNull(SemanticsProperties.InvisibleToUser) != null) return
        config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) into += it.text }
        config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) into += it.text }
        node.children.forEach { collectTexts(it, into) }
    }

    private fun say(message: String) = println("RunApp: $message")
}
