package designer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.AdapterDelegate
import app.designer.DesignerPageIndicatorUiModel
import app.designer.layers.EditMode

/**
 * The rows of the designer's lists, by [kind]: 0 the tools list (one [EditMode] a row, named after it), 2 the page
 * indicator (one [DesignerPageIndicatorUiModel] a row: the page's number, selected when it is the current page, with
 * "!" when it has an error). A tap hands the row's item to [onSelected].
 */
class DesignerAdapterFactory(val onSelected: (Any) -> Unit, val kind: Int) : AdapterDelegate {
    override fun getViewType(): Int = kind

    override fun isForViewType(item: Any): Boolean = if (kind == 2) item is DesignerPageIndicatorUiModel else item is EditMode

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, value: Any, position: Int) {
        val label = viewHolder.itemView as TextView
        if (value is DesignerPageIndicatorUiModel) {
            label.text = if (value.hasError) "${value.position + 1} !" else "${value.position + 1}"
            label.isSelected = value.isSelected
        } else {
            label.text = (value as EditMode).name.lowercase().replaceFirstChar(Char::uppercaseChar)
        }
        label.setOnClickListener { onSelected(value) }
    }
}
