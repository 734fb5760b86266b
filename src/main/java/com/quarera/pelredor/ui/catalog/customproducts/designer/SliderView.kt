/*
 * A ConstraintLayout that inflates slider_view into itself and exposes its Slider. Callers pass a
 * float callback for value changes.
 */
package com.quarera.pelredor.ui.catalog.customproducts.designer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import com.quarera.pelredor.cvs.R

/**
 * Simple Slider view made for Designer
 */
class SliderView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {


    val slider: Slider

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    init {
        inflate(context, R.layout.slider_view, this)
        // The !! throws if the layout has no R.id.slider.
        slider = findViewById<Slider>(R.id.slider)!!
    }

    fun setOnChangeLister(onChange: (Float) -> Unit) {
        // Each call adds another listener, and earlier ones keep firing.
        slider.addOnChangeListener { _, value, _ -> onChange(value) }
    }

}
