package designer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterDelegate
import app.designer.layers.EditMode

/**
 * The rows of the designer's tools list (kind 0): one tool ([EditMode]) a row, named after it; a tap hands the tool
 * to [onSelected].
 */
class DesignerAdapterFactory(val onSelected: (EditMode) -> Unit, val kind: Int) : AdapterDelegate {
    override fun getViewType(): Int = kind

    override fun isForViewType(item: Any): Boolean = item is EditMode

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, value: Any, position: Int) {
        val mode = value as EditMode
        (viewHolder.itemView as TextView).text = mode.name.lowercase().replaceFirstChar(Char::uppercaseChar)
        viewHolder.itemView.setOnClickListener { onSelected(mode) }
    }
}
