package sheets

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** A designer-like parent fragment in an activity: the text sheets are its children and share its view model store. */
fun hostFragment(): Fragment {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_Light)
    val activity = controller.setup().get()
    val parent = Fragment()
    activity.supportFragmentManager.beginTransaction().add(parent, "designer").commitNow()
    return parent
}

/** Shows a sheet as a child of the host fragment that it is given, recreates the activity as a rotation does, and returns the recreated host's sheet, if any. */
fun sheetAfterRecreation(show: (Fragment) -> Unit): Fragment? {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    controller.get().setTheme(com.google.android.material.R.style.Theme_Material3_Light)
    controller.setup().get().supportFragmentManager.beginTransaction().add(Fragment(), "designer").commitNow()
    show(controller.get().supportFragmentManager.findFragmentByTag("designer")!!)
    ShadowLooper.idleMainLooper()
    controller.recreate()
    ShadowLooper.idleMainLooper()
    return controller.get().supportFragmentManager.findFragmentByTag("designer")!!.childFragmentManager.findFragmentByTag("sheet")
}

/** Every Compose semantics node of the sheet's dialog window. */
fun semanticsNodes(view: View): List<SemanticsNode> {
    // State written outside a composition reaches it once the global snapshot is applied.
    Snapshot.sendApplyNotifications()
    ShadowLooper.idleMainLooper()
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
    fun walk(view: View) {
        // A layout that a subcomposition (Scaffold's body) asked for is not always run by Robolectric's frames.
        if (view is ViewRootForTest) { view.measureAndLayoutForTest(); walk(view.semanticsOwner.unmergedRootSemanticsNode) }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(view)
    return nodes
}

/** Clicks the clickable node that holds [text] (a button's label is a child of its clickable node). */
fun clickText(view: View, text: String) {
    fun SemanticsNode.hasText(): Boolean =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || children.any { it.hasText() }
    semanticsNodes(view).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.hasText() }
        .config[SemanticsActions.OnClick].action!!.invoke()
    ShadowLooper.idleMainLooper()
}
