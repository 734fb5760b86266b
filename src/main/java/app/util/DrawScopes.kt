package app.util

/** k0_2 = DrawScope: the receiver of app.pointer.CircleDrawer's draw lambda (the same class r2.d_2 names). */
typealias k0_2 = androidx.compose.ui.graphics.drawscope.DrawScope
