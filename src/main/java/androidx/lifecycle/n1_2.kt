/*
 * Runnable whose constructor picks one of two modes, recorded in type, and reuses the view and
 * dismissBehavior fields for different objects in each. In mode 1 it reposts itself with
 * postOnAnimation while dismissBehavior.a is non-null and its f() returns true, and otherwise, if
 * interactive, passes the view to dismissBehavior.b's I. In mode 0 it calls f0_2.e with the stored
 * s.
 */
package androidx.lifecycle

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

class n1_2 : Runnable {
  val type: Int
  val view: Any?
  val dismissBehavior: Any?
  var interactive: Boolean = false

  constructor(behavior: SwipeDismissBehavior<*>, view: View?, interactive: Boolean) {
    this.type = 1
    this.dismissBehavior = behavior
    this.view = view
    this.interactive = interactive
  }

  constructor(registry: f0_2, event: s) {
    this.type = 0
    this.view = registry
    this.dismissBehavior = event
  }

  override fun run() {
    if (this.type == 1) {
      val view = this.view as View?
      val dismissBehavior = this.dismissBehavior as SwipeDismissBehavior<*>

      val viewDragHelper = dismissBehavior.a
      if (viewDragHelper != null && viewDragHelper.f()) {
        view!!.postOnAnimation(this)
      } else if (this.interactive) {
        val listener = dismissBehavior.b
        listener?.I(view)
      }
    } else {
      val registry = this.view as f0_2
      // In mode 0, interactive acts as a ran-once flag, so running this Runnable again never calls
      // e a second time.
      if (!this.interactive) {
        registry.e(this.dismissBehavior as s)
        this.interactive = true
      }
    }
  }
}
