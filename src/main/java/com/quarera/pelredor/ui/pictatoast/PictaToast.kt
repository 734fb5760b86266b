/*
 * A custom ConstraintLayout that reads two resource ids and a title string from its PictaToast
 * attributes and starts hidden. It then inflates the picta_toast layout into itself and looks up
 * its title text, title image and close container.
 */
package com.quarera.pelredor.ui.pictatoast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.cvs.R.styleable as Styleables

class PictaToast(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleables.PictaToast, 0, 0)

        val titleImageResId = typedArray.getResourceId(1, 0)
        val closeImageResId = typedArray.getResourceId(0, 0)
        val title = typedArray.getString(2)
        typedArray.recycle()

        // Hidden by default, so some other code must make it visible.
        visibility = View.GONE
        inflate(context, R.layout.picta_toast, this)

        val titleTextView: TextView = findViewById<TextView>(R.id.titleTextView)!!
        val titleImageView: ImageView = findViewById<ImageView>(R.id.titleImageView)!!
        findViewById<View>(R.id.closeContainerLayout)
    }
}
