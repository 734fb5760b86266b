package extensions

import android.view.LayoutInflater
import android.view.View
import com.quarera.uikit.statelayout.StateLayout

/** A state view of [StateLayout], inflated without a parent (the layout adds it). */
fun StateLayout.inflateStateView(layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, null)
