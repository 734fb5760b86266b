/*
 * Builds a cart header view that shows a progress bar, an amount, a count of drops left until the
 * next price drop, and several animation views that react to price-drop updates. Construction
 * inflates the layout and binds its children into views, throwing if any required child is
 * missing. Callers then feed amounts through showTotalAmount or animateProgressAmount, and drops
 * through onPriceDropUpdated or onPriceDropChanged. Those paths share coinAnimationStarted,
 * animationsDisabled, lastPriceDrop and a single progressAnimator. Delayed steps are posted to the
 * root view through runDelayed.
 */
package app.actions2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BounceInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProgressScreenBinding
import app.cart.PriceDrop
import app.cart.PriceDropType
import app.logging.AppLog
import app.theme.ThemeAttributes
import app.view.ViewLookup
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import com.quarera.pelredor.cvs.R

class DiscountPriceHeader(context: Context) : ConstraintLayout(context, null) {

    /**
     * Shown in progressDropLeftTextView during inflation. The drop handlers recompute it as index
     * + 1 - dropOffset.
     */
    var remainingDrops = 10 // Drops left until the next price drop
    /**
     * Set by the first call to animateAmountChange or animateProgressAmount. Nothing in this class
     * clears it, so the loading animation, the progress fill and the reveal run only once per
     * header.
     */
    var coinAnimationStarted = false // Flag to skip if already started
    /**
     * Subtracted from the loading animation's duration, so the thanks reveal starts this long
     * before that animation ends. With a 3000 ms animation, the reveal is posted at 1800 ms.
     */
    val animationOffsetMs = 1200
    /**
     * Subtracted when computing remainingDrops. For example, index 4 with an offset of 2 gives 4 +
     * 1 - 2 = 3 drops left.
     */
    var dropOffset = 0
    /**
     * Baseline for isUpdatedDrop and for the UpdateProgress check in both drop handlers. While it
     * is null, the baseline amount is 0.
     */
    var lastPriceDrop: PriceDrop? = null
    /**
     * The setter is private, so this list changes only through setPriceDrops.
     */
    var priceDrops = emptyList<Pair<Int, Int?>>()
        private set
    var isDisplayed = false
    /**
     * Starts true. Until it is changed, the firework and sparkle jump to their last frame instead
     * of playing (unless the firework is forced), and animateProgressAmount hides the progress
     * bar.
     */
    var animationsDisabled = true
    var cachedCount: Int? = null
    var cachedAmount: Double? = null
    /**
     * Stored by setOnCoinClicked and run when the coin is tapped. While it is null, taps do
     * nothing.
     */
    var coinClickAction: (() -> Unit)? = null

    /**
     * Must stay below the fields above it, because inflateBinding reads remainingDrops while this
     * property initializes. Declared earlier, that read would see 0 instead of 10.
     */
    val views: ProgressScreenBinding = inflateBinding(context)

    companion object {
        const val ZERO_INDEX = 0

        @JvmStatic
        fun bounceView(view: View) {
            ObjectAnimator.ofFloat(view, "translationY", 0f, -35f, 0f)
                .apply {
                    duration = 500
                    interpolator = BounceInterpolator()
                    start()
                }
        }
    }

    /**
     * Inflates the layout into this header and looks up each child in turn. It returns the
     * binding, with text colors and click listeners already set, or throws naming the first child
     * ID that was not found.
     */
    private fun inflateBinding(context: Context): ProgressScreenBinding {
        val view = View.inflate(context, R.layout.discount_price_header, this)

        // Look up each required child view; the first one missing is reported below.
        var missingId = R.id.addMoreLinearLayout
        // return@lookup leaves only this block, so when execution reaches the throw below,
        // missingId still holds the ID whose lookup failed.
        run lookup@{
            val addMoreLinearLayout =
                ViewLookup.findChildView(view, R.id.addMoreLinearLayout) as LinearLayout? ?: return@lookup
            missingId = R.id.addMoreTextView
            val addMoreTextView =
                ViewLookup.findChildView(view, R.id.addMoreTextView) as MaterialTextView? ?: return@lookup
            missingId = R.id.coinAnimation
            val coinAnimation =
                ViewLookup.findChildView(view, R.id.coinAnimation) as LottieAnimationView? ?: return@lookup
            missingId = R.id.discountIconImageView
            val discountIconImageView =
                ViewLookup.findChildView(view, R.id.discountIconImageView) as AppCompatImageView? ?: return@lookup
            missingId = R.id.discountInfoImageView
            val discountInfoImageView =
                ViewLookup.findChildView(view, R.id.discountInfoImageView) as AppCompatImageView? ?: return@lookup
            missingId = R.id.dropLeftNextTextView
            val dropLeftNextTextView =
                ViewLookup.findChildView(view, R.id.dropLeftNextTextView) as MaterialTextView? ?: return@lookup
            missingId = R.id.fireworkAnimation
            val fireworkAnimation =
                ViewLookup.findChildView(view, R.id.fireworkAnimation) as LottieAnimationView? ?: return@lookup
            // View.inflate with a non-null root attaches the layout and returns that root, which
            // is this header, so this cast holds.
            val root = view as ConstraintLayout
            missingId = R.id.highlightAnimation
            val highlightAnimation =
                ViewLookup.findChildView(view, R.id.highlightAnimation) as LottieAnimationView? ?: return@lookup
            missingId = R.id.priceTextView
            val priceTextView =
                ViewLookup.findChildView(view, R.id.priceTextView) as MaterialTextView? ?: return@lookup
            missingId = R.id.progressBar
            val progressBar =
                ViewLookup.findChildView(view, R.id.progressBar) as ProgressBar? ?: return@lookup
            missingId = R.id.progressDropLeftTextView
            val progressDropLeftTextView =
                ViewLookup.findChildView(view, R.id.progressDropLeftTextView) as MaterialTextView? ?: return@lookup
            missingId = R.id.separatorView
            // This child is only checked for presence; it is not passed to the binding.
            ViewLookup.findChildView(view, R.id.separatorView) ?: return@lookup
            missingId = R.id.sparkleAnimation
            val sparkleAnimation =
                ViewLookup.findChildView(view, R.id.sparkleAnimation) as LottieAnimationView? ?: return@lookup
            missingId = R.id.titleTextView
            val titleTextView =
                ViewLookup.findChildView(view, R.id.titleTextView) as MaterialTextView? ?: return@lookup
            missingId = R.id.youreSavingTextView
            val youreSavingTextView =
                ViewLookup.findChildView(view, R.id.youreSavingTextView) as MaterialTextView? ?: return@lookup

            val binding = ProgressScreenBinding(
                root, addMoreLinearLayout, addMoreTextView, coinAnimation, discountIconImageView,
                discountInfoImageView, dropLeftNextTextView, fireworkAnimation, highlightAnimation,
                priceTextView, progressBar, progressDropLeftTextView, sparkleAnimation, titleTextView,
                youreSavingTextView
            )

            // Reads ThemeAttributes.attrs from the theme with no style or defaults. Index 1 of
            // that array colors the four text views, and light_primary is used when the theme
            // leaves it unset.
            context.theme.obtainStyledAttributes(null, ThemeAttributes.attrs, 0, 0).apply {
                try {
                    getColor(1, context.getColor(R.color.light_primary)).also { color ->
                        titleTextView.setTextColor(color)
                    }

                    getColor(1, context.getColor(R.color.light_primary)).also { color ->
                        youreSavingTextView.setTextColor(color)
                    }

                    getColor(1, context.getColor(R.color.light_primary)).also { color ->
                        addMoreTextView.setTextColor(color)
                    }

                    getColor(1, context.getColor(R.color.light_primary)).also { color ->
                        priceTextView.setTextColor(color)
                    }

                    // Formats the default of 10 drops, because remainingDrops is already
                    // initialized at this point.
                    progressDropLeftTextView.text =
                        resources.getString(R.string.cart_discount_price_header_left_until_price_drop, remainingDrops)

                    sparkleAnimation.setOnClickListener {
                        onDiscountGiftEventClicked()
                    }

                    coinAnimation.setOnClickListener {
                        onCoinClicked()
                    }
                } finally {
                    // Runs in finally, so the TypedArray is recycled even if setting a text or
                    // listener throws.
                    recycle()
                }
            }

            // Non-local return from inflateBinding, reached only when every lookup succeeded.
            return binding
        }

        // Turns the failed ID into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Posts the listener to the root view's queue. It runs on the main thread after at least
     * delayMillis.
     */
    fun runDelayed(delayMillis: Long, listener: () -> Unit) {
        views.rootView.postDelayed(listener, delayMillis)
    }

    /**
     * Sets the amount text and pops it from 0.8 to 1.1 to 1.0 scale over 500 ms, then hides
     * actionText. Only on the first call, it also starts the loading animation, fills the progress
     * bar 200 ms later, and schedules showViewThanksButton near the end of the loading animation.
     */
    private fun animateAmountChange(textView: TextView, newAmount: Double, animateColor: Boolean) {
        val scaleX = ObjectAnimator.ofFloat(textView, "scaleX", 0.8f, 1.1f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(textView, "scaleY", 0.8f, 1.1f, 1.0f)

        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }.also { animatorSet ->
            textView.text = String.format("%.2f", newAmount)
            animatorSet.start()
        }

        views.actionText.setVisibility(INVISIBLE)
        if (!coinAnimationStarted) {
            views.loadingAnimation.setVisibility(VISIBLE)
            coinAnimationStarted = true
            views.loadingAnimation.f()
            runDelayed(200, ::animateProgress)

            // If the loading animation lasts less than 1200 ms, this delay is negative and the
            // reveal is posted to run as soon as possible.
            val durationMs = views.loadingAnimation.duration - animationOffsetMs
            runDelayed(durationMs) { showViewThanksButton(animateColor) }
        }
    }

    fun setInfoAction(action: () -> Unit) {
        views.closeButton.setOnClickListener {
            action()
        }
    }

    /**
     * Shared by animateProgress and animateProgressAmount. Each of them resets its values and
     * listeners before starting it.
     */
    var progressAnimator: ValueAnimator? = null

    /**
     * Instant counterpart of animateAmountChange. It uses the same text update and first-call
     * steps, but every animation has zero duration. The loading animation is set to its last
     * frame, the bar fills at once, and the reveal runs immediately.
     */
    fun animateProgressAmount(amount: Double) {
        val scaleX = ObjectAnimator.ofFloat(views.subtitleText, "scaleX", 0.8f, 1.1f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(views.subtitleText, "scaleY", 0.8f, 1.1f, 1.0f)

        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 0
            interpolator = AccelerateDecelerateInterpolator()
        }.also { animatorSet ->
            views.subtitleText.text = String.format("%.2f", amount)
            animatorSet.start()
        }

        views.actionText.setVisibility(INVISIBLE)
        if (!coinAnimationStarted) {
            views.loadingAnimation.setVisibility(VISIBLE)
            views.loadingAnimation.setProgress(1f)
            coinAnimationStarted = true

            // The animator is built once and reused; each run fills the bar from its progress at
            // that moment to its maximum.
            if (progressAnimator == null) {
                progressAnimator = ValueAnimator()
            }

            if (!animationsDisabled) {
                views.progressBar.setVisibility(VISIBLE)
            } else {
                views.progressBar.setVisibility(INVISIBLE)
            }

            progressAnimator!!.apply {
                setIntValues(views.progressBar.progress, views.progressBar.max)
                duration = 0
                interpolator = AccelerateDecelerateInterpolator()

                // Clears the listeners of any earlier run so that they do not stack on the reused
                // animator.
                removeAllUpdateListeners()
                removeAllListeners()

                addUpdateListener { animation ->
                    views.progressBar.progress = animation.animatedValue as Int
                }

                addListener(AnimationStateListener(this@DiscountPriceHeader, 1))
                start()
            }

            val animView = views.errorAnimation
            val textView = views.footerText
            val amountText = views.subtitleText

            // Same reveal as showViewThanksButton, but the translations take 0 ms and footerText
            // is shown without an animateColor check.
            if (!animView.B.j()) {
                animView.setVisibility(VISIBLE)
                animView.setProgress(1f) // stays at final frame

                views.titleText.setVisibility(VISIBLE)
                amountText.setVisibility(VISIBLE)
                textView.setVisibility(VISIBLE)

                val from = -20f
                animateTranslationX(animView, from, 0L)
                val from2 = 8f
                animateTranslationX(textView, from2, 0L)

                listOf(
                    views.loadingAnimation,
                    views.emptyAnimation,
                    views.successAnimation,
                    views.backButton
                ).forEach { view ->
                    animateTranslationX(view, 4f, 0L)
                }

                animateTranslationX(amountText, 10f, 0L)
            }
        }
    }

    fun setAddMoreAction(action: () -> Unit) {
        views.contentContainer.setOnClickListener {
            action()
        }
    }

    private fun onDiscountGiftEventClicked() {
        playFireworkAnimation(true)
    }

    /**
     * Reveals the title, amount and optional footer, and slides the animation views into place
     * over 500 ms. Reached only through the delayed post in animateAmountChange.
     */
    private fun showViewThanksButton(animateColor: Boolean) {
        val animView = views.errorAnimation
        val textView = views.footerText
        val amountText = views.subtitleText

        if (!animView.B.j()) {
            animView.setVisibility(VISIBLE)
            animView.setProgress(1f) // stays at final frame

            views.titleText.setVisibility(VISIBLE)
            amountText.setVisibility(VISIBLE)
            // footerText stays hidden unless animateColor is true, but it is still translated
            // below.
            if (animateColor) {
                textView.setVisibility(VISIBLE)
            }

            val from = -20f
            animateTranslationX(animView, from, 500L)

            val from2 = 8f
            animateTranslationX(textView, from2, 500L)

            listOf(
                views.loadingAnimation,
                views.emptyAnimation,
                views.successAnimation,
                views.backButton
            ).forEach { view ->
                animateTranslationX(view, 4f, 500L)
            }

            animateTranslationX(amountText, 10f, 500L)
        }
    }

    /**
     * Stops the sparkle's animator when its j() check holds, then returns early if the firework's
     * animator passes the same check. Otherwise it shows the firework and either jumps it to the
     * last frame or, when animations are enabled or force is true, attaches a listener and starts
     * it.
     */
    fun playFireworkAnimation(force: Boolean) {
        val sparkle = views.emptyAnimation
        val firework = views.successAnimation
        val fireworkAnimator = firework.B

        // Stop sparkle if currently animating
        if (sparkle.B.j()) {
            sparkle.b()
        }

        // If firework is already animating, don't restart it
        if (fireworkAnimator.j()) {
            return
        }

        firework.setVisibility(View.VISIBLE)

        // A sparkle tap passes force = true, so the firework plays there even while animations are
        // disabled.
        if (animationsDisabled && !force) {
            firework.setProgress(1f)
            return
        }

        val isSparkleVisible = sparkle.visibility == View.VISIBLE
        val isDiscountVisible = views.backButton.visibility == View.VISIBLE
        val isFireworkVisible = firework.visibility == View.VISIBLE

        AppLog.logger.debug(
            "sparkle:" + 2 + " $isSparkleVisible" +
                    ",discount $isDiscountVisible" +
                    ",firework:$isFireworkVisible "
        )

        val listener = AnimationStateListener(views, 2)
        fireworkAnimator.b.addListener(listener)
        firework.f()
    }

    /**
     * Shows the sparkle and hides the firework only when neither animator passes its j() check.
     * With animations disabled, the sparkle is set to its last frame instead of playing.
     */
    fun showSparkle() {

        val sparkle = views.emptyAnimation
        val firework = views.successAnimation

        // Only start if neither animation is running
        if (!sparkle.B.j() && !firework.B.j()) {
            sparkle.setVisibility(View.VISIBLE)
            firework.setVisibility(View.INVISIBLE)

            if (animationsDisabled) {
                sparkle.setProgress(1f)
            } else {
                sparkle.f()
            }
        }
    }

    /**
     * True when the j() check of the loading, empty or success animation's B holds.
     */
    fun isAnimating() = with(views) {
        loadingAnimation.B.j() ||
                emptyAnimation.B.j() ||
                successAnimation.B.j()
    }

    /**
     * Updates the drops-left title, then plays the firework for a drop that raises the amount, or
     * shows the sparkle otherwise.
     */
    fun onPriceDropUpdated(priceDrop: PriceDrop, index: Int) {
        // For index 2 with dropOffset 0, remainingDrops is 3.
        remainingDrops = index + 1 - dropOffset
        views.titleText.text = resources.getString(R.string.cart_discount_price_header_left_until_next_price_drop, remainingDrops)

        // While something is animating, or after an UpdateProgress drop, only a drop that passes
        // isUpdatedDrop gets past this point.
        if (isAnimating() || lastPriceDrop?.type == PriceDropType.UpdateProgress) {
            if (!updateUiAfterFirstDrop(priceDrop)) {
                return
            }
        }

        views.titleText.setVisibility(VISIBLE)
        if (isUpdatedDrop(priceDrop)) {
            playFireworkAnimation(false)
        } else {
            showSparkle()
        }
    }

    fun setOnCoinClicked(action: () -> Unit) {
        coinClickAction = action
    }

    private fun onCoinClicked() {
        coinClickAction?.invoke()
    }

    /** Returns false when the drop does not count as a new price drop. */
    private fun updateUiAfterFirstDrop(priceDrop: PriceDrop): Boolean {
        AppLog.logger.debug("updateUiAfterFirstDrop: ${isUpdatedDrop(priceDrop)}")
        if (!isUpdatedDrop(priceDrop)) {
            return false
        }
        // When this returns true, the caller's isUpdatedDrop branch also requests the firework,
        // and playFireworkAnimation then decides whether to restart it.
        playFireworkAnimation(false)
        return true
    }

    /**
     * Fills the progress bar from its current value to its maximum over 500 ms. Unlike
     * animateProgressAmount, no state listener is attached.
     */
    private fun animateProgress() {
        val progressBar = views.progressBar

        if (progressAnimator == null) {
            // Built once and reused; each run goes from the bar's progress to its maximum and feeds
            // each value to the bar's progress.
            progressAnimator = ValueAnimator()
        }

        progressBar.setVisibility(VISIBLE)
        progressAnimator!!.apply {
            setIntValues(progressBar.progress, progressBar.max)
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()

            removeAllUpdateListeners()
            removeAllListeners()

            addUpdateListener { animation ->
                progressBar.progress = animation.animatedValue as Int
            }

            start()
        }
    }

    /**
     * For example, with no lastPriceDrop, a drop of amount 5 whose type is neither UpdateProgress
     * nor FirstDrop counts as updated. An amount of 0 never does.
     */
    fun isUpdatedDrop(priceDrop: PriceDrop): Boolean {
        return priceDrop.amount > (lastPriceDrop?.amount ?: 0) &&
                !listOf(PriceDropType.UpdateProgress, PriceDropType.FirstDrop).contains(priceDrop.type)
    }

    fun setPriceDrops(drops: List<Pair<Int, Int?>>) {
        this.priceDrops = drops
    }

    /**
     * Passes through to animateAmountChange on subtitleText. Only the first call triggers the
     * loading animation and the reveal.
     */
    fun showTotalAmount(amount: Double, animateColor: Boolean) {
        animateAmountChange(views.subtitleText, amount, animateColor)
    }

    /**
     * Follows the same steps as onPriceDropUpdated: recompute the drops left, gate through
     * updateUiAfterFirstDrop, then choose between firework and sparkle.
     */
    fun onPriceDropChanged(priceDrop: PriceDrop, index: Int) {
        remainingDrops = index + 1 - dropOffset

        views.titleText.text = resources.getString(R.string.cart_discount_price_header_left_until_next_price_drop, remainingDrops)

        if (isAnimating() || lastPriceDrop?.type == PriceDropType.UpdateProgress) {
            if (!updateUiAfterFirstDrop(priceDrop)) {
                return
            }
        }

        views.titleText.setVisibility(VISIBLE)
        if (isUpdatedDrop(priceDrop)) {
            playFireworkAnimation(false)
        } else {
            showSparkle()
        }
    }
}
