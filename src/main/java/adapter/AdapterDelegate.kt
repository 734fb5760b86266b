package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One kind of row of a [MixedAdapter]: which items it takes, its view type, its holder and its bind. */
interface AdapterDelegate {
    fun getViewType(): Int
    fun isForViewType(item: Any): Boolean
    fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder
    fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, value: Any, position: Int)
}
