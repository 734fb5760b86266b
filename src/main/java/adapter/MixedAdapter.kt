package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over items of several kinds: each item is shown by the first
 * [AdapterDelegate] that takes it (addCreators), in the order the delegates were added.
 */
class MixedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegates = mutableListOf<AdapterDelegate>()
    private var items: List<Any> = emptyList()

    fun addCreators(creators: List<AdapterDelegate>) {
        delegates.addAll(creators)
    }

    fun setItems(newItems: List<Any>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    private fun delegateFor(item: Any): AdapterDelegate =
        delegates.firstOrNull { it.isForViewType(item) }
            ?: throw IllegalStateException("No delegate for ${item::class.java.name}")

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegateFor(items[position]).getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.first { it.getViewType() == viewType }
            .createViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        delegateFor(item).bindViewHolder(holder, item, position)
    }
}
