/*
 * A ConstraintLayout that inflates designer_validate_view and exposes its apply and cancel text
 * views. Callers hang click callbacks on them through the two setters.
 */
package com.quarera.pelredor.ui.catalog.customproducts.designer

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarera.pelredor.cvs.R

/**
 * Simple View to validate or cancel operation in designer
 */
class ValidateView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, DEFAULT_STYLE_ATTR) {

    val confirmButton: TextView

    val cancelButton: TextView

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    init {
        inflate(context, R.layout.designer_validate_view, this)
        // Either !! throws if the layout lacks that id, so both buttons exist after init.
        confirmButton = findViewById<TextView>(R.id.sliderApplyButton)!!
        cancelButton = findViewById<TextView>(R.id.sliderCancelButton)!!
    }

    fun setOnApplyClicked(onApplyClicked : () -> Unit){
        // setOnClickListener replaces any earlier listener, so only the last callback passed runs.
        confirmButton.setOnClickListener { onApplyClicked() }
    }

    fun setOnCancelClicked(onCancel : () -> Unit){
        cancelButton.setOnClickListener { onCancel() }
    }
}
