package app.actions2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView
import app.binding.ProgressScreenBinding
import app.cart.DropProgress
import app.view.ViewLookup
import com.airbnb.lottie.LottieAnimationView

/**
 * The discount banner's names, as the cart screen's `updateDiscountHeader` and DiscountPriceHeader call them: the
 * header's own members under the screen's names, the binding's views under the layout's names, and the Lottie
 * view's members under their decompiled names.
 *
 * | called | is |
 * |---|---|
 * | `header.binding` | `views` |
 * | `lastCount`, `lastSavings` | `cachedCount`, `cachedAmount` (the count and savings last shown) |
 * | `currentCount` | `dropOffset` (the count the drops left are counted from) |
 * | `isFirstUpdate` | `animationsDisabled` (the first second after a change shows without animating) |
 * | `isProgressFilled` | `coinAnimationStarted` (the fill has run) |
 * | `itemsLeftUntilDrop` | `remainingDrops` |
 * | `lastDropProgress` | `lastPriceDrop` |
 * | `setPrice`, `animatePrice` | `animateProgressAmount`, `showTotalAmount` |
 * | `setDropTarget`, `animateDropTarget` | `onPriceDropChanged`, `onPriceDropUpdated` |
 * | `playPriceDropAnimation`, `showLastDropState`, `isNewDrop` | `playFireworkAnimation`, `showSparkle`, `isUpdatedDrop` |
 * | `LottieAnimationView.f()`, `.b()`, `.B`, `.B.j()`, `.B.b.addListener` | `playAnimation`, `cancelAnimation`, the view (its drawable), `isAnimating`, `addAnimatorListener` |
 */
val DiscountPriceHeader.binding: ProgressScreenBinding get() = views
var DiscountPriceHeader.lastCount: Int? get() = cachedCount; set(value) { cachedCount = value }
var DiscountPriceHeader.lastSavings: Double? get() = cachedAmount; set(value) { cachedAmount = value }
var DiscountPriceHeader.currentCount: Int get() = dropOffset; set(value) { dropOffset = value }
var DiscountPriceHeader.isFirstUpdate: Boolean get() = animationsDisabled; set(value) { animationsDisabled = value }
var DiscountPriceHeader.isProgressFilled: Boolean get() = coinAnimationStarted; set(value) { coinAnimationStarted = value }
var DiscountPriceHeader.itemsLeftUntilDrop: Int get() = remainingDrops; set(value) { remainingDrops = value }
var DiscountPriceHeader.lastDropProgress: DropProgress? get() = lastPriceDrop; set(value) { lastPriceDrop = value }

fun DiscountPriceHeader.setPrice(amount: Double) = animateProgressAmount(amount)
fun DiscountPriceHeader.animatePrice(amount: Double, animateColor: Boolean) = showTotalAmount(amount, animateColor)
fun DiscountPriceHeader.setDropTarget(progress: DropProgress, to: Int) = onPriceDropChanged(progress, to)
fun DiscountPriceHeader.animateDropTarget(progress: DropProgress, to: Int) = onPriceDropUpdated(progress, to)
fun DiscountPriceHeader.playPriceDropAnimation(force: Boolean) = playFireworkAnimation(force)
fun DiscountPriceHeader.showLastDropState() = showSparkle()
fun DiscountPriceHeader.isNewDrop(progress: DropProgress) = isUpdatedDrop(progress)

/** The layout's views under the screen's names (the binding's fields are named for their positions). */
val ProgressScreenBinding.coinAnimation: LottieAnimationView get() = loadingAnimation
val ProgressScreenBinding.sparkleAnimation: LottieAnimationView get() = emptyAnimation
val ProgressScreenBinding.highlightAnimation: LottieAnimationView get() = errorAnimation
val ProgressScreenBinding.priceDropAnimation: LottieAnimationView get() = successAnimation
val ProgressScreenBinding.subtitleText: TextView get() = descriptionText
val ProgressScreenBinding.newPriceText: TextView get() = descriptionText
val ProgressScreenBinding.oldPriceText: TextView get() = footerText
val ProgressScreenBinding.actionText: TextView get() = pendingMessageText
val ProgressScreenBinding.leftUntilDropText: TextView get() = pendingMessageText
val ProgressScreenBinding.lastDropLabel: TextView get() = titleText
val ProgressScreenBinding.priceContainer: View get() = backButton

fun ViewLookup.findChildView(rootView: View, id: Int): View? = findChildViewById(rootView, id)

fun LottieAnimationView.f() = playAnimation()
fun LottieAnimationView.b() = cancelAnimation()
val LottieAnimationView.B: LottieAnimationView get() = this
fun LottieAnimationView.j() = isAnimating
@get:JvmName("getLottieAnimator")
val LottieAnimationView.b: LottieAnimationView get() = this
fun LottieAnimationView.addListener(listener: Animator.AnimatorListener) = addAnimatorListener(listener)

/**
 * The header's animation ends: kind 1 (the progress fill, on the header) leaves the bar full; kind 2 (the price-drop
 * firework, on the binding) hides the firework and leaves the sparkle at its last frame.
 */
class AnimationStateListener(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            1 -> (target as DiscountPriceHeader).views.progressBar.let { it.progress = it.max }
            else -> (target as ProgressScreenBinding).let {
                it.successAnimation.visibility = View.INVISIBLE
                it.emptyAnimation.visibility = View.VISIBLE
                it.emptyAnimation.progress = 1f
            }
        }
    }
}
