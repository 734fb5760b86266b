package indicators

import androidx.compose.ui.graphics.drawscope.DrawScope

/** The order progress bar's stop indicator (kind 5): none is drawn. */
class StopIndicatorLambda(private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = Unit
}
