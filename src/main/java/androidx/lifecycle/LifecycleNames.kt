package androidx.lifecycle

import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.SwipeDismissHandOn

/**
 * Lifecycle and swipe-dismiss names the decompiled callers use (n1_2, the lifecycle observers):
 * - f0_2 = [LifecycleRegistry]; `registry.e(event)` = [LifecycleRegistry.handleLifecycleEvent].
 * - s = [Lifecycle.Event] (`androidx.lifecycle.s.ON_DESTROY`).
 * - SwipeDismissBehavior's `a` = its drag helper and `b` = its dismiss listener (package-private, through
 *   SwipeDismissHandOn); ViewDragHelper's `f()` = `continueSettling(true)`; OnDismissListener's `I(view)` = `onDismiss`.
 */
typealias f0_2 = LifecycleRegistry

typealias s = Lifecycle.Event

fun LifecycleRegistry.e(event: Lifecycle.Event) = handleLifecycleEvent(event)

val SwipeDismissBehavior<*>.a: ViewDragHelper? get() = SwipeDismissHandOn.viewDragHelper(this)

val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener? get() = SwipeDismissHandOn.listener(this)

fun ViewDragHelper.f(): Boolean = continueSettling(true)

fun SwipeDismissBehavior.OnDismissListener.I(view: View?) = onDismiss(view!!)
