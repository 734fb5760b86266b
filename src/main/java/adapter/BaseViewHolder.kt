package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder that [AdapterDelegate]s' holders extend. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
