/*
 * Builds a badge by inflating animated_badge into itself, binding its two text views, and then
 * styling them from the view's XML attributes. The whole setup runs once in init. The text color
 * goes to both text views, while the background and the tint go to the root layout.
 */
package com.quarera.uikit.animatedbadge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.textview.MaterialTextView
import com.quarera.pelredor.cvs.R
import ui.layout.LayoutBinding
import androidx.viewbinding.ViewBindings
import styleable.Styleables

/**
 * Shows a badge text and a "new" badge text, colored and backed from the view's attributes.
 */
internal class AnimatedBadge(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Holds the root and both text views; it is assigned at the end of init, so it is only set if
     * every lookup succeeded.
     */
    val binding: LayoutBinding

    init {
        // Inflating with this as the parent attaches the layout and returns this view, so the cast
        // on the next line is to this RelativeLayout itself.
        val root = View.inflate(context, R.layout.animated_badge, this)
        val layout = root as RelativeLayout
        // A missing ID fails at once with the resource name, instead of leaving a null view to
        // fail later.
        val badgeTextView = ViewBindings.findChildViewById<View>(root, R.id.badgeTextView) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.badgeTextView),
            )
        val newBadgeTextView = ViewBindings.findChildViewById<View>(root, R.id.newBadgeTextView) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.newBadgeTextView),
            )
        val binding = LayoutBinding(layout, layout, badgeTextView, newBadgeTextView)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.animatedBadge,
            0,
            0,
        )
        try {
            // Attribute index 0 gives the text color, which is white when the attribute is absent.
            val textColor = typedArray.getColor(
                0,
                context.getColor(R.color.white),
            )
            binding.textView.setTextColor(textColor)
            (binding.secondaryView as MaterialTextView).setTextColor(textColor)
            // Background and tint are replaced only when the attribute is set, so the layout's own
            // defaults stay otherwise.
            typedArray.getDrawable(1)?.also { drawable ->
                binding.root.background = drawable
            }
            typedArray.getColorStateList(2)?.also { backgroundTint ->
                binding.root.backgroundTintList = backgroundTint
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if one of the reads throws.
            typedArray.recycle()
        }
        this.binding = binding
    }

}
