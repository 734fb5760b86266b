/*
 * Lets a delegating RecyclerView adapter show RaldaVoItemUiModel rows. The adapter asks
 * isForViewType which delegate fits an item, builds holders through createViewHolder and fills
 * them through bindViewHolder. The styling values and click callback given to the delegate go into
 * every holder, and binding reads them back from there. Each bind sets the background, the
 * optional separator color, the "from" and price texts, and the click listener.
 */
package raldavo

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterDelegate
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.raldavo.viewholder.RaldaVoItemUiModel

class RaldaVoAdapterDelegate(
    private val backgroundTintColor: Drawable,
    private val separatorColor: Int?,
    private val clickListener: (RaldaVoItemUiModel) -> Unit
) : AdapterDelegate {

    /**
     * A layout resource id serves as the view type number.
     */
    override fun getViewType(): Int {
        return R.id.vh_quantity_discount_item_id
    }

    override fun isForViewType(item: Any): Boolean {
        return item is RaldaVoItemUiModel
    }

    /**
     * Inflated with attachToRoot false so that the RecyclerView attaches the view itself.
     */
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return RaldaVoViewHolder(
                layoutInflater.inflate(R.layout.quantity_discount_item_view, parent, false),
                backgroundTintColor,
                separatorColor,
                clickListener
        )
    }

    /**
     * Both casts are unchecked, so the adapter must route here only items for which isForViewType
     * returned true and holders created by this delegate.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, value: Any, position: Int) {
        val raldaVoItemUiModel = value as RaldaVoItemUiModel
        val holder = viewHolder as RaldaVoViewHolder
        val itemView = holder.itemView

        itemView.background = holder.backgroundTintColor
        // A null separatorColor leaves the separator as laid out; otherwise the view must exist,
        // since !! throws when it is missing.
        holder.separatorColor?.let { color ->
            itemView.findViewById<View>(R.id.raldaVoSeparator)!!.setBackgroundColor(color)
        }

        // Missing text views are skipped; for example, from = 5 fills the format string with "5".
        itemView.findViewById<TextView?>(R.id.raldaVoItemFromTextView)?.let { textView ->
            textView.text =
                itemView.resources.getString(
                    R.string.quantity_discount_item_from,
                    raldaVoItemUiModel.from.toString()
                )
        }


        itemView.findViewById<TextView?>(R.id.raldaVoItemPriceTextView)?.let { textView ->
            textView.text =
                itemView.resources.getString(R.string.quantity_discount_item_price,
                    raldaVoItemUiModel.currency,
                    raldaVoItemUiModel.price.toString()
                )
        }


        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener {
            holder.clickListener.invoke(raldaVoItemUiModel)
        }
    }

}
