package styleable

import com.quarera.pelredor.cvs.R

/** The uikit views' declare-styleables (`AnimatedBadge`, `StateLayout` in values/attrs.xml), read by index. */
object Styleables {
    val animatedBadge: IntArray get() = R.styleable.AnimatedBadge
    val stateLayout: IntArray get() = R.styleable.StateLayout
}
