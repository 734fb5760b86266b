package app.ui2

import androidx.compose.ui.input.pointer.PointerId

/** ui's PointerId under its decompiled name: `t_2.j(id)` = PointerId(id).toString() (the id in a pointer change's toString). */
object t_2 {
    @JvmStatic
    fun j(id: Long): String = PointerId(id).toString()
}
