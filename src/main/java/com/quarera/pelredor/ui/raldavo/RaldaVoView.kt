/*
 * A compound view showing a title, a description, a horizontal list of items and a close control,
 * inflated from quantity_discount_view. The init block reads the item background, item tint and
 * close visibility from attributes. setItems later passes the background and tint to the item
 * delegate, so the items depend on those values. Close and item clicks are forwarded to the
 * listener set through setRaldaVoListener, which is read at click time, so it may be set after
 * setup.
 */
package com.quarera.pelredor.ui.raldavo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.MixedAdapter
import discount.QuantityDiscountListener
import com.google.android.material.textview.MaterialTextView
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel
import raldavo.RaldaVoAdapterDelegate
import com.quarera.pelredor.cvs.R.styleable as Styleables
import androidx.viewbinding.ViewBindings as ViewLookup

class RaldaVoView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned only inside the attribute-reading block of init, and passed to every delegate that
     * setItems creates.
     */
    private lateinit var raldaVoItemBackground: Drawable
    /**
     * Holds a resolved color value, not a resource id.
     */
    private var raldaVoItemTint: Int? = null

    private val titleTextView: MaterialTextView?
    private val descriptionTextView: MaterialTextView?

    val adapter = MixedAdapter()

    /**
     * Until a listener is set, close and item clicks do nothing.
     */
    private var raldaVoListener: QuantityDiscountListener? = null

    init {
        // Inflating with this as the root attaches the layout and returns this view, so the
        // lookups below search this view's own children.
        val view = inflate(context, R.layout.quantity_discount_view, this)

        // Each required child is looked up by id. A missing one throws, with the resource name of
        // that id in the message.
        val closeContainerLayout =
            ViewLookup.findChildViewById<View>(view, R.id.closeContainerLayout) as RelativeLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.closeContainerLayout)
                )
        val raldaVoDescriptionTextView =
            ViewLookup.findChildViewById<View>(view, R.id.raldaVoDescriptionTextView) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.raldaVoDescriptionTextView)
                )
        val raldaVoRecyclerView =
            ViewLookup.findChildViewById<View>(view, R.id.raldaVoRecyclerView) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.raldaVoRecyclerView)
                )
        val raldaVoTitleTextView =
            ViewLookup.findChildViewById<View>(view, R.id.raldaVoTitleTextView) as MaterialTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.raldaVoTitleTextView)
                )

        val typedArray = context.theme.obtainStyledAttributes(attrs, Styleables.RaldaVoView, 0, 0)

        // Failures while reading the attributes are ignored; the array is recycled either way.
        try {
            runCatching {
                // An unset background attribute leaves the items without a background.
                raldaVoItemBackground = typedArray.getDrawable(1) ?: ColorDrawable(Color.TRANSPARENT)
                // The tint resource defaults to R.color.primary and is resolved to a color with
                // context.getColor, so an unset attribute gives the primary color.
                raldaVoItemTint =
                    context.getColor(
                        typedArray.getResourceId(2, R.color.primary)
                    )

                // The close control shows only when the boolean attribute at index 0 is true. If
                // the attribute is unset, the control stays hidden.
                closeContainerLayout.visibility =
                    if (typedArray.getBoolean(0, false))
                        VISIBLE
                    else
                        GONE
            }
        } finally {
            typedArray.recycle()
        }

        titleTextView = raldaVoTitleTextView
        descriptionTextView = raldaVoDescriptionTextView

        closeContainerLayout.setOnClickListener {
            raldaVoListener?.onCloseClicked()
        }

        raldaVoRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Declares that changes to the adapter's content do not change the RecyclerView's own
            // size.
            setHasFixedSize(true)
            // The qualified name is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own property.
            adapter = this@RaldaVoView.adapter
        }
    }

    fun setDescription(description: String) {
        descriptionTextView?.text = description
    }

    fun setItems(items: List<RaldaVoItemUiModel>) {
        // A new delegate is built from the background and tint current at this call, and then the
        // items are passed to the adapter.
        adapter.addCreators(
            listOf(
                RaldaVoAdapterDelegate(
                    raldaVoItemBackground, raldaVoItemTint,
                    { item ->
                        raldaVoListener?.onRaldaVoItemClicked(item)
                    }
                )
            )
        )
        adapter.setItems(items)
    }

    fun setRaldaVoListener(listener: QuantityDiscountListener) {
        raldaVoListener = listener
    }

    fun setTitle(title: String) {
        titleTextView?.text = title
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
