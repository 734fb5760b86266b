/*
 * Keeps a fragment's view binding only while the fragment's view lives. bind stores the binding,
 * observes the lifecycle of fragment.viewLifecycleOwner, runs the optional setup block and returns
 * the binding's root. On ON_DESTROY the observer is removed and the binding cleared, so value
 * becomes null and requireBinding and withBinding throw until bind runs again.
 */
package viewbinding

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import androidx.viewbinding.ViewBinding

internal class ViewBindingDelegate<BindingHolder : ViewBinding> : LifecycleObserver {

    private var binding: BindingHolder? = null

    /** The binding while the view lives, else null. */
    val value: BindingHolder? get() = binding
    private var lifecycle: Lifecycle? = null
    private lateinit var fragmentName: String

    val requireBinding: BindingHolder
        get() = requireNotNull(binding)

    fun bind(
        binding: BindingHolder,
        fragment: Fragment,
        withBinding: (BindingHolder.() -> Unit)?
    ): View {
        this.binding = binding
        this.lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle?.addObserver(this)
        // Read only by withBinding's error message; classes without a simple name show N/A.
        this.fragmentName = fragment::class.simpleName ?: "N/A"

        withBinding?.invoke(binding)

        return binding.root
    }

    fun withBinding(block: BindingHolder.() -> Unit): BindingHolder {
        when (val viewBinding = binding) {
            null -> {
                throw IllegalStateException("Accessing binding outside of Fragment lifecycle: $fragmentName")
            }

            else -> {
                return viewBinding.apply(block)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        lifecycle?.removeObserver(this)
        lifecycle = null
        binding = null
    }
}
