/*
 * Switches a FrameLayout between its first XML child and six inflated state views, so that one
 * state shows at a time. In init, attributes choose each state's layout and the starting state.
 * onFinishInflate then takes child 0 as the content, adds the six views on top of it, and applies
 * that starting state. Each show method records the new state and sets the visibility of every
 * view, so a caller only has to pick a state. A show call made before onFinishInflate only changes
 * the state field, which onFinishInflate then applies.
 */
package com.quarera.uikit.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.quarera.pelredor.cvs.R
import extensions.inflateStateView
import states.StateType
import styleable.Styleables

class StateLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Read only in onFinishInflate, to apply the starting state; the show methods just keep it
     * current.
     */
    private var state = StateType.CONTENT

    @LayoutRes
    private var contentLayoutRes = R.layout.content_state_layout

    @LayoutRes
    private var emptyLayoutRes = R.layout.empty_state_layout

    /**
     * Defaults to the same layout as the plain empty state, so both empty views look alike unless
     * an attribute overrides one of them.
     */
    @LayoutRes
    private var conditionalEmptyLayoutRes = R.layout.empty_state_layout

    @LayoutRes
    private var errorLayoutRes = R.layout.error_state_layout

    @LayoutRes
    private var permissionsLayoutRes = R.layout.permissions_needed_state_layout

    @LayoutRes
    private var placeholderLayoutRes = R.layout.placeholder_state

    /**
     * Null until onFinishInflate; every show method uses ?. so calls made before then touch no
     * views.
     */
    private var contentView: View? = null
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var conditionalEmptyView: View? = null
    private var errorView: View? = null
    private var permissionsView: View? = null
    private var placeholderView: View? = null

    init {
        context.theme.obtainStyledAttributes(attrs, Styleables.stateLayout, 0, 0).apply {
            try {
                // The integer attribute indexes StateType.values() in declaration order, so 0
                // picks the first declared value and an out-of-range number throws
                // ArrayIndexOutOfBoundsException.
                state = StateType.values()[getInteger(7, DEFAULT_STATE_INDEX)]
                contentLayoutRes = getResourceId(
                    2,
                    R.layout.content_state_layout,
                )
                emptyLayoutRes = getResourceId(
                    3,
                    R.layout.empty_state_layout,
                )
                conditionalEmptyLayoutRes = getResourceId(
                    1,
                    R.layout.empty_state_layout,
                )
                errorLayoutRes = getResourceId(
                    4,
                    R.layout.error_state_layout,
                )
                permissionsLayoutRes = getResourceId(
                    5,
                    R.layout.permissions_needed_state_layout,
                )
                placeholderLayoutRes = getResourceId(
                    6,
                    R.layout.placeholder_state,
                )
            } finally {
                // Recycled in finally so the TypedArray is released even when the enum lookup
                // throws.
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Show content view while inflating
        contentView = getChildAt(0)
        contentView?.isVisible = true

        loadingView = inflateStateView(contentLayoutRes)
        // Each state view is added after the XML children, so it draws above the content in the
        // FrameLayout.
        addView(loadingView)

        emptyView = inflateStateView(emptyLayoutRes)
        addView(emptyView)

        conditionalEmptyView = inflateStateView(conditionalEmptyLayoutRes)
        addView(conditionalEmptyView)

        errorView = inflateStateView(errorLayoutRes)
        addView(errorView)

        permissionsView = inflateStateView(permissionsLayoutRes)
        addView(permissionsView)

        placeholderView = inflateStateView(placeholderLayoutRes)
        addView(placeholderView)

        when (state) {
            StateType.CONTENT -> showContent()

            StateType.LOADING -> showLoading()

            StateType.EMPTY -> showEmpty()

            // CONDITIONAL_EMPTY is restored by passing a lambda that returns true, which makes
            // showEmpty choose the conditional view.
            StateType.CONDITIONAL_EMPTY -> showEmpty { true }

            StateType.ERROR -> showError()

            StateType.PERMISSIONS_NEEDED -> showPermissions()

            StateType.PLACEHOLDER -> showPlaceholder()
        }
    }

    fun showContent() {
        state = StateType.CONTENT
        contentView?.isVisible = true
        loadingView?.isVisible = false
        emptyView?.isVisible = false
        conditionalEmptyView?.isVisible = false
        errorView?.isVisible = false
        permissionsView?.isVisible = false
        placeholderView?.isVisible = false
    }

    fun showLoading(params: (() -> Boolean)? = null) {
        state = StateType.LOADING
        // Content stays visible unless params returns true: showLoading { true } hides it, while
        // no argument or a false result keeps the content under the loading view.
        contentView?.isVisible = params?.invoke() != true
        loadingView?.isVisible = true
        emptyView?.isVisible = false
        conditionalEmptyView?.isVisible = false
        errorView?.isVisible = false
        permissionsView?.isVisible = false
        placeholderView?.isVisible = false
    }

    fun showEmpty(params: (() -> Boolean)? = null) {
        // A null params or a false result chooses the plain empty view and EMPTY; only a true
        // result chooses the conditional view.
        if (params?.invoke() == true) {
            state = StateType.CONDITIONAL_EMPTY
            emptyView?.isVisible = false
            conditionalEmptyView?.isVisible = true
        } else {
            state = StateType.EMPTY
            emptyView?.isVisible = true
            conditionalEmptyView?.isVisible = false
        }
        contentView?.isVisible = false
        loadingView?.isVisible = false
        errorView?.isVisible = false
        permissionsView?.isVisible = false
        placeholderView?.isVisible = false
    }

    fun showError() {
        state = StateType.ERROR
        contentView?.isVisible = false
        loadingView?.isVisible = false
        emptyView?.isVisible = false
        conditionalEmptyView?.isVisible = false
        errorView?.isVisible = true
        permissionsView?.isVisible = false
        placeholderView?.isVisible = false
    }

    fun showPermissions() {
        state = StateType.PERMISSIONS_NEEDED
        contentView?.isVisible = false
        loadingView?.isVisible = false
        emptyView?.isVisible = false
        conditionalEmptyView?.isVisible = false
        errorView?.isVisible = false
        permissionsView?.isVisible = true
        placeholderView?.isVisible = false
    }

    fun showPlaceholder() {
        state = StateType.PLACEHOLDER
        contentView?.isVisible = false
        loadingView?.isVisible = false
        emptyView?.isVisible = false
        conditionalEmptyView?.isVisible = false
        errorView?.isVisible = false
        permissionsView?.isVisible = false
        placeholderView?.isVisible = true
    }

    companion object {
        /**
         * Index into StateType.values() that is used when the state attribute is absent.
         */
        private const val DEFAULT_STATE_INDEX = 0
    }
}
